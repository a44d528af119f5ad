/*
 * Pairs a contact-customisation activity with an icon list adapter; it has no methods, so users
 * read both final fields directly.
 */
package app.ui.custom;

import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;

import app.adapters.IconListAdapter;

public final class ContactPair {
    public final ActivityCustomContact contactActivity;
    public final IconListAdapter contactModel;

    public ContactPair(ActivityCustomContact activity, IconListAdapter contactModel) {
        this.contactActivity = activity;
        this.contactModel = contactModel;
    }
}
