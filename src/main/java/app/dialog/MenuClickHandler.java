/*
 * Dispatches a click by type. The actions are cancelling a ConfigDialog and telling its listener,
 * passing the target and the view to a static method for type 1, opening ActivityHelp from the
 * settings layout, or, for any other type, opening ActivityStore from MainActivity.
 */
package app.dialog;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.help.ActivityHelp;
import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;

public final class MenuClickHandler implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public MenuClickHandler(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ConfigDialog configDialog = (ConfigDialog) this.target;
                configDialog.cancel();
                // The listener is called after cancel with no null check, so a ConfigDialog used
                // here must have one.
                configDialog.listener.onCancel();
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, v);
                return;
            case 2:
                ActivitySetting.SettingLayout settingLayout = (ActivitySetting.SettingLayout) this.target;
                Intent intent = new Intent(settingLayout.getContext(), ActivityHelp.class);
                // The intent is built from the layout's context but is started through its owner.
                settingLayout.owner.startActivity(intent);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Intent storeIntent = new Intent(mainActivity, ActivityStore.class);
                mainActivity.startActivity(storeIntent);
                return;
        }
    }
}
