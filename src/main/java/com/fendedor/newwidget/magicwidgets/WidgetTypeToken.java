/*
 * A Gson TypeToken subclass that keeps the ItemRemiWidget type available at runtime.
 */
package com.fendedor.newwidget.magicwidgets;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import com.google.gson.reflect.TypeToken;

class WidgetTypeToken extends TypeToken<ItemRemiWidget> {
    public WidgetTypeToken() {
    }
}
