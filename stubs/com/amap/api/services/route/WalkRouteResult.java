// Stand-in for the AMap search SDK's WalkRouteResult (never answered here).
package com.amap.api.services.route;

public class WalkRouteResult {
}
