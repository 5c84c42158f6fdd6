/*
 * Builds a new JSON object holding a single key and value pair.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelpers {
    public static JSONObject jsonWith(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }
}
