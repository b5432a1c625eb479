/*
 * Part of the shop server stand-in: the routes of order confirmation, coupons, addresses and payment (issue 8).
 */
package shop.server;

final class OrderRoutes {
    static void register(ShopServer s) {
    }
}
