/*
 * Gathers unrelated helpers in one class: small string builders, a text-size fitter and an
 * ad-event logger. It also has three interface methods. One parses a JSON object into a v0_2
 * builder, one hands an object to an SDK helper, and one checks a number against a rule chosen by
 * kind. kind is fixed at construction and is the only instance state.
 */
package app.widget.render;

import android.graphics.Paint;
import android.util.JsonReader;

import com.applovin.impl.v4_2;
import com.applovin.mediation.MaxAdListener;

import java.io.IOException;
import java.util.ArrayList;

import app.contact.WidgetRenderer;
import app.draw.WrappedText;

import le.o_2;

import w9.v0_2;
import w9.w0_2;

public final class ConfigAdapter
    implements q.a_2, o_2, x9.a_2.a_3 {

  public final int kind;

  public ConfigAdapter(int kind) {
    this.kind = kind;
  }
  
  public static String concat(String first, String second, String third) {
    StringBuilder builder = new StringBuilder(first);
    builder.append(second);
    builder.append(third);
    return builder.toString();
  }

  /**
   * Writes into the caller's builder, so sb still holds value and suffix afterwards; the returned
   * string is its whole contents, not just the appended part.
   */
  public static String appendLong(StringBuilder sb, long value, String suffix)
  {
    sb.append(value);
    sb.append(suffix);
    return sb.toString();
  }

  /**
   * Fits paint's text size to a width of n / n2, truncated to int, using the fixed sample string
   * as the text to measure. The result wraps paint2, not the resized paint.
   */
  public static WrappedText buildSeekBar(float n, float n2, Paint paint, Paint paint2)
  {
    ArrayList<String> samples = new ArrayList<>();
    samples.add("AbphHPa");
    paint.setTextSize(WidgetRenderer.computeFittingTextSize(0, 0, 10000000, (int)(n / n2), paint, samples));
    return new WrappedText(paint2);
  }

  public static void logAdEvent(StringBuilder builder, MaxAdListener listener , com.applovin.impl.sdk.o_2 sdk, String tag)
  {
    // Appends the listener's string form, then passes the tag and the whole builder text to sdk.a.
    builder.append(listener);
    sdk.a(tag, builder.toString());
  }

  @Override
  public Object a(JsonReader jsonReader) throws IOException {
    String currentKey;
    w9.v0_2.a_2 builder = new v0_2.a_2();
    jsonReader.beginObject();
    // Keys may come in any order. Unknown keys are skipped with skipValue, so the reader always
    // sits on the next name or the object's end.
    while (jsonReader.hasNext()) {
      currentKey = jsonReader.nextName();
      // Throws NullPointerException for a null name before the string switch runs.
      currentKey.getClass();
      switch (currentKey) {
        case "parameterKey":
          currentKey = jsonReader.nextString();
          if (currentKey == null) {
            throw new NullPointerException("Null parameterKey");
          }
          builder.b = currentKey;
          continue;
        case "templateVersion":
          long currentLong = jsonReader.nextLong();
          builder.d = currentLong;
          // Bit 0 of e records that templateVersion was read, which the stored number alone cannot
          // show when it is 0.
          builder.e |= 0x1;
          continue;
        case "rolloutVariant": {
          String rolloutId = null;
          String variantId = null;
          jsonReader.beginObject();
          while (jsonReader.hasNext()) {
            String variantKey = jsonReader.nextName();
            variantKey.getClass();
            switch (variantKey) {
              case "rolloutId": {
                rolloutId = jsonReader.nextString();
                if (rolloutId == null) {
                  throw new NullPointerException("Null rolloutId");
                }
                break;
              }
              case "variantId": {
                variantId = jsonReader.nextString();
                if (variantId == null) {
                  throw new NullPointerException("Null variantId");
                }
                break;
              }
              default:
                jsonReader.skipValue();
                break;
            }
          }
          jsonReader.endObject();
          // The nested object must supply both ids; the message names each missing one, in the
          // order rolloutId then variantId.
          if (rolloutId == null || variantId == null) {
            StringBuilder sb = new StringBuilder();
            if (rolloutId == null) {
              sb.append(" rolloutId");
            }
            if (variantId == null) {
              sb.append(" variantId");
            }
            throw new IllegalStateException(androidx.datastore.preferences.protobuf.StringPrefix.prefix(sb, "Missing required properties:"));
          }
          builder.a = new w0_2(rolloutId, variantId);
          continue;
        }
        case "parameterValue":
          currentKey = jsonReader.nextString();
          if (currentKey == null) {
            throw new NullPointerException("Null parameterValue");
          }
          builder.c = currentKey;
          continue;
        default:
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return builder.a();
  }

  @Override
  public Object apply(Object obj) {
    return com.applovin.impl.sdk.ad.b_2.y((v4_2) obj);
  }

  @Override
  public boolean e(Object num) {
    // Kind 4 needs a Double above 0, kind 7 a Double in [0, 1], and kind 8 a Long above 0. Kinds 5
    // and 6 and every other kind need a Long of at least 0. For example, kind 7 accepts 0.5 and
    // rejects 1.2, and a value of the wrong boxed type throws ClassCastException.
    switch (kind) {
      case 4:
        return (Double)num > 0.000000d;
      case 5:
        return (Long)num >= 0L;
      case 6:
        return (Long)num >= 0L;
      case 7: {
        double p = (Double) num;
        return p >= 0 && p <= 1.0D;
      }
      case 8:
        return (Long)num > 0L;
      default:
        return (Long)num >= 0L;
    }
  }
}
