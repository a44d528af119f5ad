package data.loader;

import android.os.Handler;
import android.os.Message;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.google.gson.Gson;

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
        // Each subdirectory of the pack directory becomes a local sticker named after it.
        String[] fileList = new File(urlRoot).list();
        if (fileList != null && fileList.length > 0) {
            for (String file : fileList) {
                ItemSticker sticker = new ItemSticker();
                sticker.name = file;
                sticker.url = MiscUtils.concat(urlRoot, "/", file);
                sticker.preview = f_2.g(new StringBuilder(), sticker.url, "/thumb.png");
                String[] list = new File(sticker.url).list();
                if (list != null) {
                    // One less than the directory's entry count, e.g. 5 entries give "4" and an
                    // empty directory gives "-1".
                    sticker.number = "" + (list.length - 1);
                }
                stickers.add(sticker);
            }
        }

        String data = WidgetUtils.readUrlText("https://dl.dropboxusercontent.com/s/example/sticker.json?dl=0");
        // Local stickers go out only with the downloaded list. If the download text is empty or
        // parses to null, no message is sent at all.
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemSticker>> token = new StickerListType();
            ArrayList<ItemSticker> list = new Gson().fromJson(data, token.getType());
            if (list != null) {
                ArraySupport:
                for (ItemSticker sticker : list) {
                    for (ItemSticker object : stickers) {
                        if (object.name.equals(sticker.name)) {
                            continue ArraySupport;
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
