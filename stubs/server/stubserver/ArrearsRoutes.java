/* Backend stand-in: customer accounts and arrears. */
package stubserver;

final class ArrearsRoutes {
    private ArrearsRoutes() {
    }

    static void register(StubServer server) {
    }
}
