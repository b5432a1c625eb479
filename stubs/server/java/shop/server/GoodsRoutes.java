/*
 * Part of the shop server stand-in: the routes of goods details, specs, reviews, favourites and the cart (issue 7).
 */
package shop.server;

final class GoodsRoutes {
    static void register(ShopServer s) {
    }
}
