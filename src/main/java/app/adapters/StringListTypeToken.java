package app.adapters;

import java.util.ArrayList;

/**
 * Names the list-of-strings type that ColorLoader parses from JSON.
 */
class StringListTypeToken extends jb.a_2<ArrayList<String>> {
    public StringListTypeToken() {
    }
}
