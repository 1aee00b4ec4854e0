/* Backend stand-in: notices and messages. */
package stubserver;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(StubServer server) {
    }
}
