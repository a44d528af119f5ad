/*
 * Dispatches a click to one of five actions selected by type, casting the stored target to the
 * class that action expects. Type 0 cancels a ConfirmDialog2 and reports onCancel. Type 2 fades
 * out or ends the intro screen. Type 3 opens this app's system details page. Any other type starts
 * ActivitySetting from MainActivity. Type 1 passes the target and the view to a static method.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.guild.ActivityFist;
import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting;

public final class DialogButtonHandler implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DialogButtonHandler(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ConfirmDialog2 confirmDialog2 = (ConfirmDialog2) this.target;
                // The dialog is cancelled first. onCancel then runs only when the dialog was built
                // with a DialogCallback.
                confirmDialog2.cancel();
                DialogCallback dialogCallback = confirmDialog2.cancelCallback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                    return;
                }
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, v);
                return;
            case 2:
                ActivityFist.IntroLayout introLayout = (ActivityFist.IntroLayout) this.target;
                // A tap while the layout is active clears the flag and starts fades of 350 to 500
                // ms. A tap after the flag is cleared calls finishIntro directly, so a second tap
                // does not restart the animation.
                if (introLayout.active) {
                    boolean active = false;
                    introLayout.active = active;
                    introLayout.transition.startTransition(500);
                    introLayout.skipButton.animate().alpha(0.0f).setDuration(500).start();
                    introLayout.titleView.animate().setDuration(350).alpha(0.0f).start();
                    introLayout.continueButton.animate().setDuration(350).alpha(0.0f).start();
                    final int n10 = 6;
                    introLayout.subtitleView.animate().setDuration(350).translationY(50.0f).alpha(0.0f).withEndAction(new com.applovin.impl.adview.NokiaAutoStartOrIntroEnd(introLayout, n10)).start();
                    return;
                }
                introLayout.finishIntro();
                return;
            case 3:
                ActivitySetting.SettingLayout settingLayout = (ActivitySetting.SettingLayout) this.target;
                Context context = settingLayout.owner;
                // If the app details settings screen cannot be started, the general settings
                // screen is opened instead. A failure in that fallback is not caught.
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (Exception unused) {
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Intent settingsIntent = new Intent(mainActivity, ActivitySetting.class);
                mainActivity.startActivity(settingsIntent);
                return;
        }
    }
}
