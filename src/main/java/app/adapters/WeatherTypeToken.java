package app.adapters;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;

/**
 * Gson type token that tells fromJson to build an ItemWeather.
 */
class WeatherTypeToken extends com.google.gson.reflect.TypeToken<ItemWeather> {
    public WeatherTypeToken() {
    }
}
