/*
 * Captures the generic type ArrayList<String> for Gson parsing in ColorLoaderTask.
 */
package app.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ColorListTypeToken extends TypeToken<ArrayList<String>> {
}
