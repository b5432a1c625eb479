/*
 * Part of the shop server stand-in: the routes of account details and their edits, the avatar upload (issue 6).
 */
package shop.server;

final class AccountRoutes {
    static void register(ShopServer s) {
    }
}
