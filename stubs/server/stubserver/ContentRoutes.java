/* Backend stand-in: file uploads, meta texts, help, feedback, customer service, sharing, sign-in points. */
package stubserver;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(StubServer server) {
    }
}
