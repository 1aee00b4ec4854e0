/* Backend stand-in: after-sale requests and refunds. */
package stubserver;

final class RefundRoutes {
    private RefundRoutes() {
    }

    static void register(StubServer server) {
    }
}
