/*
 * Reacts to the location permission dialog. onDone asks for fine and coarse location through
 * Dexter; if both are granted, the activity reruns checkPermissionsAndLoad, otherwise it shows a
 * denied toast and finishes. Cancelling the dialog finishes the activity without asking.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import android.Manifest;

import app.dialog.CancelableListener;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class LocationPermissionRequester implements CancelableListener {
    public final ActivityCustomWeather activity;

    public LocationPermissionRequester(ActivityCustomWeather activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(
                        new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Both permissions must be granted, so granting only coarse
                                // location still ends the screen.
                                if (report.areAllPermissionsGranted()) {
                                    // Re-entering the check now passes the permission test and
                                    // moves on to the connectivity and cache checks.
                                    activity.checkPermissionsAndLoad();
                                } else {
                                    WidgetUtils.showToast(R.string.permission_denied, activity);
                                    activity.finish();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                                // Goes ahead with the system request without showing any
                                // explanation first.
                                token.continuePermissionRequest();
                            }
                        }
                )
                .check();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
