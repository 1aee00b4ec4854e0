/* Backend stand-in: registers every area's endpoints. */
package stubserver;

final class Routes {
    private Routes() {
    }

    static void register(StubServer server) {
        AccountRoutes.register(server);
    }
}
