/* Backend stand-in: stock warning, replenishment and stock-take. */
package stubserver;

final class StockRoutes {
    private StockRoutes() {
    }

    static void register(StubServer server) {
    }
}
