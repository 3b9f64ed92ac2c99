// Stand-in helper (no such class in Baidu's SDK): the named places the search stand-ins know, taken from the
// system property "loopers.places" ("name=lat,lng;name=lat,lng…"); unset, they know none.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Places {
    public static final String PLACES_PROPERTY = "loopers.places";

    /** The places whose name contains the text, in the order of the setting (the name stands for the address). */
    public static List<PoiInfo> matching(String text) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String entry : System.getProperty(PLACES_PROPERTY, "").split(";")) {
            int eq = entry.indexOf('=');
            if (eq < 0 || text == null || !entry.substring(0, eq).trim().contains(text.trim())) {
                continue;
            }
            String[] ll = entry.substring(eq + 1).split(",");
            PoiInfo place = new PoiInfo();
            place.name = entry.substring(0, eq).trim();
            place.address = place.name;
            place.location = new LatLng(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
            found.add(place);
        }
        return found;
    }
}
