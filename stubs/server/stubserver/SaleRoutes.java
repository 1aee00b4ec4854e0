/* Backend stand-in: counter sale, sales return and document flow. */
package stubserver;

final class SaleRoutes {
    private SaleRoutes() {
    }

    static void register(StubServer server) {
    }
}
