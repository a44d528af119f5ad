/*
 * Gives Gson the full ArrayList<ContactItem> type so ActivityAllContact can parse the contact JSON
 * passed to it.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import model.ContactItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContactListTypeToken extends TypeToken<ArrayList<ContactItem>> {
    public ContactListTypeToken() {
    }
}
