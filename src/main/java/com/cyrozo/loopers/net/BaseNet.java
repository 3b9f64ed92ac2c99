/*
 * Builds the common request parameters: User_ID and SessionID read through the application from
 * stored preferences, then any extra entries merged over them.
 */
package com.cyrozo.loopers.net;

import com.cyrozo.loopers.core.LoopersApplication;

import java.util.HashMap;
import java.util.Map;

public class BaseNet {
    public static HashMap<String, String> base_param(Map map_add) {
        HashMap<String, String> map = new HashMap();
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        // A null map adds nothing; an entry in map_add with the same key replaces User_ID or
        // SessionID.
        if(map_add != null)
            map.putAll(map_add);
        return map;
    }
}
