/*
 * Actions a widget can trigger: open app, add widget, change widget.
 */
package app.draw;

public enum WidgetAction {
    OPEN_APP, ADD_WIDGET, CHANGE_WIDGET
}
