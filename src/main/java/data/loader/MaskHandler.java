/*
 * Unpacks the mask lists from a handler message and passes them to a MaskCallback on the handler's
 * thread.
 */
package data.loader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class MaskHandler implements Handler.Callback {
    public final MaskCallback callback;

    public MaskHandler(MaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The unchecked cast relies on the sender putting a list of string lists in obj, as
        // MaskLoader does.
        ArrayList<ArrayList<String>> masks = (ArrayList<ArrayList<String>>) message.obj;
        callback.onMasksLoaded(masks);
        return true;
    }
}
