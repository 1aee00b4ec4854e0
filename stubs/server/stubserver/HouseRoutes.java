/* Backend stand-in: the house lease screens. */
package stubserver;

final class HouseRoutes {
    private HouseRoutes() {
    }

    static void register(StubServer server) {
    }
}
