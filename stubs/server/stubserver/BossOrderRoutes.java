/* Backend stand-in: the merchant's orders. */
package stubserver;

final class BossOrderRoutes {
    private BossOrderRoutes() {
    }

    static void register(StubServer server) {
    }
}
