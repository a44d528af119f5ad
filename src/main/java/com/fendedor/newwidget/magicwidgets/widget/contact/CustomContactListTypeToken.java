/*
 * Supplies the generic ArrayList<ContactItem> type that Gson needs to parse contacts returned to
 * CustomContactResultListener.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import model.ContactItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CustomContactListTypeToken extends TypeToken<ArrayList<ContactItem>> {
    public CustomContactListTypeToken() {
    }
}
