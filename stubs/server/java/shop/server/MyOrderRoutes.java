/*
 * Part of the shop server stand-in: the routes of my orders, their actions, parcels and reviews (issue 9).
 */
package shop.server;

final class MyOrderRoutes {
    static void register(ShopServer s) {
    }
}
