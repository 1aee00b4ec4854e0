/* Backend stand-in: notices and messages. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Model.Account;
import stubserver.Model.Notice;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // A user's list: type 0 公告 / 1 系统消息; isBusiness "1" = the supplier's lists. The
        // audience (look) is the viewer's level (State.canSee), not the look sent.
        server.on("notice/generalPage", req -> {
            Account a = req.account();
            int business = "1".equals(req.str("isBusiness")) ? 1 : 0;
            if (business == 1 && a.isBusiness != 1) {
                throw new ApiError("您还不是供应商");
            }
            String type = req.str("type");
            return page(s, req, a, n -> State.canSee(n, a) && n.business == business
                    && (State.none(type) || String.valueOf(n.type).equals(type.trim())));
        });
        server.on("notice/read", req -> {
            Account a = req.account();
            Notice n = s.notice(id(req.need("noticeId", "消息ID不能为空")));
            if (!State.canSee(n, a)) {
                throw new ApiError("消息不存在");
            }
            n.readBy.add(a.id);
            return null;
        });
        server.on("notice/detail", req -> {
            Account a = req.account();
            Notice n = s.notice(id(req.need("id", "消息ID不能为空")));
            if (!State.canSee(n, a) && !merchantOwns(s, n, a)) {
                throw new ApiError("消息不存在");
            }
            return row(n, a);
        });
        // The merchant's published announcements, newest first.
        server.on("notice/page", req -> {
            Account shop = s.shopOf(BossOrderRoutes.boss(req));
            List<Notice> found = notices(s, n -> !n.admin && n.type == 0 && n.authorId == shop.id);
            Map<String, Object> m = s.page(found, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object x : (List<?>) m.get("list")) {
                Notice n = (Notice) x;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(n.id));
                r.put("name", n.name);
                r.put("content", n.content);
                r.put("pushTime", n.pushTime);
                r.put("look", n.look);
                r.put("image1", n.image1);
                r.put("image2", n.image2);
                r.put("image3", n.image3);
                rows.add(r);
            }
            m.put("list", rows);
            return m;
        });
        server.on("notice/generalSave", req -> {
            Account shop = s.shopOf(BossOrderRoutes.boss(req));
            Notice n = new Notice();
            fill(n, req);
            n.id = s.newId();
            n.type = 0;
            n.authorId = shop.id;
            n.createTime = State.now();
            n.pushTime = n.createTime;
            s.notices.add(n);
            return null;
        });
        server.on("notice/generalUpdate", req -> {
            Account shop = s.shopOf(BossOrderRoutes.boss(req));
            Notice n = announcement(s, shop, req.need("noticeId", "公告ID不能为空"));
            fill(n, req);
            return null;
        });
        server.on("notice/delete", req -> {
            Account shop = s.shopOf(BossOrderRoutes.boss(req));
            s.notices.remove(announcement(s, shop, req.need("noticeId", "公告ID不能为空")));
            return null;
        });
        // The merchant's messages: type 0 = about orders (idsType 0/4), else the rest (refunds, bills).
        server.on("notice/adminPage", req -> {
            Account a = BossOrderRoutes.boss(req);
            Account shop = s.shopOf(a);
            boolean orders = req.integer("type", 0) == 0;
            return page(s, req, a, n -> n.admin && n.toAccountId == shop.id
                    && (n.idsType == 0 || n.idsType == 4) == orders);
        });
        server.on("notice/adminRead", req -> {
            Account a = BossOrderRoutes.boss(req);
            Notice n = adminNotice(s, a, req.need("noticeId", "消息ID不能为空"));
            n.readBy.add(a.id);
            return null;
        });
        server.on("notice/adminDetail", req -> {
            Account a = BossOrderRoutes.boss(req);
            return row(adminNotice(s, a, req.need("id", "消息ID不能为空")), a);
        });
    }

    private static int id(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("消息不存在");
        }
    }

    /** A merchant admin notice for the account's shop, or an announcement the shop published. */
    private static boolean merchantOwns(State s, Notice n, Account a) {
        if (!a.boss) {
            return false;
        }
        int shop = s.shopOf(a).id;
        return n.admin ? n.toAccountId == shop : n.authorId == shop;
    }

    private static Notice adminNotice(State s, Account a, String id) {
        Notice n = s.notice(id(id));
        if (!n.admin || n.toAccountId != s.shopOf(a).id) {
            throw new ApiError("消息不存在");
        }
        return n;
    }

    /** An announcement the shop published. */
    private static Notice announcement(State s, Account shop, String id) {
        Notice n = s.notice(id(id));
        if (n.admin || n.type != 0 || n.authorId != shop.id) {
            throw new ApiError("公告不存在");
        }
        return n;
    }

    /** Audience, title, text and pictures of an announcement (AddNoticeActivity). */
    private static void fill(Notice n, Req req) {
        if (State.none(req.str("look"))) {
            throw new ApiError("请选择发送对象");
        }
        int look = req.integer("look", 0);
        if (look < 0 || look > 3) {
            throw new ApiError("请选择发送对象");
        }
        String name = req.need("name", "请输入标题");
        String content = req.need("content", "请输入内容");
        n.look = look;
        n.name = name;
        n.content = content;
        n.idsType = State.none(req.str("idsType")) ? 0 : req.integer("idsType", 0);
        n.image1 = image(req.str("image1"));
        n.image2 = image(req.str("image2"));
        n.image3 = image(req.str("image3"));
    }

    private static String image(String v) {
        return State.none(v) ? "" : v.trim();
    }

    private static List<Notice> notices(State s, Predicate<Notice> filter) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : s.notices) {
            if (filter.test(n)) {
                out.add(n);
            }
        }
        out.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
        return out;
    }

    /** One page of NoticeListBean rows, newest first, isRead for the viewer. */
    private static Map<String, Object> page(State s, Req req, Account viewer, Predicate<Notice> filter) {
        Map<String, Object> m = s.page(notices(s, filter), req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object n : (List<?>) m.get("list")) {
            rows.add(row((Notice) n, viewer));
        }
        m.put("list", rows);
        return m;
    }

    /** NoticeListBean.ListBean: type 0 shows image1..3, other types imageList. */
    private static Map<String, Object> row(Notice n, Account viewer) {
        List<String> images = new ArrayList<>();
        for (String i : new String[]{n.image1, n.image2, n.image3}) {
            if (i != null && !i.isEmpty()) {
                images.add(i);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(n.id));
        m.put("ids", n.ids);
        m.put("idsType", n.idsType);
        m.put("type", n.type);
        m.put("isRead", n.readBy.contains(viewer.id) ? 1 : 0);
        m.put("name", n.name);
        m.put("content", n.content);
        m.put("createTime", n.createTime);
        m.put("image1", n.image1);
        m.put("image2", n.image2);
        m.put("image3", n.image3);
        m.put("imageList", images);
        return m;
    }
}
