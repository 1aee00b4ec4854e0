/*
 * Backend stand-in: delivery addresses and the area picker. An account with addresses
 * always has one default (isChoice 1): the first saved becomes it, and deleting the default
 * passes the flag to the newest one left.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model.Account;
import stubserver.Model.Address;
import stubserver.Model.Area;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // The account's addresses, the default first, then the newest.
        server.on("address/page", req -> s.page(addressesOf(s, req.account()), req));
        server.on("address/save", req -> {
            Account a = req.account();
            Address ad = new Address();
            ad.id = s.newId();
            ad.accountId = a.id;
            fill(s, ad, req);
            s.addresses.add(ad);
            choose(s, a, ad, req.integer("isChoice", 0) == 1);
            return null;
        });
        server.on("address/update", req -> {
            Account a = req.account();
            Address ad = OrderRoutes.ownAddress(s, a, Integer.parseInt(req.need("id", "地址不存在")));
            fill(s, ad, req);
            choose(s, a, ad, req.integer("isChoice", 0) == 1);
            return null;
        });
        // Makes the address the default.
        server.on("address/change", req -> {
            Account a = req.account();
            Address ad = OrderRoutes.ownAddress(s, a, Integer.parseInt(req.need("addressId", "地址不存在")));
            choose(s, a, ad, true);
            return null;
        });
        server.on("address/delete", req -> {
            Account a = req.account();
            List<Integer> ids = State.ints(req.need("ids", "请选择地址"));
            for (int id : ids) {
                OrderRoutes.ownAddress(s, a, id);
            }
            s.addresses.removeIf(ad -> ids.contains(ad.id));
            if (defaultOf(s, a) == null) {
                List<Address> left = addressesOf(s, a);
                if (!left.isEmpty()) {
                    left.get(0).isChoice = 1;
                }
            }
            return null;
        });
        // The default address (FirstAddressBean), or null when the account has none.
        server.on("address/getByChoice", req -> {
            Address ad = defaultOf(s, req.account());
            if (ad == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(ad.id));
            m.put("name", ad.name);
            m.put("mobile", ad.mobile);
            m.put("sheng", ad.sheng);
            m.put("shi", ad.shi);
            m.put("qu", ad.qu);
            m.put("address", ad.address);
            return m;
        });

        server.on("area/getByShengList", req -> areaList(s, 0, 1));
        server.on("area/getByShiList", req -> areaList(s, req.integer("parentId", -1), 2));
        server.on("area/getByQuList", req -> areaList(s, req.integer("parentId", -1), 3));
    }

    /**
     * Fills an address from the form: every field is needed, the phone has 11 characters, and the
     * district must lie in the city and the city in the province (the names follow the ids).
     */
    private static void fill(State s, Address ad, Req req) {
        String name = req.need("name", "请将信息填写完成");
        String mobile = req.need("mobile", "请将信息填写完成");
        String street = req.need("address", "请将信息填写完成");
        int quId = req.integer("quId", 0);
        int shiId = req.integer("shiId", 0);
        int shengId = req.integer("shengId", 0);
        if (quId == 0 || shiId == 0 || shengId == 0) {
            throw new ApiError("请将信息填写完成");
        }
        if (mobile.length() != 11) {
            throw new ApiError("请正确输入联系方式");
        }
        Area qu = s.area(quId);
        Area shi = s.area(shiId);
        Area sheng = s.area(shengId);
        if (qu.level != 3 || qu.parentId != shi.id || shi.parentId != sheng.id || sheng.level != 1) {
            throw new ApiError("所在地区有误");
        }
        ad.name = name;
        ad.mobile = mobile;
        ad.address = street;
        ad.quId = qu.id;
        ad.qu = qu.name;
        ad.shiId = shi.id;
        ad.shi = shi.name;
        ad.shengId = sheng.id;
        ad.sheng = sheng.name;
    }

    /** Sets or keeps the default flag: chosen → the only default; else default only when none is. */
    private static void choose(State s, Account a, Address ad, boolean chosen) {
        if (chosen) {
            for (Address x : s.addresses) {
                if (x.accountId == a.id) {
                    x.isChoice = 0;
                }
            }
            ad.isChoice = 1;
        } else {
            ad.isChoice = 0;
            if (defaultOf(s, a) == null) {
                ad.isChoice = 1;
            }
        }
    }

    private static Address defaultOf(State s, Account a) {
        for (Address x : s.addresses) {
            if (x.accountId == a.id && x.isChoice == 1) {
                return x;
            }
        }
        return null;
    }

    private static List<Address> addressesOf(State s, Account a) {
        List<Address> out = new ArrayList<>();
        for (Address x : s.addresses) {
            if (x.accountId == a.id) {
                out.add(x);
            }
        }
        out.sort((x, y) -> x.isChoice != y.isChoice ? Integer.compare(y.isChoice, x.isChoice) : Integer.compare(y.id, x.id));
        return out;
    }

    /** AreaShengBean {list[]{id, name}}: the areas of a level under parentId (0 for provinces). */
    private static Map<String, Object> areaList(State s, int parentId, int level) {
        if (parentId < 0) {
            throw new ApiError("参数错误: parentId");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Area x : s.areas) {
            if (x.level == level && x.parentId == parentId) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", x.id);
                m.put("name", x.name);
                list.add(m);
            }
        }
        list.sort((x, y) -> Integer.compare((Integer) x.get("id"), (Integer) y.get("id")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }
}
