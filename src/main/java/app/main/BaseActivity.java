/*
 * Base activity that styles the window before creation and sets a light navigation bar and a white
 * status bar with dark system icons. It reapplies window insets after each setContentView variant.
 */
package app.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import display.WindowStyler;

import app.draw.WidgetUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // WindowStyler.apply runs before super.onCreate, so its styling is in place before the
        // framework sets up the activity.
        WindowStyler.apply(this, null, 3);
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.setNavigationBarColor(Color.parseColor("#f9f9f9"));
        w.setStatusBarColor(Color.WHITE);
        View rootView = getWindow().getDecorView();
        // The light-bar flags draw the system icons dark so they stay visible on the light bar
        // colours set above.
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public final void setContentView(int l) {
        super.setContentView(l);
        WidgetUtils.applyWindowInsets(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        WidgetUtils.applyWindowInsets(this);
    }

    @Override
    public final void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        WidgetUtils.applyWindowInsets(this);
    }
}
