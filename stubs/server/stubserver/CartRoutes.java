/* Backend stand-in: the shopper's cart (进货单). */
package stubserver;

final class CartRoutes {
    private CartRoutes() {
    }

    static void register(StubServer server) {
    }
}
