package com.fendedor.newwidget.magicwidgets.widget.clock;

import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

/**
 * Instances supply the Type that LocationPickCallback reads from field b.
 */
class ItemTimeShowToken extends jb.a_2<ItemTimeShow> {
    public ItemTimeShowToken() {
    }

}
