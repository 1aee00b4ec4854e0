/* Backend stand-in: goods administration (supplier and merchant). */
package stubserver;

final class SupplierGoodsRoutes {
    private SupplierGoodsRoutes() {
    }

    static void register(StubServer server) {
    }
}
