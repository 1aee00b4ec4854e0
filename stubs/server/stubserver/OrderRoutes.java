/* Backend stand-in: the shopper's orders and payment. */
package stubserver;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StubServer server) {
    }
}
