/*
 * Turns name and value pairs into one JSON object of event properties, in order, so a later pair
 * with a repeated name replaces the earlier one; any JSONException becomes an
 * IllegalArgumentException.
 */
package com.brirelio.ad.analytics;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an event's properties from name and value pairs.
 */
public class AnalyticsParams {
    @SafeVarargs
    public static JSONObject of(Pair<String, ?>... pairs) {
        JSONObject properties = new JSONObject();
        try {
            for (Pair<String, ?> pair : pairs) {
                properties.put(pair.first, pair.second);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return properties;
    }
}
