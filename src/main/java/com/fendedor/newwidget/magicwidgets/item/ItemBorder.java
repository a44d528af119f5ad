/*
 * Gson-mapped description of a border or background: an image path, an angle, a boolean flag and a
 * list of colors. setArrColor replaces the colors as a whole, and buildOnlinePath builds the path
 * from two numbers.
 */
package com.fendedor.newwidget.magicwidgets.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemBorder {
    @SerializedName("path")
    public String path;
    @SerializedName("angle")
    public int angle;
    @SerializedName("radian")
    public boolean radian;
    @SerializedName("arrColor")
    public ArrayList<Integer> arrColor;

    public ItemBorder(String pathItem) {
        this.path = pathItem;
    }

    public ItemBorder(int color) {
        // arrColor has no initializer, so in this constructor it is always null and a new
        // one-element list is created.
        if(arrColor == null)
            arrColor = new ArrayList<>();
        else
            arrColor.clear();

        arrColor.add(color);
    }

    public ItemBorder() {
    }

    public final void setArrColor(int ...colors) {
        if(arrColor == null)
            arrColor = new ArrayList<>();
        else
            arrColor.clear();

        for(int item : colors) {
            arrColor.add(item);
        }
    }

    /**
     * A single colour (the editors' name for setArrColor with one colour).
     */
    public final void setColor(int color) {
        setArrColor(color);
    }

    /**
     * Example: index 3 and radian2 25 give "online3025.jpg"; each pair gets its own number only
     * while radian2 stays within 0..999.
     */
    public final void buildOnlinePath(int index, int radian2) {
        this.path = "online" + (index*1000+radian2) + ".jpg";
    }

}
