/*
 * Gson type token for ArrayList<String>, which keeps the generic element type past erasure.
 */
package app.adapters;

import java.util.ArrayList;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListTypeToken() {
    }
}
