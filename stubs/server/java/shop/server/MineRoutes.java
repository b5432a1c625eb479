/*
 * Part of the shop server stand-in: the routes of the mine tab and its screens (issue 10).
 */
package shop.server;

final class MineRoutes {
    static void register(ShopServer s) {
    }
}
