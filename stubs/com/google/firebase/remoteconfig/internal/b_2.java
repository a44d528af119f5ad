// Stands in for a Firebase internal that project code refers to under the name com.google.firebase.remoteconfig.internal.b_2; no
// registry serves it, so it keeps only the members used and does nothing.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public class b_2 {
    public JSONArray d;
}
