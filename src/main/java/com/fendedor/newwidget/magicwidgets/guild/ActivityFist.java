/*
 * First-run intro screen whose whole content is IntroLayout, a RelativeLayout built in code. Its
 * title and subtitle are stacked at the top, with a two-layer transition image filling the space
 * below them. A white gradient lies over the bottom, with a continue button stacked above a skip
 * button. Later children draw over earlier ones, so the gradient and buttons overlap the image.
 * finishIntro passes Boolean.TRUE with the key intro_complete to a helper call, then opens
 * MainActivity and finishes this activity.
 */
package com.fendedor.newwidget.magicwidgets.guild;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dialog.DialogButtonHandler;
import app.dialog.DialogClickHandler;

import app.main.BaseActivity;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.draw.WidgetUtils;

public class ActivityFist extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(new IntroLayout(this));
    }

    public final class IntroLayout extends RelativeLayout {
        public boolean active;
        /**
         * The image starts on its first layer; the crossfade to the second happens only when
         * startTransition is called on this drawable.
         */
        public final TransitionDrawable transition;
        public final TextW titleView;
        public final TextW subtitleView;
        public final TextW skipButton;
        public final TextW continueButton;

        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        public IntroLayout(ActivityFist activityFist) {
            super(activityFist);
            this.setBackgroundColor(Color.WHITE);
            int minSize = WidgetUtils.getMinScreenSize(activityFist);
            // The base spacing for margins and padding, e.g. 49 px on a 1080 px minimum screen
            // size.
            int spacing = minSize / 22;
            this.active = true;
            this.transition = new TransitionDrawable(new Drawable[]{this.getResources().getDrawable(R.drawable.im_fist_1), this.getResources().getDrawable(R.drawable.im_fist_2)});
            this.titleView = new TextW(activityFist);
            // Fixed ids let the BELOW and ABOVE rules below refer to these views, so each id must
            // stay distinct within the layout.
            this.titleView.setId(220);
            this.titleView.setTextColor(this.getResources().getColor(R.color.color_app));
            this.titleView.setStyle(9.5f, 600);
            // Set after setStyle, this typeface replaces the weighted one, while the text size
            // from setStyle stays.
            this.titleView.setTypeface(Typeface.createFromAsset(ActivityFist.this.getAssets(), "fonts/Galada-Regular.ttf"));
            this.titleView.setText(R.string.welcome);
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(spacing, 0, spacing, 0);
            this.addView(this.titleView, titleParams);
            this.subtitleView = new TextW(activityFist);
            this.subtitleView.setId(221);
            this.subtitleView.setTextColor(Color.parseColor("#505050"));
            this.subtitleView.setStyle(6.2f, 600);
            this.subtitleView.setText(R.string.guild_1);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The negative top margin pulls the subtitle up over the title's bottom padding, e.g.
            // by 32 px on a 1080 px minimum.
            params.setMargins(spacing, -minSize * 3 / 100, spacing, 0);
            params.addRule(RelativeLayout.BELOW, this.titleView.getId());
            this.addView(this.subtitleView, params);
            ImageView imageView = new ImageView(activityFist);
            imageView.setImageDrawable(this.transition);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A MATCH_PARENT height under the subtitle stretches the image to the bottom of the
            // layout, less one spacing.
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, this.subtitleView.getId());
            params.setMargins(0, 0, 0, spacing);
            this.addView(imageView, params);
            View gradientView = new View(activityFist);
            gradientView.setBackgroundResource(R.drawable.bg_while_gradient);
            // Three quarters of the minimum screen size tall and pinned to the bottom; added after
            // the image, so it fades the image behind the buttons.
            params = new LayoutParams(LayoutParams.MATCH_PARENT, minSize * 3 / 4);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.addView(gradientView, params);
            this.skipButton = new TextW(activityFist);
            this.skipButton.setId(222);
            this.skipButton.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            this.skipButton.setStyle(4.3f, 500);
            this.skipButton.setTextColor(Color.parseColor("#505050"));
            this.skipButton.setText(R.string.skip);
            this.skipButton.setOnClickListener(new DialogClickHandler(this, 1));
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Half-spacing margins keep the skip text off the bottom edge and separate it from the
            // continue button above.
            params.setMargins(0, (spacing / 2), 0, (spacing / 2));
            this.addView(this.skipButton, params);
            this.continueButton = new TextW(activityFist);
            this.continueButton.setPadding(0, spacing * 3 / 4, 0, spacing * 3 / 4);
            this.continueButton.setStyle(4.4f, 500);
            this.continueButton.setTextColor(Color.WHITE);
            this.continueButton.setGravity(Gravity.CENTER_HORIZONTAL);
            this.continueButton.setText(R.string.continue_n);
            this.continueButton.setOnClickListener(new DialogButtonHandler(this, 2));
            // The large corner radius, a seventh of the minimum screen size, makes the
            // pressed-state background pill shaped.
            this.continueButton.setBackground(WidgetUtils.createPressedSelector(minSize / 7f, this.getResources().getColor(R.color.color_app)));
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(spacing * 4 / 3, 0, spacing * 4 / 3, 0);
            // This rule depends on skipButton already having id 222, which is set before it is
            // added.
            params.addRule(RelativeLayout.ABOVE, this.skipButton.getId());
            this.addView(this.continueButton, params);
        }

        public final void finishIntro() {
            com.zipoapps.premiumhelper.d_2.D.getClass();
            com.zipoapps.premiumhelper.d_2.a_2.a().i.k(Boolean.TRUE, "intro_complete");
            Intent intent = new Intent(this.getContext(), MainActivity.class);
            ActivityFist activityFist = ActivityFist.this;
            // The new screen starts before this one finishes, so MainActivity replaces the intro
            // and back does not return to it.
            activityFist.startActivity(intent);
            activityFist.finish();
        }
    }
}
