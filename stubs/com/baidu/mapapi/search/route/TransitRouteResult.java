// Stand-in for Baidu's transit route result (its servers can't be had here): only a callback parameter type.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
