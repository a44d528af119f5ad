package com.fendedor.newwidget.magicwidgets.widget.contact;

import model.ContactItem;

import reflect.TypeHolder;

import java.util.ArrayList;

/**
 * Supplies the ArrayList<ContactItem> type that Gson needs to read the picker result.
 */
class CustomContactListTypeToken extends TypeHolder<ArrayList<ContactItem>> {
    public CustomContactListTypeToken() {
    }
}
