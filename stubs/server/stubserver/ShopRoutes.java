/* Backend stand-in: the shopper's goods browsing, favourites, history. */
package stubserver;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer server) {
    }
}
