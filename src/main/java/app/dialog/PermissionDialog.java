/*
 * Permission prompt shown from the weather screen. On top of BaseDialog it adds a title, a message
 * from contentRes and an OK button. The close button's listener is replaced with a
 * TaggedClickListener, and OK gets a DialogActionListener; both are given this dialog with code 1.
 * The LocationPermissionRequester passed in is stored in the public permissionSource field.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.listener.DialogActionListener;
import app.ui.picker.TaggedClickListener;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.LocationPermissionRequester;

public final class PermissionDialog extends BaseDialog {

    public final LocationPermissionRequester permissionSource;

    public final int contentRes;

    public PermissionDialog(ActivityCustomWeather activity, LocationPermissionRequester locationPermissionRequester) {
        super(activity);
        this.permissionSource = locationPermissionRequester;
        this.contentRes = R.string.permission_content;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addTitle(R.string.permission);
        // This replaces the cancel listener set by BaseDialog.onCreate. closeButton exists only
        // after super.onCreate, so this line must follow it.
        closeButton.setOnClickListener(new TaggedClickListener(this, 1));

        TextW textW = new TextW(getContext());
        // The id lets the OK button be placed BELOW this text.
        textW.setId(969);
        textW.setStyle(3.8f, 400);
        textW.setText(contentRes);
        textW.setGravity(Gravity.CENTER_HORIZONTAL);
        textW.setTextColor(Color.BLACK);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a margin of 24 the text gets 24 px at the top and sides and 48 px below, which
        // leaves room before the button.
        param.setMargins(margin, margin, margin, margin * 2);
        param.addRule(RelativeLayout.BELOW, this.closeButtonId);
        content.addView(textW, param);

        View allow = addButton(R.string.ok, "#FFC610");
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParam.addRule(RelativeLayout.BELOW, textW.getId());
        // Same button spacing as the save button in EditTextDialog.
        buttonParam.setMargins(margin * 2, margin / 2, margin * 2, margin * 2);
        content.addView(allow, buttonParam);
        allow.setOnClickListener(new DialogActionListener(this, 1));
    }


}
