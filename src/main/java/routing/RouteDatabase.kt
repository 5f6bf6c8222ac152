/*
 * Records routes that failed to connect in a set, adding, removing and checking them under the
 * instance lock.
 */
package routing

import network.Route

/** Keeps the routes that failed to connect. */
class RouteDatabase {
    /**
     * LinkedHashSet keeps insertion order, and adding a route already present leaves the set
     * unchanged.
     */
    @JvmField
    val failedRoutes: MutableSet<Route> = LinkedHashSet()

    @Synchronized
    fun removeRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun containsRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
