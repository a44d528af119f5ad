/*
 * Lists device contacts with a check mark for those in the chosen list. filter rebuilds shown from
 * all, and it must run once, even with an empty query, before anything appears, since the item
 * count is shown's size. A tap on a row adds the contact to chosen or removes it, matched by
 * indexOf. It then reports the row's position in shown to the listener.
 */
package contactlist;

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
 * The device contacts of the chooser, narrowed by filter(). A tap adds the contact to chosen or
 * takes it out again, then tells the listener.
 */
public final class AllContactAdapter extends RecyclerView.Adapter<AllContactAdapter.ContactHolder> {
    public final ArrayList<ContactItem> all;
    public final ArrayList<ContactItem> chosen;
    public final PickerDialog.Listener listener;
    /**
     * The filtered view of all that adapter positions refer to; it stays empty until filter runs.
     */
    public final ArrayList<ContactItem> shown = new ArrayList<>();

    public AllContactAdapter(ArrayList<ContactItem> all, ArrayList<ContactItem> chosen, PickerDialog.Listener listener) {
        this.all = all;
        this.chosen = chosen;
        this.listener = listener;
    }

    /**
     * Shows the contacts whose name contains the query, ignoring case; "" shows them all.
     */
    public void filter(String query) {
        shown.clear();
        String lowerQuery = query.toLowerCase();
        for (ContactItem contact : all) {
            // Contacts with a null label never match, not even the empty query; e.g. "an" matches
            // "Joanna".
            if (contact.label != null && contact.label.toLowerCase().contains(lowerQuery)) shown.add(contact);
        }
        notifyDataSetChanged();
    }

    /**
     * Contacts passed in through the intent are copies, so they are matched by id.
     */
    public static int indexOf(ArrayList<ContactItem> list, ContactItem contact) {
        for (int i = 0; i < list.size(); i++) {
            // A match is the same object or an equal non-null id. A contact with a null id matches
            // only itself, and -1 means absent.
            if (list.get(i) == contact || (contact.id != null && contact.id.equals(list.get(i).id))) return i;
        }
        return -1;
    }

    public final class ContactHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextW name;
        public final ImageView check;

        public ContactHolder(LinearLayout row, ImageView photo, TextW name, ImageView check) {
            super(row);
            this.photo = photo;
            this.name = name;
            this.check = check;
            row.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION (-1) during a pending layout change is ignored.
                if (position < 0) return;
                ContactItem contact = shown.get(position);
                int index = indexOf(chosen, contact);
                if (index >= 0) chosen.remove(index);
                else chosen.add(contact);
                // The position is in shown, not chosen. This adapter sends no change notice
                // itself, so the check mark keeps its old state until the row is rebound.
                listener.onAngleSelected(position);
            });
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The photo side is an eighth of the smaller screen side, e.g. 1080 px gives 135; the
        // check is half that.
        int size = WidgetUtils.getMinScreenSize(parent.getContext()) / 8;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(size / 4, size / 8, size / 4, size / 8);
        ImageView photo = new ImageView(parent.getContext());
        row.addView(photo, size, size);
        TextW name = new TextW(parent.getContext());
        name.setStyle(4, 400);
        name.setPadding(size / 4, 0, size / 4, 0);
        // Zero width with weight 1 lets the name fill the space between the photo and the check.
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView check = new ImageView(parent.getContext());
        check.setImageResource(R.drawable.ic_done);
        row.addView(check, size / 2, size / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ContactHolder(row, photo, name, check);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        ContactItem contact = shown.get(position);
        holder.name.setText(contact.label);
        // INVISIBLE rather than GONE keeps the check's space, so the names line up.
        holder.check.setVisibility(indexOf(chosen, contact) >= 0 ? ImageView.VISIBLE : ImageView.INVISIBLE);
        Glide.with(holder.photo).load(contact.imagePath).circleCrop().placeholder(R.drawable.ic_contact_top).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
