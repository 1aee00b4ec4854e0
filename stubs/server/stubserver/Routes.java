/* Backend stand-in: registers every area's endpoints. */
package stubserver;

final class Routes {
    private Routes() {
    }

    static void register(StubServer server) {
        AccountRoutes.register(server);
        ContentRoutes.register(server);
        WalletRoutes.register(server);
        ShopRoutes.register(server);
        CartRoutes.register(server);
        OrderRoutes.register(server);
        AddressRoutes.register(server);
        RefundRoutes.register(server);
        NoticeRoutes.register(server);
        BossOrderRoutes.register(server);
        BusinessRoutes.register(server);
        SupplierGoodsRoutes.register(server);
        StockRoutes.register(server);
        SaleRoutes.register(server);
        ArrearsRoutes.register(server);
        HouseRoutes.register(server);
    }
}
