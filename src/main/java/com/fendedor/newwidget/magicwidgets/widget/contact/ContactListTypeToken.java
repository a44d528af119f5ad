package com.fendedor.newwidget.magicwidgets.widget.contact;

import model.ContactItem;

import reflect.TypeHolder;

import java.util.ArrayList;

/**
 * Supplies the ArrayList<ContactItem> type that Gson needs to rebuild the list.
 */
class ContactListTypeToken extends TypeHolder<ArrayList<ContactItem>> {
    public ContactListTypeToken() {
    }
}
