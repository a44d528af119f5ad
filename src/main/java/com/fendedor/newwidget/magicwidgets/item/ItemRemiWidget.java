/*
 * Holds one configured widget's settings as a Gson-mapped object: type and style, text, note, link
 * and time, colors, fonts, shadow and border values, and lists of clocks, contacts, icons, masks,
 * photos, weather backgrounds and widget ids. Gson builds it through the no-argument constructor,
 * so the field defaults apply and only keys present in the JSON overwrite them. Many setters are
 * aliases that write the same field, so the last call wins. Some getters create lists lazily, and
 * lists are returned by reference, so callers change the stored state directly.
 */
package com.fendedor.newwidget.magicwidgets.item;

import android.graphics.Color;

import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;

import app.model.ColorItem;
import model.ContactItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemRemiWidget {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("time")
    private long time;
    @SerializedName("adsNum")
    private int adsNum;
    @SerializedName("str")
    private String str;
    @SerializedName("note")
    private String note;
    @SerializedName("link")
    private String link;
    @SerializedName("style")
    private int style;
    /**
     * This is the default corner radius until setRound, setRadius or setCornerRadius (all three
     * write this field) or JSON replaces it.
     */
    @SerializedName("round")
    private float round = 7.25f;
    @SerializedName("alphaShadow")
    private int alphaShadow;
    @SerializedName("shadowValue")
    private int shadowValue;
    @SerializedName("shadow")
    private boolean shadow;
    @SerializedName("stepPhoto")
    private int stepPhoto;
    @SerializedName("enbSound")
    private boolean enbSound;
    /**
     * Defaults to 10 and is written by setBorder(int), setPadding, setBackgroundPadding and
     * setTextPadding; the setBorder(ItemBorder) overload writes itemBorder instead.
     */
    @SerializedName("border")
    private int border = 10;
    /**
     * Index 0 holds the text color and index 1 the background color, as setColors orders them;
     * JSON that supplies arrColors replaces this list entirely.
     */
    @SerializedName("arrColors")
    private ArrayList<Integer> arrColors = new ArrayList<>();
    /**
     * Null until setFontAt first runs, and getFontAt returns null while it is null or empty.
     */
    @SerializedName("arrFonts")
    private ArrayList<String> arrFonts = null;
    @SerializedName("gradient")
    private ColorItem gradient;
    @SerializedName("arrBgWeather")
    private ArrayList<ItemBgWeather> arrBgWeather = null;
    @SerializedName("arrPhoto")
    private ArrayList<String> arrPhoto = null;
    @SerializedName("arrClock")
    private ArrayList<ItemTimeShow> arrClock;
    @SerializedName("arrContact")
    private ArrayList<ContactItem> arrContact;
    @SerializedName("arrIcon")
    private ArrayList<ItemPaths> arrIcon;
    @SerializedName("itemBackground")
    private ItemBorder itemBackground;
    @SerializedName("itemBorder")
    private ItemBorder itemBorder;
    @SerializedName("arrMask")
    private ArrayList<String> arrMask;
    /**
     * addIdWidget keeps these ids unique, and removeIdWidget removes only the first match.
     */
    @SerializedName("arrIdWidget")
    private ArrayList<Integer> arrIdWidget;
    /**
     * Defaults to 1; getAlign's comment gives the meaning of each value.
     */
    @SerializedName("align")
    private int align = 1;
    @SerializedName("title")
    private String title;

    /**
     * The two white entries make getColorAt(0) and getColorAt(1) valid on a new object, and a
     * deserialized object keeps them unless the JSON supplies arrColors.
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
     * Clamps the step to at least 1: a stored 0 or -3 reads as 1, while 12 reads as 12, so callers
     * never get a step below 1.
     */
    public final int getSafeStepPhoto() {
        return Math.max(1, stepPhoto);
    }

    /**
     * Reads the same field as getStr; setStr, setStrValue and the path setters near the end of the
     * class all write it.
     */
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
     * A null list is replaced by an empty one first, so a new object does not fail here. The loop
     * finds the first element equal to widgetId, removes it and stops, so only one copy goes if
     * duplicates exist.
     */
    public final void removeIdWidget(int widgetId) {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        int len = arrIdWidget.size();
        for(int i = 0; i < len; i++) {
            int value = arrIdWidget.get(i);
            if(value == widgetId) {
                // The cast to Integer selects ArrayList.remove(Object), which removes by value;
                // remove(int) would treat value as an index.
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
     * Replaces all clocks with this one. It reuses the existing list object, so a list reference
     * obtained earlier from getClock sees the change.
     */
    public final void setClock(ItemTimeShow date) {
        if(arrClock == null)
            arrClock = new ArrayList<>();

        arrClock.clear();
        arrClock.add(date);
    }

    public final void setArrClock(ArrayList<ItemTimeShow> date) {
        this.arrClock = date;
    }

    /**
     * Copies the items into this object's own list instead of keeping the caller's list. Passing
     * null clears the stored contacts and then throws NullPointerException from addAll.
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

    public final void setEnbSound(boolean enbSound) {
        this.enbSound = enbSound;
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
     * Rebuilds the list as exactly [text, background] and drops any extra entries.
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
     * Only an index already in the list can be set: on a default object that is 0 or 1, and any
     * other index throws IndexOutOfBoundsException.
     */
    public final void setColorAt(int index, int color) {
        arrColors.set(index, color);
    }

    public final void setRound(float radius) {
        round = radius;
    }

    /**
     * The first call creates two placeholder slots, so index 0 or 1 works and any other index
     * throws IndexOutOfBoundsException; later calls only replace existing slots.
     */
    public final void setFontAt(int index, String font) {
        if(arrFonts == null) {
            arrFonts = new ArrayList<>();
            arrFonts.add("");
            arrFonts.add("");
        }
        arrFonts.set(index, font);
    }

    public final void setShadow(boolean enabled) {
        shadow = enabled;
    }

    /**
     * Adds widgetId only if absent, keeping ids unique.
     */
    public final void addIdWidget(int widgetId) {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        for(int value : arrIdWidget) {
            if(value == widgetId)
                return;
        }

        arrIdWidget.add(widgetId);
    }

    public final void setShadowValue(int shadowValue) {
        this.shadowValue = shadowValue;
    }

    /**
     * True only when there are at least two colors and the first two match; a new object with
     * white and white gives true. Comparing intValue() avoids testing whether two Integer objects
     * are the same reference.
     */
    public final boolean hasUniformColors() {
        return arrColors != null && arrColors.size() >= 2
                && arrColors.get(0).intValue() == arrColors.get(1).intValue();
    }

    public final void setStepPhoto(int step) {
        stepPhoto = step;
    }

    /**
     * Empties the list in place instead of setting it to null, so after this getMask returns an
     * empty list if one was ever set.
     */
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
     * Values above 65 are ignored and the current step stays; 65 itself and negative values are
     * stored.
     */
    public final void setStepPhotoLimited(int step) {
        if(step > 65f)
            return;

        stepPhoto = step;
    }

    public final ArrayList<ItemBgWeather> getBgWeather() {
        return arrBgWeather;
    }

    public final void setStrValue(String str) {
        this.str = str;
    }

    /**
     * When no list exists, this returns a new empty list without storing it, so items added to
     * that list are lost; use setClock or setArrClock to keep clocks.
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

    public final void setType(int widgetType) {
        type = widgetType;
    }

    public final ArrayList<ContactItem> getContacts() {
        return arrContact;
    }

    public final ArrayList<ItemPaths> getIcons() {
        return arrIcon;
    }

    /**
     * Unlike getClock, this stores the list it creates, so changes made through the returned
     * reference are kept.
     */
    public final ArrayList<Integer> getIdWidgets() {
        if(arrIdWidget == null)
            arrIdWidget = new ArrayList<>();

        return arrIdWidget;
    }

    public final ArrayList<String> getMask() {
        return arrMask;
    }

    /**
     * Stores the list it creates, so photos added to the result are kept; getPhotoPaths returns
     * this same list.
     */
    public final ArrayList<String> getPhoto() {
        if(arrPhoto == null)
            arrPhoto = new ArrayList<>();

        return arrPhoto;
    }

    public final int getBorder() {
        return border;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current list.
     */
    public final int getColorAt(int index) {
        return arrColors.get(index);
    }

    /**
     * Returns null when no fonts were ever set; otherwise an index outside the list throws
     * IndexOutOfBoundsException.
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

    /**
     * Text alignment: 0 left, 1 centre, 2 right.
     */
    public final int getAlign() {
        return align;
    }

    public final void setAlign(int align) {
        this.align = align;
    }

    // The editors' names for the members above.

    public final int getColor(int index) {
        return getColorAt(index);
    }

    public final void setColor(int index, int color) {
        setColorAt(index, color);
    }

    public final void setFont(int index, String font) {
        setFontAt(index, font);
    }

    public final void setFontName(int index, String font) {
        setFontAt(index, font);
    }

    /**
     * This overload writes itemBorder, not the border width that setBorder(int) sets; setStroke
     * and setStrokeBorder write the same field.
     */
    public final void setBorder(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    public final void setStroke(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    /**
     * setBackground, setBackgroundBorder, setImageBorder and setItemBackground all write
     * itemBackground.
     */
    public final void setBackground(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final void setRadius(float radius) {
        round = radius;
    }

    /**
     * The text size is the step value the renderers read.
     */
    public final void setTextSize(float size) {
        // The fraction is dropped: 14.7 stores 14. The limit in setStepPhotoLimited does not apply
        // here.
        stepPhoto = (int) size;
    }

    /**
     * The padding is the width of the border frame.
     */
    public final void setPadding(int padding) {
        border = padding;
    }

    public final void setBackgroundPadding(int padding) {
        border = padding;
    }

    /**
     * The address an online border or background image is downloaded from.
     */
    public final void setImageUrl(String url) {
        link = url;
    }

    /**
     * Reads note, the same field that getNote and getQuotes return.
     */
    public final String getText() {
        return note;
    }

    public final void setText(String text) {
        note = text;
    }

    /**
     * A countdown's title is its note; a note widget's title (style 28) is a line of its own above
     * the note.
     */
    public final void setTitle(String title) {
        // The choice depends on type alone, so setType must run first. With type 5 the value goes
        // to title; otherwise it replaces note, which setText and setQuoteText also write.
        if (type == 5) this.title = title;
        else note = title;
    }

    /**
     * Null unless setTitle ran while type was 5, or JSON supplied a title.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Opacity of the shadow or glow, 0..255; the switch turns it on and off.
     */
    public final void setOpacity(int alpha) {
        alphaShadow = alpha;
    }

    public final void setAlpha(int alpha) {
        alphaShadow = alpha;
    }

    /**
     * Writes the same shadow flag as setShadow.
     */
    public final void setOpacityEnabled(boolean enabled) {
        shadow = enabled;
    }

    public final int getStyleIndex() {
        return style;
    }

    // The editors pass these as the widget type to ItemBorder.buildOnlinePath.

    public final int getWidgetType() {
        return type;
    }

    public final int getCategory() {
        return type;
    }

    public final int getCanvasWidth() {
        return type;
    }

    public final int getWidth() {
        return type;
    }

    public final int getSize() {
        return type;
    }

    public final int getBorderWidth() {
        return type;
    }

    // The editors' first-run tests: a widget not saved yet has no id.

    public final int getConfiguredCount() {
        return id;
    }

    public final int getSavedStyle() {
        return id;
    }

    public final int getSetupLevel() {
        return id;
    }

    /**
     * getTargetTime and setTargetTime use the same time field as getTime and setTime.
     */
    public final long getTargetTime() {
        return time;
    }

    public final void setTargetTime(long time) {
        this.time = time;
    }

    public final String getQuotes() {
        return note;
    }

    public final void setQuoteText(String text) {
        note = text;
    }

    public final void setFontSize(int size) {
        stepPhoto = size;
    }

    public final void setTextPadding(float padding) {
        // The fraction is dropped: 8.9 becomes a border of 8.
        border = (int) padding;
    }

    public final void setCornerRadius(float radius) {
        round = radius;
    }

    public final void setFill(ColorItem fill) {
        gradient = fill;
    }

    public final void setBackgroundBorder(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final void setImageBorder(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final void setStrokeBorder(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    public final void setBackgroundUrl(String url) {
        link = url;
    }

    public final void setUrl(String url) {
        link = url;
    }

    /**
     * The picture drawn behind the widget (a file path).
     */
    public final void setImagePath(String path) {
        // setImagePath, setPath, setImage and setBackgroundPath all write str, the same field as
        // setStr, so the last call wins.
        str = path;
    }

    public final void setPath(String path) {
        str = path;
    }

    public final void setImage(String path) {
        str = path;
    }

    public final void setBackgroundPath(String path) {
        str = path;
    }

    /**
     * Keeps the caller's list object itself, so a later clearMask also empties that caller's list.
     */
    public final void setMasks(ArrayList<String> masks) {
        arrMask = masks;
    }

    public final void setListTimeShow(ArrayList<ItemTimeShow> list) {
        arrClock = list;
    }

    /**
     * Delegates to setClock, so this clock replaces any existing ones.
     */
    public final void setTimeShow(ItemTimeShow time) {
        setClock(time);
    }

    public final void setPaths(ArrayList<ItemPaths> paths) {
        arrIcon = paths;
    }

    public final void setIconPaths(ArrayList<ItemPaths> paths) {
        arrIcon = paths;
    }

    public final ArrayList<String> getPhotoPaths() {
        return getPhoto();
    }

    /**
     * Returns null until a list is set; getPhotoPaths, by contrast, creates its list on demand.
     */
    public final ArrayList<ItemBgWeather> getBgWeathers() {
        return arrBgWeather;
    }

    public final void setBgWeathers(ArrayList<ItemBgWeather> list) {
        arrBgWeather = list;
    }
}
