// Stands in for the monetization library's relaunch offer: the same plain paywall screen.
package com.zipoapps.premium.relaunch;

import com.zipoapps.premium.start_like_pro.StartLikeProActivity;

public class RelaunchActivity extends StartLikeProActivity {
}
