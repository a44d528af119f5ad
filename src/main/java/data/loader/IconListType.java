/*
 * Subclassing TypeToken keeps the generic element type, so Gson builds ItemData objects rather
 * than maps.
 */
package data.loader;

import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemData;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class IconListType extends TypeToken<ArrayList<ItemData>> {
    public IconListType() {}
}
