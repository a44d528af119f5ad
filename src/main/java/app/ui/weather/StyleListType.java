/*
 * Gson type token that captures the generic type ArrayList of ItemStyle for deserialising the
 * style list.
 */
package app.ui.weather;

import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;

import java.util.ArrayList;

class StyleListType extends com.google.gson.reflect.TypeToken<ArrayList<ItemStyle>> {}
