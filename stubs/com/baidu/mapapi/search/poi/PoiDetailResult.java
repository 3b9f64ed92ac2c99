// Stand-in for Baidu's place detail result (its servers can't be had here): only a callback parameter type.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
