// Stands in for Firebase Crashlytics' JSON object parser interface (R8 name q.a_2), not served by any registry.
package q;

import android.util.JsonReader;

import java.io.IOException;

public interface a_2 {
    Object a(JsonReader jsonReader) throws IOException;
}
