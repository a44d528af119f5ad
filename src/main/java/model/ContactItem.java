package model;

import java.util.ArrayList;

/**
 * A contact chosen for a contact widget, stored as JSON in the widget. ContactLoader fills id,
 * name and photoUri; the renderer reads label, imagePath and the optional outline paths.
 */
public class ContactItem {
    public String id;
    public String name;
    public String photoUri;
    public String label;
    public String imagePath;
    public ArrayList<String> paths;

    public ContactItem(int unused) {
    }
}
