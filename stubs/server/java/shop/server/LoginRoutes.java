/*
 * Part of the shop server stand-in: the routes of sign-in, registration, SMS codes and the WeChat OAuth paths (issue 5).
 */
package shop.server;

final class LoginRoutes {
    static void register(ShopServer s) {
    }
}
