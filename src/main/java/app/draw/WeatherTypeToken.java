package app.draw;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;

import com.google.gson.reflect.TypeToken;

/**
 * Its getType() gives the ItemWeather type that WeatherFetchTask passes to Gson.
 */
class WeatherTypeToken extends TypeToken<ItemWeather> {
    public WeatherTypeToken() {
    }
}
