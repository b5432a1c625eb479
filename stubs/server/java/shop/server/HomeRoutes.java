/*
 * Part of the shop server stand-in: the routes of home, category and information tabs (issue 4).
 */
package shop.server;

final class HomeRoutes {
    static void register(ShopServer s) {
    }
}
