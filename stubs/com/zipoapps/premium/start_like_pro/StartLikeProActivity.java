// Stands in for the monetization library's paywall: a plain screen offering premium. A purchase
// never goes through (the stand-in is always unpaid); back returns to the app.
package com.zipoapps.premium.start_like_pro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class StartLikeProActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Go Premium");
        layout.addView(title);
        Button buy = new Button(this);
        buy.setText("Buy premium");
        buy.setOnClickListener(v -> Toast.makeText(this, "Purchase did not go through", Toast.LENGTH_SHORT).show());
        layout.addView(buy);
        setContentView(layout);
    }
}
