/*
 * Part of the shop server stand-in: the routes of the points shop (issue 11).
 */
package shop.server;

final class PointsRoutes {
    static void register(ShopServer s) {
    }
}
