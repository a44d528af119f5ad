/*
 * Shows a full-screen white page built in code rather than from a layout. It has a back button at
 * top left, the ic_cry image above and a message text below an invisible centered spacer, and an
 * exit button pinned to the bottom. Every size and margin is a fraction of the screen width in
 * pixels, so the page scales with the device width. The status and navigation bars are also
 * painted white with dark icons.
 */
package com.fendedor.newwidget.magicwidgets;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DispatchingClickListener;
import app.draw.WidgetUtils;

import display.WindowStyler;

import listeners.ActionClickListener;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

public class SpaceActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowStyler.apply(this, null, 3);
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);
        // The light-bar flags make the system icons dark so they stay visible on the white bars
        // set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        SpaceActivity.BackButtonHandler layout = new BackButtonHandler(this);
        setContentView(layout);
        WidgetUtils.applyWindowInsets(this);
    }

    /**
     * The root view; its constructor builds, sizes and adds every child in turn.
     */
    public final class BackButtonHandler extends RelativeLayout {
        public final SpaceActivity this$0;

        @SuppressLint("ResourceType")
        public BackButtonHandler(SpaceActivity activity) {
            super(activity);
            this$0 = activity;
            setBackgroundColor(Color.WHITE);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Integer math truncates: for a screen width of 1080, paddingSpace is 32, not 32.4.
            int paddingSpace = (screenWidth * 3) / 100;

            ImageView backButton = new ImageView(activity);
            backButton.setImageResource(2131231028);
            backButton.setOnClickListener(new DispatchingClickListener(this, 4));
            backButton.setPadding(paddingSpace, 0, paddingSpace, 0);

            // At a width of 1080, the back button is 162 by 140 pixels with a 16-pixel left
            // margin.
            RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                    (screenWidth * 15) / 100,
                    (screenWidth * 13) / 100);
            backParams.setMargins(paddingSpace / 2, 0, 0, 0);
            addView(backButton, backParams);

            View spacerView = new View(activity);
            // The spacer needs an id so that the text can be placed below it and the image above
            // it; those rules refer to it through getId.
            spacerView.setId(443);
            // At a width of 1080, the spacer is a 108-pixel square in the exact center of the
            // layout.
            int squareSize = screenWidth / 10;
            RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(squareSize, squareSize);
            spaceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(spacerView, spaceParams);

            TextW infoText = new TextW(activity);
            infoText.setTextColor(Color.parseColor("#454545"));
            infoText.setStyle(4.0f, 300);
            infoText.setText(R.string.content_not_clear_cache);
            infoText.setGravity(Gravity.CENTER_HORIZONTAL);

            RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            infoParams.addRule(RelativeLayout.BELOW, spacerView.getId());
            infoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Side margins equal to the spacer size keep long text away from the screen edges.
            infoParams.setMargins(squareSize, 0, squareSize, 0);
            addView(infoText, infoParams);

            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.ic_cry);

            // At a width of 1080, the image is 216 pixels square, and its bottom edge sits on the
            // spacer's top.
            int imageSize = screenWidth / 5;
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            imageParams.addRule(RelativeLayout.ABOVE, spacerView.getId());
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(imageView, imageParams);

            TextW actionButton = new TextW(activity);
            actionButton.setText(R.string.exit);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setOnClickListener(new ActionClickListener(this, 1));
            actionButton.setStyle(4.0f, 400);
            actionButton.setBackground(WidgetUtils.createPressedSelector(screenWidth / 6.0f, Color.parseColor("#FFC610")));
            actionButton.setTextColor(Color.WHITE);

            // At a width of 1080, the button is 129 pixels tall, with 180-pixel side margins, a
            // 16-pixel top margin and a 96-pixel bottom margin.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (screenWidth * 12) / 100);
            int sideMargin = screenWidth / 6;
            buttonParams.setMargins(sideMargin, paddingSpace / 2, sideMargin, paddingSpace * 3);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(actionButton, buttonParams);
        }
    }
}
