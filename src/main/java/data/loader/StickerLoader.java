/*
 * Builds the sticker store list from two sources: every entry of the local sticker pack directory
 * first, then downloaded JSON entries whose names are not already present. The merged list goes to
 * the handler with what set to 1. Local entries always come first, and among downloaded entries a
 * name already listed is dropped.
 */
package data.loader;

import android.os.Handler;
import android.os.Message;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.ArrayList;

import app.draw.WidgetUtils;
import app.widget.render.MiscUtils;
import com.google.gson.reflect.TypeToken;

public final class StickerLoader implements Runnable {
    public final ActivityStickerStore activity;
    public final Handler handler;

    public StickerLoader(ActivityStickerStore activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<ItemSticker> stickers = new ArrayList<>();
        String urlRoot = WidgetUtils.getPackStickerDir(activity);
        // File.list returns null when the path is not a readable directory, leaving only the
        // downloaded stickers.
        String[] fileList = new File(urlRoot).list();
        if (fileList != null && fileList.length > 0) {
            for (String file : fileList) {
                ItemSticker sticker = new ItemSticker();
                sticker.name = file;
                sticker.url = MiscUtils.concat(urlRoot, "/", file);
                // The preview points at thumb.png inside the sticker's own folder.
                sticker.preview = RenderHelpers.appendBoth(new StringBuilder(), sticker.url, "/thumb.png");
                String[] list = new File(sticker.url).list();
                if (list != null) {
                    // The count is one less than the folder's entries, so a folder holding 13
                    // files reports "12". An unreadable folder leaves number unset.
                    sticker.number = "" + (list.length - 1);
                }
                stickers.add(sticker);
            }
        }

        // The system property "content.base" points the list at the content stand-in (stubs/content).
        String base = System.getProperty("content.base");
        // When the content.base property is set, sticker.json is fetched from that base instead of
        // the fixed address.
        String data = WidgetUtils.readUrlText(base != null ? base + "/sticker.json" : "https://dl.dropboxusercontent.com/s/example/sticker.json?dl=0");
        // An empty or failed download counts as an empty list, so the local stickers still go out.
        if (data.isEmpty()) data = "[]";
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemSticker>> token = new StickerListType();
            ArrayList<ItemSticker> list;
            try {
                list = new Gson().fromJson(data, token.getType());
            } catch (JsonParseException e) {
                // A malformed list counts as an empty list, so the local stickers still go out.
                list = new ArrayList<>();
            }
            // A null parse result sends nothing at all, so the local stickers are not delivered
            // either.
            if (list != null) {
                // The labelled continue skips a downloaded sticker whose name equals that of any
                // sticker already in the list. Local folders therefore win over remote entries of
                // the same name, and later duplicates in the download are dropped too.
                nextSticker:
                for (ItemSticker sticker : list) {
                    for (ItemSticker known : stickers) {
                        if (known.name.equals(sticker.name)) {
                            continue nextSticker;
                        }
                    }
                    stickers.add(sticker);
                }
                Message message = new Message();
                message.what = 1;
                message.obj = stickers;
                handler.sendMessage(message);
            }
        }
    }
}
