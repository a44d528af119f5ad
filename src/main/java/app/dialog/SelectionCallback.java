/*
 * One object answers several callback interfaces, and the method called together with the
 * construction type decides how the target is cast and changed. onSelected sets a countdown title
 * and onAngleSelected serves four screens by type. onBorderSelected swaps the selected border in a
 * BorderPickerAdapter, onActivityResult sends a picked photo to UCrop, and create returns the
 * target as a component. Each method casts target without checking, so an instance must only be
 * registered where its target fits the method that will be called.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityAllContact;
import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown;
import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;
import com.yalantis.ucrop.UCrop;

import android.content.ContentUris;

import app.adapters.BorderPickerAdapter;
import app.draw.PremiumUtils;
import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import app.picker.PickerDialog;
import app.select.SelectListener;
import app.ui.custom.BaseActivity;
import util.SizeUtil;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

// Callback shared by several screens; {@code type} selects which behaviour applies.
public final class SelectionCallback implements ActivityResultCallback, PickerDialog.Listener, ComponentFactory, SelectListener, StringCallback {
    /**
     * For onAngleSelected, type 0 expects a GradientPickerDialog, 2 an
     * ActivitySetting.SettingLayout, 5 an ActivityAllContact, and any other value an ActivityCustomWeather. The target must
     * be of the matching class, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public SelectionCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSelected(String text) {
        ActivityCustomCountdown activityCountdown = (ActivityCustomCountdown) this.target;
        activityCountdown.item.setTitle(text);
        activityCountdown.refreshPreview();
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Returns the stored object unchanged, so the component produced is this instance's
        // target.
        return this.target;
    }

    @Override
    public final void onAngleSelected(int style) {
        switch (this.type) {
            case 0:
                GradientPickerDialog gradientPickerDialog = (GradientPickerDialog) this.target;
                // Picking the current angle again does nothing, which avoids rebuilding the
                // shader.
                if (gradientPickerDialog.border.angle != style) {
                    gradientPickerDialog.border.angle = style;
                    gradientPickerDialog.applyGradient();
                    return;
                }
                return;
            case 2:
                ActivitySetting.SettingLayout settingLayout = (ActivitySetting.SettingLayout) this.target;
                // Style 1 stores true under time_format_24h and any other value stores false.
                PrefsStorage.getPrefs(settingLayout.getContext()).edit().putBoolean("time_format_24h", style == 1).apply();
                return;
            case 5:
                // A contact was picked or dropped in the chooser: both lists and the count follow.
                ActivityAllContact allContact = (ActivityAllContact) this.target;
                allContact.allAdapter.notifyDataSetChanged();
                allContact.chosenAdapter.notifyDataSetChanged();
                allContact.updateCountImage();
                return;
            default:
                ActivityCustomWeather activityCustomWeather = (ActivityCustomWeather) this.target;
                // style is used as an index into styles. A null entry clears the chosen style and
                // the preview.
                ItemStyle selectedStyle = activityCustomWeather.styles.get(style);
                activityCustomWeather.selectedStyle = selectedStyle;
                if (selectedStyle == null) {
                    activityCustomWeather.item.setStrValue(null);
                    activityCustomWeather.styleAdapter.setSelected(null);
                    activityCustomWeather.refreshPreview();
                    return;
                }
                // A style with no link is applied at once. A linked style shows a download
                // confirmation if it is free or the user is premium, and otherwise opens the
                // premium screen.
                if (selectedStyle.getLink() == null) {
                    activityCustomWeather.item.setStrValue(activityCustomWeather.selectedStyle.getName());
                    activityCustomWeather.styleAdapter.setSelected(activityCustomWeather.selectedStyle.getName());
                    activityCustomWeather.refreshPreview();
                    return;
                } else if (activityCustomWeather.selectedStyle.getPrice() == 0 || PremiumUtils.isPremium()) {
                    new ConfirmDialog2(activityCustomWeather, R.string.download_theme, R.string.download, R.raw.download, new com.applovin.impl.sdk.ad.BorderColorOrStyleDownload(activityCustomWeather)).show();
                    return;
                } else {
                    PremiumUtils.openPremium(activityCustomWeather, "custom_weather");
                    return;
                }
        }
    }

    @Override
    public final void onBorderSelected(int resId) {
        BorderPickerAdapter.BorderViewHolder holder = (BorderPickerAdapter.BorderViewHolder) this.target;
        BorderPickerAdapter adapter = holder.owner;
        ArrayList<ItemBorder> borders = adapter.borders;
        // oldIndex stays -1 when no list entry is the current selection, in which case no row is
        // refreshed.
        int oldIndex = -1;
        Iterator<ItemBorder> it = borders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ItemBorder border = it.next();
            // The match is by identity, so only the exact object held in selected is found.
            if (border == adapter.selected) {
                oldIndex = borders.indexOf(border);
                break;
            }
        }
        // A new ItemBorder built from the resource becomes the selection and is applied to the
        // activity's item before the preview refreshes.
        ItemBorder newBorder = new ItemBorder(resId);
        adapter.selected = newBorder;
        BaseActivity baseActivity = (BaseActivity) adapter.listener.activity;
        baseActivity.item.setBorder(newBorder);
        baseActivity.refreshPreview();
        // The row of the previous selection is redrawn so it no longer shows as selected.
        if (oldIndex != -1) {
            adapter.notifyItemChanged(oldIndex);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityCustomPhoto activityCustomPhoto = (ActivityCustomPhoto) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        // Only a successful result is handled, and only while mode is 11. Any other result is
        // ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityCustomPhoto.mode == 11) {
                Intent intent = activityResult.getData();
                if (intent == null) {
                    WidgetUtils.showToast(R.string.error, activityCustomPhoto);
                    return;
                }
                Uri pickedUri = intent.getData();
                // mode becomes 69, which is also the request code passed to UCrop start, so the
                // check above no longer matches on the next result.
                activityCustomPhoto.mode = 69;
                activityCustomPhoto.pendingPhotoPath = System.currentTimeMillis() + ".jpg";
                String cropPath = WidgetUtils.getPhotoDir(activityCustomPhoto) + "/" + activityCustomPhoto.pendingPhotoPath;
                // The crop keeps a 320 by height aspect, with height taken from SizeUtil for this
                // item, and the output is capped at 1500 on each side.
                int height = SizeUtil.getHeight(320, activityCustomPhoto.item);
                try {
                    UCrop.of(pickedUri, Uri.fromFile(new File(cropPath))).withAspectRatio(320, height).withMaxResultSize(1500, 1500)
                            .start(activityCustomPhoto, activityCustomPhoto.mode);
                } catch (Exception unused) {
                    String[] projection = {"_id"};
                    Cursor cursor = activityCustomPhoto.getContentResolver().query(pickedUri, projection, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) cursor.close();
                        WidgetUtils.showToast(R.string.error, activityCustomPhoto);
                        return;
                    }
                    long id = cursor.getLong(0);
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    cursor.close();
                    UCrop.of(contentUri, Uri.fromFile(new File(cropPath))).withAspectRatio(320, height).withMaxResultSize(1500, 1500)
                            .start(activityCustomPhoto, activityCustomPhoto.mode);
                }
            }
        }
    }
}
