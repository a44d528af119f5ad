/*
 * Adapts a single owner object to many callback interfaces, with each override casting owner to
 * the one type it expects. An instance therefore serves only the callback whose type matches its
 * owner. Any other callback fails with ClassCastException. The callbacks update a countdown time
 * and sound flag, store a settings flag, open the terms URL, apply gradient colors or photo masks,
 * start a square image crop after a gallery pick, or pass a success result to a function.
 */
package app.dialog

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference

import app.adapters.ColorListAdapter2
import app.model.ColorItem
import com.fendedor.newwidget.magicwidgets.R
import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting
import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown
import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather
import com.google.android.gms.tasks.OnSuccessListener
import com.yalantis.ucrop.UCrop
import core.ConfigKeys
import pickers.ChoiceSheet
import app.adapters.MaskListAdapter
import app.draw.PrefsStorage
import app.draw.WidgetUtils

import java.io.File
import java.util.ArrayList

/**
 * JvmField exposes owner as a plain field, and its runtime type decides which override can be
 * used.
 */
class CallbackRelay(
    @JvmField val owner: Any
) : TimestampCallback, com.applovin.impl.sdk.c_2.b_2,
    ChoiceSheet.Listener, ColorListAdapter2.OnColorSelectedListener, OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult>,
    MaskListAdapter.MaskSelectListener, Preference.OnPreferenceClickListener {

    /**
     * Passes the reward, together with the owner cast to its expected type, to a static method on
     * that type.
     */
    override fun a(reward: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(owner as com.applovin.impl.sdk.d_2, reward)
    }

    override fun onTimestamp(timestampMs: Long) {
        val activity = owner as ActivityCustomCountdown
        // timestampMs is epoch milliseconds. A value one hour ahead enables sound, and one in the
        // past disables it.
        activity.item.setTime(timestampMs)
        // A target ahead arms the "time reached" notification; the widget alarm posts it once.
        activity.item.setEnbSound(timestampMs > System.currentTimeMillis())
        // The preview refreshes only after both the time and the sound flag are set.
        activity.updatePreview()
    }

    override fun onOptionSelected(value: Int) {
        val context = (owner as ActivitySetting.SettingLayout).context
        // Only option value 1 stores true, and every other value stores false; apply writes
        // asynchronously.
        val enabled = value == 1
        PrefsStorage.getPrefs(context).edit().putBoolean("temp_value", enabled).apply()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = owner as Context
        // The safe cast yields null for a non-Activity context, and then no URL is opened.
        val activity = context as? Activity
        if (activity != null) {
            val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
            val termsUrl: String = premiumHelper.j.get(ConfigKeys.PH_TERMS_URL)
            premiumHelper.d.openUrl(activity, termsUrl)
        }
        // Returns true in every case, so the click counts as handled even when nothing opened.
        return true
    }

    override fun onColorSelected(color: ColorItem) {
        val dialog = owner as GradientPickerDialog
        // The spread operator passes the color array as varargs, and applyGradient then redraws
        // with it.
        dialog.border.setArrColor(*color.gradientColors())
        dialog.applyGradient()
    }

    /**
     * Acts only on an OK result while requestCode is 11, then starts the crop under requestCode
     * 69.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = owner as ActivityCustomWeather
        if (result.resultCode == Activity.RESULT_OK && activity.requestCode == 11) {
            val intent = result.data
            if (intent == null) {
                // An OK result with no intent only shows the error toast and leaves requestCode at
                // 11.
                WidgetUtils.showToast(R.string.error, activity)
            } else {
                val pickedUri = intent.data
                activity.requestCode = 69
                // The current time in milliseconds gives each pick a new file name in the weather
                // background directory.
                activity.imageName = "${System.currentTimeMillis()}.jpg"
                val outPath = "${WidgetUtils.getWeatherBgDir(activity)}/${activity.imageName}"
                try {
                    val aspectRatioX = 1f
                    val aspectRatioY = 1f
                    // The crop output is square and at most 1500 pixels per side.
                    val maxSize = 1500
                    val cropped = UCrop.of(pickedUri, Uri.fromFile(File(outPath)))
                        .withAspectRatio(aspectRatioX, aspectRatioY)
                        .withMaxResultSize(maxSize, maxSize)
                    cropped.start(activity, activity.requestCode)
                } catch (e: Exception) {
                    // Fall back to the media store content URI of the picked image
                    val projection = arrayOf(MediaStore.Images.Media._ID)
                    // Only the _ID column is queried, and the first row's id is appended to the
                    // external images URI.
                    val cursor = activity.contentResolver.query(
                        pickedUri!!, projection,
                        null, null, null
                    )
                    // A null cursor or an empty result shows the error toast and returns, closing
                    // the cursor if there is one.
                    if (cursor == null || !cursor.moveToFirst()) {
                        cursor?.close()
                        WidgetUtils.showToast(R.string.error, activity)
                        return
                    }
                    val id = cursor.getLong(0)
                    val contentUri =
                        ContentUris
                            .withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                    cursor.close()

                    val path = File(outPath)
                    val cropped = UCrop.of(contentUri, Uri.fromFile(path))
                        .withAspectRatio(1F, 1F)
                        .withMaxResultSize(1500, 1500)

                    cropped.start(activity, activity.requestCode)
                }
            }
        }
    }

    /**
     * owner must be a one-argument function; it receives the result, and its return value is
     * dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (owner as (Any?) -> Any?).invoke(result)
    }

    /**
     * data may be null and is passed on as is. The empty state is updated before the preview.
     */
    override fun onMaskSelected(data: ArrayList<String>?) {
        val activity = owner as ActivityCustomPhoto
        activity.item.setArrMask(data)
        activity.updateEmptyState()
        activity.updatePreview()
    }
}
