/*
 * Reads the mask.json asset and parses it as a list of string lists. The result goes to the
 * handler with what set to 1, for a callback such as MaskHandler to pass on.
 */
package data.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.draw.WidgetUtils;
import com.google.gson.reflect.TypeToken;

public final class MaskLoader implements Runnable {
    public final Context context;
    public final Handler handler;

    public MaskLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String data = WidgetUtils.readAssetText(context, "mask.json");
        // Empty asset text or a null parse result means no message is sent.
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ArrayList<String>>> token = new MaskListType();
            ArrayList<ArrayList<String>> masks = new Gson().fromJson(data, token.getType());
            if (masks != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = masks;
                handler.sendMessage(message);
            }
        }
    }
}
