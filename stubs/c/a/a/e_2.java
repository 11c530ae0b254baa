// Stand-in for a JSON library under an obfuscated name (e_2: the JSON object); hands on to
// org.json.
package c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 extends JSONObject {
    e_2(String text) throws JSONException {
        super(text);
    }

    /** The value as a string, or null when absent. */
    public String y(String key) {
        return isNull(key) ? null : optString(key);
    }

    /** The value as a long, or 0 when absent. */
    public long x(String key) {
        return optLong(key);
    }
}
