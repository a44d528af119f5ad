package app.adapters;

/**
 * The screen that opens a picked catalog style; the adapters' click listeners cast it to
 * MainActivity.
 */
public interface OnWidgetSelectListener {
}
