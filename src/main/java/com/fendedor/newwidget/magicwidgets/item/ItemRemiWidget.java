package com.fendedor.newwidget.magicwidgets.item;

import android.graphics.Color;

import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;

import model.ColorItem;
import model.ContactItem;

import json.JsonKey;

import java.util.ArrayList;

/**
 * Per-widget settings stored as JSON. Lists start null or get created on demand. Some getters
 * store a new list, getClock returns an unstored one, and others may return null.
 */
public class ItemRemiWidget {
    @JsonKey("id")
    private int id;
    @JsonKey("type")
    private int type;
    @JsonKey("time")
    private long time;
    @JsonKey("adsNum")
    private int adsNum;
    @JsonKey("str")
    private String str;
    @JsonKey("note")
    private String note;
    @JsonKey("link")
    private String link;
    @JsonKey("style")
    private int style;
    @JsonKey("round")
    private float round = 7.25f;
    @JsonKey("alphaShadow")
    private int alphaShadow;
    @JsonKey("shadowValue")
    private int shadowValue;
    @JsonKey("shadow")
    private boolean shadow;
    @JsonKey("stepPhoto")
    private int stepPhoto;
    @JsonKey("enbSound")
    private boolean enbSound;
    @JsonKey("border")
    private int border = 10;
    @JsonKey("arrColors")
    private ArrayList<Integer> arrColors = new ArrayList<>();
    @JsonKey("arrFonts")
    private ArrayList<String> arrFonts = null;
    @JsonKey("gradient")
    private ColorItem gradient;
    @JsonKey("arrBgWeather")
    private ArrayList<ItemBgWeather> arrBgWeather = null;
    @JsonKey("arrPhoto")
    private ArrayList<String> arrPhoto = null;
    @JsonKey("arrClock")
    private ArrayList<ItemTimeShow> arrClock;
    @JsonKey("arrContact")
    private ArrayList<ContactItem> arrContact;
    @JsonKey("arrIcon")
    private ArrayList<ItemPaths> arrIcon;
    @JsonKey("itemBackground")
    private ItemBorder itemBackground;
    @JsonKey("itemBorder")
    private ItemBorder itemBorder;
    @JsonKey("arrMask")
    private ArrayList<String> arrMask;
    @JsonKey("arrIdWidget")
    private ArrayList<Integer> arrIdWidget;

    /**
     * Seeds two colors, text then background as in setColors. This keeps getColorAt(0) and
     * getColorAt(1) valid before any setColors call.
     */
    public ItemRemiWidget() {
        arrColors.add(Color.WHITE);
        arrColors.add(Color.WHITE);
        id = 0;
    }

    public final int getStepPhoto() {
        return stepPhoto;
    }

    public final String getStr() {
        return str;
    }

    public final int getStyle() {
        return style;
    }

    /**
     * Never below 1: a step of 0 or -3 gives 1.
     */
    public final int getSafeStepPhoto() {
        return Math.max(1, stepPhoto);
    }

    public final String getStrValue() {
        return str;
    }

    public final long getTime() {
        return time;
    }

    public final int getType() {
        return type;
    }

    public final boolean isEnbSound() {
        return enbSound;
    }

    public final boolean isShadow() {
        return shadow;
    }

    /**
     * Removes only the first matching id. The Integer cast selects remove(Object), not remove(int
     * index). A null list is replaced by an empty one.
     */
    public final void removeIdWidget(int mId) {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        int len = arrIdWidget.size();
        for(int i = 0; i < len; i++) {
            int value = arrIdWidget.get(i);
            if(value == mId) {
                arrIdWidget.remove((Integer) value);
                break;
            }
        }
    }

    public final void setAlphaShadow(int alpha) {
        alphaShadow = alpha;
    }

    public final void setArrBgWeather(ArrayList<ItemBgWeather> path) {
        this.arrBgWeather = path;
    }

    /**
     * Keeps exactly one clock, dropping any earlier entries.
     */
    public final void setClock(ItemTimeShow date) {
        if(arrClock == null)
            arrClock = new ArrayList<>();

        arrClock.clear();
        arrClock.add(date);
    }

    /**
     * Stores the given list itself. Null is allowed, and getClock then returns an empty list.
     */
    public final void setArrClock(ArrayList<ItemTimeShow> date) {
        this.arrClock = date;
    }

    /**
     * Copies the items into this widget's own list. A null argument makes addAll throw
     * NullPointerException.
     */
    public final void setContacts(ArrayList<ContactItem> arrContact) {
        if(this.arrContact == null)
            this.arrContact = new ArrayList<>();
        else
            this.arrContact.clear();

        this.arrContact.addAll(arrContact);
    }

