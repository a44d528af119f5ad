/*
 * Shows the chosen contacts as cells, each with a round photo and a one-line name, in the list's
 * order. A tap removes that contact from chosen by its adapter position and passes the removed
 * position to the listener. The adapter itself sends no change notice.
 */
package contactlist;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;
import app.picker.PickerDialog;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import java.util.ArrayList;

import model.ContactItem;

/**
 * The chosen contacts in a row above the list. A tap takes the contact out, then tells the
 * listener. style is the widget style the chooser was opened for.
 */
public final class ChosenContactAdapter extends RecyclerView.Adapter<ChosenContactAdapter.ChosenHolder> {
    public final int style;
    public final ArrayList<ContactItem> chosen;
    public final PickerDialog.Listener listener;

    public ChosenContactAdapter(int style, ArrayList<ContactItem> chosen, PickerDialog.Listener listener) {
        this.style = style;
        this.chosen = chosen;
        this.listener = listener;
    }

    public final class ChosenHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextW name;

        public ChosenHolder(LinearLayout cell, ImageView photo, TextW name) {
            super(cell);
            this.photo = photo;
            this.name = name;
            cell.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION (-1) is ignored, so a tap during a pending change removes nothing.
                if (position < 0) return;
                chosen.remove(position);
                // position now names the removed slot; every later contact has moved down by one.
                listener.onAngleSelected(position);
            });
        }
    }

    @Override
    public ChosenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell photo is a seventh of the smaller screen side, e.g. 1080 px gives 154, with an
        // eighth of that, 19, as padding.
        int size = WidgetUtils.getMinScreenSize(parent.getContext()) / 7;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(size / 8, size / 8, size / 8, size / 8);
        ImageView photo = new ImageView(parent.getContext());
        cell.addView(photo, size, size);
        TextW name = new TextW(parent.getContext());
        name.setStyle(3, 400);
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        // The name is as wide as the photo and ellipsized at the end, so a long name stays on one
        // line under it; -2 is WRAP_CONTENT height.
        cell.addView(name, size, -2);
        return new ChosenHolder(cell, photo, name);
    }

    @Override
    public void onBindViewHolder(ChosenHolder holder, int position) {
        ContactItem contact = chosen.get(position);
        holder.name.setText(contact.label);
        Glide.with(holder.photo).load(contact.imagePath).circleCrop().placeholder(R.drawable.ic_contact_top).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        // The count reads chosen directly, so it changes as soon as the list is edited.
        return chosen.size();
    }
}
