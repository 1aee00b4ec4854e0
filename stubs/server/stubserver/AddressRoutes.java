/* Backend stand-in: delivery addresses and the area picker. */
package stubserver;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(StubServer server) {
    }
}
