/* Backend stand-in: wallet, recharge, payment accounts, banks. */
package stubserver;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer server) {
    }
}
