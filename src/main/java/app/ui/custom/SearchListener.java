/*
 * Implements two unrelated callbacks over one untyped field, cast to whatever each callback needs.
 * When a component is delivered, it is stored in the holder's reference. When the search text
 * changes, the location activity's city list is filtered with the lowercased text.
 */
package app.ui.custom;

import android.util.Log;

import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;

public final class SearchListener implements ma.a_2.a_3, ViewSearch.OnTextChangeListener {
    public final Object activity;

    public SearchListener(Object this_) {
        activity = this_;
    }

    @Override
    public void a(ma.b_2 deferredNativeComponent) {
        // The constructor argument decides which callback can work. This cast and the one in
        // onSearchTextChanged throw ClassCastException when given the other kind of object.
        final r9.c_2 holder = (r9.c_2) activity;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.b.set((r9.a_2) deferredNativeComponent.get());
    }
    
    @Override
    public void onSearchTextChanged(String newText) {
        ActivityPickLocation locationActivity = (ActivityPickLocation) activity;
        // toLowerCase uses the default locale, so the adapter always gets lowercased queries; a
        // null text would throw here.
        locationActivity.cityAdapter.filter(newText.toLowerCase());
    }
}
