/*
 * Each onCreateView builds the page's grid in code. It reads the type argument, gets that type's
 * style list from the matching renderer, and has a span lookup give small entries one of the two
 * columns. The activity, cast to OnWidgetSelectListener, goes to the adapter so picks reach it,
 * and the adapter is kept in the field for its type.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MainWidgetAdapter;
import app.adapters.OnWidgetSelectListener;
import app.adapters.WidgetPreviewAdapter;
import app.weather.draw.WeatherWidgetRenderer;
import app.widget.clock.ClockFaceRenderer;
import app.widget.icon.NoteStyleRenderer;
import app.widget.render.WidgetBitmapRenderer;
import app.widget.render4.CalendarWidgetRenderer;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;

import widget.preview.WidgetPreviews;

import java.util.ArrayList;

/**
 * One main-screen page: the catalog of one widget type (argument "type", 1 to 10) in a two-column
 * grid where small styles take one column and the others both. Weather styles are drawn live by
 * WidgetPreviewAdapter, the other types show their catalog images through MainWidgetAdapter.
 */
public final class WidgetSlot extends Fragment {
    public WidgetPreviewAdapter previewAdapter;
    public MainWidgetAdapter mainAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a missing "type" reads as 0
        // and falls to the photo entry.
        int type = requireArguments().getInt("type");
        ArrayList<ItemMainWidget> items = getCatalog(type);
        // A host activity that does not implement the interface fails here with a
        // ClassCastException.
        OnWidgetSelectListener listener = (OnWidgetSelectListener) requireActivity();
        RecyclerView recyclerView = new RecyclerView(requireContext());
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For small, small, large, positions 0 and 1 share a row and 2 takes the next one
                // whole; a single small entry before a large one leaves half its row empty.
                return items.get(position).small ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Only the weather type gets the live-drawing adapter.
        if (type == 1) {
            previewAdapter = new WidgetPreviewAdapter(items, new int[2], listener);
            recyclerView.setAdapter(previewAdapter);
        } else {
            mainAdapter = new MainWidgetAdapter(items, new int[2], listener);
            recyclerView.setAdapter(mainAdapter);
        }
        return recyclerView;
    }

    public static ArrayList<ItemMainWidget> getCatalog(int type) {
        switch (type) {
            case 1:
                return WeatherWidgetRenderer.createMainWidgets();
            case 2:
                return ClockFaceRenderer.getPreviewItems();
            case 4:
                return CalendarWidgetRenderer.getWidgetStyles();
            case 5:
                return NoteStyleRenderer.getPreviewItems();
            case 6:
                // Several classes are named WidgetRenderer, so each is written with its package.
                return render.WidgetRenderer.getMainWidgets();
            case 7:
                return app.contact.WidgetRenderer.buildStyleList();
            case 8:
                return WidgetBitmapRenderer.getPreviewItems();
            case 9:
                return WidgetPreviews.getPresetWidgets();
            case 10:
                return reminder.WidgetRenderer.getPresetWidgets();
            // This branch also takes 3, 0 and any value above 10.
            default:
                // The photo widget has no style catalog: one entry opens its editor.
                ArrayList<ItemMainWidget> photo = new ArrayList<>();
                photo.add(new ItemMainWidget(R.drawable.ic_pager_photo, 3, 0, false, false));
                return photo;
        }
    }
}
