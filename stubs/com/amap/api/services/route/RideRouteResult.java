// Stand-in for the AMap search SDK's RideRouteResult (never answered here).
package com.amap.api.services.route;

public class RideRouteResult {
}
