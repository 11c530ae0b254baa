// Stand-in for a JSON library under an obfuscated name (a_2: the parser); hands on to org.json.
package c.a.a;

import org.json.JSONException;

public class a_2 {
    public static e_2 n(String text) {
        try {
            return new e_2(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
