/*
 * Orders ContactItem objects by label using the case-sensitive String.compareTo; if either label
 * is null, the pair counts as equal.
 */
package app.contact;

import model.ContactItem;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ContactItem contact1 = (ContactItem) o1;
        ContactItem contact2 = (ContactItem) o2;

        if (contact1.label != null && contact2.label != null)
            return contact1.label.compareTo(contact2.label);
        else
            return 0;
    }
}
