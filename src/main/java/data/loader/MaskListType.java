/*
 * Captures the nested list type so Gson yields lists of strings.
 */
package data.loader;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class MaskListType extends TypeToken<ArrayList<ArrayList<String>>> {
    public MaskListType() {}
}
