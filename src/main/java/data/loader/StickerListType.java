/*
 * Keeps the generic element type so Gson builds ItemSticker objects rather than maps.
 */
package data.loader;

import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class StickerListType extends TypeToken<ArrayList<ItemSticker>> {
    public StickerListType() {}
}
