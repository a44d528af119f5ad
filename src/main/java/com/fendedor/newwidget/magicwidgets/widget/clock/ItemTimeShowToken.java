package com.fendedor.newwidget.magicwidgets.widget.clock;

import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

/**
 * Instances supply the Type that LocationPickCallback reads through getType().
 */
class ItemTimeShowToken extends com.google.gson.reflect.TypeToken<ItemTimeShow> {
    public ItemTimeShowToken() {
    }

}
