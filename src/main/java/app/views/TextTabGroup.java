package app.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

import java.util.ArrayList;

/**
 * A row of text tabs; app.dialog.ClickHandler kind 2 selects the tapped one and reports its index.
 */
public class TextTabGroup extends LinearLayout {
    public final ArrayList<TextW> tabs = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onSelected(int index);
    }

    public TextTabGroup(Context context) {
        super(context);
    }

    public void select(View view) {
        for (TextW tab : tabs) {
            tab.setSelected(tab == view);
        }
    }
}
