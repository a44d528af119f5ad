package model;

/**
 * One stop of the temperature colour scale (WidgetUtils.getTemperatureColorList): the colour as
 * a hex string from the given temperature up. The weather renderers read it as color/temp and as
 * hexColor/threshold.
 */
public class ColorStop {
    public final String color;
    public final String hexColor;
    public final int temp;
    public final int threshold;

    public ColorStop(String color, int temp) {
        this.color = this.hexColor = color;
        this.temp = this.threshold = temp;
    }
}
