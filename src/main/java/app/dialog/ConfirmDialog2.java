/*
 * Builds a confirmation dialog on BaseDialog: a looping Lottie animation, a message below it and,
 * when a button text is given, an action button below the message. Each constructor fills only one
 * of the two callback fields. The action button is wired to DialogClickHandler type 0 and the
 * close button to DialogButtonHandler type 0. Both handlers cancel the dialog and then read these
 * callback fields.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.draw.WidgetUtils;

public final class ConfirmDialog2 extends BaseDialog {
    /**
     * Set only by the OverlayDrawer constructor. DialogClickHandler calls its onConfirm when the
     * action button is pressed.
     */
    public OverlayDrawer confirmCallback;
    /**
     * Set only by the DialogCallback constructor. It receives onConfirm from the action button and
     * onCancel from the close button.
     */
    public DialogCallback cancelCallback;
    public final int messageRes;
    /**
     * A value of 0 means no action button is added, so only the close button can dismiss the
     * dialog.
     */
    public final int buttonRes;
    public final int animationRes;

    public ConfirmDialog2(Context context, int messageRes, int buttonRes, int animationRes, OverlayDrawer overlayDrawer) {
        super(context);
        this.confirmCallback = overlayDrawer;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
        this.animationRes = animationRes;
    }

    public ConfirmDialog2(Context context, int messageRes, int buttonRes, int animationRes, DialogCallback dialogCallback) {
        super(context);
        this.cancelCallback = dialogCallback;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
        this.animationRes = animationRes;
    }

    @SuppressLint({"ResourceType", "WrongConstant"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animation is a square 30% of the smaller screen size. For example, a minimum size of
        // 1080 gives 1080 * 30 / 100 = 324.
        final int size = WidgetUtils.getMinScreenSize(getContext()) * 30 / 100;
        final LottieAnimationView animationView = new LottieAnimationView(getContext());
        // The fixed ids 6666 and 6667 let the message and the button be placed with
        // RelativeLayout.BELOW rules.
        animationView.setId(6666);
        animationView.setAnimation(animationRes);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.setMargins(0, margin * 3, 0, margin);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content.addView(animationView, params);
        animationView.playAnimation();
        final TextW messageView = new TextW(getContext());
        messageView.setId(6667);
        messageView.setStyle(4.0F, 600);
        messageView.setText(messageRes);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setPadding(margin * 2, margin, margin * 2, margin * 2);
        final RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.BELOW, messageView.getId() == 0 ? animationView.getId() : animationView.getId());
        content.addView(messageView, messageParams);
        if (buttonRes != 0) {
            final View actionButton;
            // The delete string gets the red colour and every other button text gets the yellow
            // one.
            if (buttonRes == R.string.delete) {
                actionButton = addButton(R.string.delete, "#FF5454");
            } else {
                actionButton = addButton(buttonRes, "#FFC610");
            }
            final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.BELOW, messageView.getId());
            buttonParams.setMargins(margin * 2, margin / 2, margin * 2, margin * 2);
            content.addView(actionButton, buttonParams);
            actionButton.setOnClickListener(new DialogClickHandler(this, 0));
        }
        closeButton.setOnClickListener(new DialogButtonHandler(this, 0));
    }
}
