/*
 * Click listener that, by its kind, either redraws a gradient dialog's preview or opens the
 * premium screen from settings.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

import app.draw.PremiumUtils;

import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting;

/**
 * kind 0 expects a GradientPickerDialog; any other kind expects ActivitySetting.SettingLayout.
 */
public final class ClickListener implements View.OnClickListener{
    public final KeyEvent.Callback target;

        public final int kind;

        public ClickListener(KeyEvent.Callback target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 0:
                GradientPickerDialog d=(GradientPickerDialog)target;
               // The flag is cleared first, so applyGradient runs with it already false.
               d.border.radian = false;
                d.applyGradient();
                break;
                default:
                // Passes the setting layout's outer object and the fixed tag "settings".
                PremiumUtils.openPremium(((ActivitySetting.SettingLayout)target).outer, "settings");
            }
        }


}
