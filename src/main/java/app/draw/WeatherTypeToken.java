package app.draw;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;

import jb.a_2;

/**
 * Its field b gives the ItemWeather type that WeatherFetchTask passes to Gson.
 */
class WeatherTypeToken extends a_2<ItemWeather> {
    public WeatherTypeToken() {
    }
}
