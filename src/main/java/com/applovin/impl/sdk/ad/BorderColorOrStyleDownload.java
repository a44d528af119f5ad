package com.applovin.impl.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import app.adapters.BorderListAdapter;
import app.dialog.OverlayDrawer;
import app.draw.WidgetUtils;
import app.select.SelectListener;
import app.ui.custom.BaseActivity;
import app.ui.weather.DownloadCallback;

import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.service.FileDownloadService;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;

/**
 * Project code that R8 placed in this package: the colour picker's OK for BorderListAdapter's
 * first row, which sets a border of the picked colour; and the weather editor's "download this
 * style" confirmation, which downloads the selected style's zip into the icon folder.
 */
public final class BorderColorOrStyleDownload implements SelectListener, OverlayDrawer {
    public final Object target;

    public BorderColorOrStyleDownload(Object target) {
        this.target = target;
    }

    @Override
    public void onBorderSelected(int color) {
        BorderListAdapter adapter = ((BorderListAdapter.BorderItemHolder) target).outer;
        BaseActivity activity = (BaseActivity) adapter.adapterListener.owner;
        activity.item.setItemBorder(new ItemBorder(color));
        activity.updatePreview();
        adapter.selectedPath = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        ActivityCustomWeather activity = (ActivityCustomWeather) target;
        String folder = WidgetUtils.getIconWeatherDir(activity);
        FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest(activity.selectedStyle.getLink(), folder + "/" + activity.selectedStyle.getName() + ".zip");
        request.folder = folder;
        FileDownloadService.DownloadTask task = new FileDownloadService.DownloadTask(new Handler(Looper.getMainLooper()));
        task.request = request;
        task.listener = new DownloadCallback(activity, folder);
        activity.loadingDialog.show();
        task.start(activity);
    }
}
