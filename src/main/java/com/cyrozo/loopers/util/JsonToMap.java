package com.cyrozo.loopers.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads back the filter choices that are stored as the Gson text of a Map&lt;Integer, Boolean&gt;.
 */
public class JsonToMap {

    /**
     * {"0":true,"1":false,…} to a map keyed by Integer (JSON keys are always text, so they are
     * converted back). Null or empty text gives an empty map.
     */
    public static Map<Integer, Boolean> toMap1(String json) {
        Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
        if (json == null || json.length() == 0) {
            return map;
        }
        Map<String, Boolean> raw = new Gson().fromJson(json, new TypeToken<Map<String, Boolean>>() {
        }.getType());
        if (raw != null) {
            for (Map.Entry<String, Boolean> entry : raw.entrySet()) {
                map.put(Integer.valueOf(entry.getKey().trim()), entry.getValue());
            }
        }
        return map;
    }
}
