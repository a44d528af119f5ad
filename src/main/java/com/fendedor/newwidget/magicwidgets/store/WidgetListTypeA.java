/*
 * Type token giving Gson the ItemRemiWidget type for parsing results.
 */
package com.fendedor.newwidget.magicwidgets.store;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.reflect.TypeToken;

class WidgetListTypeA extends TypeToken<ItemRemiWidget> {}