    public final void setArrIcon(ArrayList<ItemPaths> arrIcon) {
        this.arrIcon = arrIcon;
    }

    public final void setArrMask(ArrayList<String> mask) {
        this.arrMask = mask;
    }

    public final void setBorder(int value) {
        border = value;
    }

    public final void disableSound() {
        enbSound = false;
    }

    public final void setGradient(ColorItem gradient) {
        this.gradient = gradient;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setItemBackground(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final void setItemBorder(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Replaces the list with exactly [text, background].
     */
    public final void setColors(int text, int background) {
        if(arrColors == null)
            arrColors = new ArrayList<>();
        else
            arrColors.clear();

        arrColors.add(text);
        arrColors.add(background);
    }

    /**
     * Index must already exist (0 or 1 after construction). set never grows the list.
     */
    public final void setColorAt(int index, int color) {
        arrColors.set(index, color);
    }

    public final void setRound(float i) {
        round = i;
    }

    /**
     * First use pads the list with two empty strings, so index 0 and 1 are valid. Higher indexes
     * throw.
     */
    public final void setFontAt(int index, String font) {
        if(arrFonts == null) {
            arrFonts = new ArrayList<>();
            arrFonts.add("");
            arrFonts.add("");
        }
        arrFonts.set(index, font);
    }

    public final void setShadow(boolean check) {
        shadow = check;
    }

    /**
     * Adds mId only if absent, keeping ids unique.
     */
    public final void addIdWidget(int mId) {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        for(int value : arrIdWidget) {
            if(value == mId)
                return;
        }

        arrIdWidget.add(mId);
    }

    public final void setShadowValue(int shadowValue) {
        this.shadowValue = shadowValue;
    }

    /**
     * False with fewer than two colors. intValue() compares values, not Integer identity.
     */
    public final boolean hasUniformColors() {
        return arrColors != null && arrColors.size() >= 2
                && arrColors.get(0).intValue() == arrColors.get(1).intValue();
    }

    public final void setStepPhoto(int i) {
        stepPhoto = i;
    }

    public final void clearMask() {
        if (arrMask != null && !arrMask.isEmpty()) {
            arrMask.clear();
        }
    }

    public final void setStr(String str) {
        this.str = str;
    }

    public final int getAdsNum() {
        return adsNum;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final int getAlphaShadow() {
        return alphaShadow;
    }

    /**
     * Values above 65 are ignored and the old step kept. There is no lower bound.
     */
    public final void setStepPhotoLimited(int i) {
        if(i > 65f)
            return;

        stepPhoto = i;
    }

    public final ArrayList<ItemBgWeather> getBgWeather() {
        return arrBgWeather;
    }

    public final void setStrValue(String str) {
        this.str = str;
    }

    /**
     * A null list yields a new empty list that is not stored, so additions to it are lost.
     */
    public final ArrayList<ItemTimeShow> getClock() {
        if(arrClock == null)
            return new ArrayList<>();

        return arrClock;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final ArrayList<Integer> getColors() {
        return arrColors;
    }

    public final void setType(int i) {
        type = i;
    }

    public final ArrayList<ContactItem> getContacts() {
        return arrContact;
    }

    public final ArrayList<ItemPaths> getIcons() {
        return arrIcon;
    }

    /**
     * Creates and stores the list on first access, so additions persist.
     */
    public final ArrayList<Integer> getIdWidgets() {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        return arrIdWidget;
    }

    public final ArrayList<String> getMask() {
        return arrMask;
    }

    public final ArrayList<String> getPhoto() {
        if(arrPhoto == null)
            arrPhoto = new ArrayList<>();

        return arrPhoto;
    }

    public final int getBorder() {
        return border;
    }

    public final int getColorAt(int index) {
        return arrColors.get(index);
    }

    /**
     * Null before any font is set. After setFontAt, index 0 and 1 are valid.
     */
    public final String getFontAt(int index) {
        if(arrFonts == null || arrFonts.size() == 0) {
            return null;
        }
        return arrFonts.get(index);
    }

    public final ColorItem getGradient() {
        return gradient;
    }

    public final int getId() {
        return id;
    }

    public final ItemBorder getItemBackground() {
        return itemBackground;
    }

    public final ItemBorder getItemBorder() {
        return itemBorder;
    }

    public final String getLink() {
        return link;
    }

    public final String getNote() {
        return note;
    }

    public final float getRound() {
        return round;
    }

    public final int getShadowValue() {
        return shadowValue;
    }
}
