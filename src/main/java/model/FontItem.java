package model;

/**
 * A widget-type tab: its title string and icon drawable (WidgetUtils.getPagerItems). Callers
 * read the title as titleRes and as title.
 */
public class FontItem {
    public final int titleRes;
    public final int title;
    public final int iconRes;

    public FontItem(int titleRes, int iconRes) {
        this.titleRes = this.title = titleRes;
        this.iconRes = iconRes;
    }
}
