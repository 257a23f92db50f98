// Stand-in for the AMap search SDK's BusRouteResult (never answered here).
package com.amap.api.services.route;

public class BusRouteResult {
}
