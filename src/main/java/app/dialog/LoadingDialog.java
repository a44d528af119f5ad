/*
 * Untitled, transparent, non-cancelable progress dialog inflated from R.layout.dialog_load. It
 * shows message when created, and setProgress then replaces that text with a percentage.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.draw.WidgetUtils;
import app.main.BaseActivity;

import com.fendedor.newwidget.magicwidgets.R;

public final class LoadingDialog extends Dialog {

    public TextView messageView;
    
    public String message;

    public LoadingDialog(BaseActivity ctx) {
        super(ctx);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
        // message is read only in onCreate, so changing it later does not update a dialog that is
        // already built.
        message = "Loading...";
    }


    @SuppressLint("SetTextI18n")
    public final void setProgress(int progress) {
        // Before onCreate messageView is null, and while the dialog is hidden the call is skipped,
        // so those progress values are dropped. On a showing dialog, setProgress(42) displays
        // "42%".
        if (messageView != null && isShowing()) {
            messageView.setText(progress + "%");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        View ll = findViewById(R.id.ll);
        ll.setBackground(WidgetUtils.createRoundedRect(getContext(), Color.WHITE, 4.5f));
        messageView = (TextView) findViewById(R.id.tv_loading);
        if (message != null) {
            messageView.setText(message);
        }

    }


}
