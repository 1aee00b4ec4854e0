/* Backend stand-in: the supplier's business orders and funds. */
package stubserver;

final class BusinessRoutes {
    private BusinessRoutes() {
    }

    static void register(StubServer server) {
    }
}
