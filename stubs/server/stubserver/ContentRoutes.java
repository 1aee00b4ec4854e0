/* Backend stand-in: file uploads, meta texts, help, feedback, customer service, sharing, sign-in points. */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Registers handlers on the server that read and change its shared State. At registration, each
 * seeded goods picture path that has no file yet gets the same generated 16x16 grey PNG, so those
 * paths can be served. Uploads are kept in State.files under a fresh upload path, and answer the
 * size and, when ImageIO can read the bytes, the width and height. Sign-in records today in the
 * account's signDays and awards SIGN_POINTS for the streak day, cycling every seven days: the
 * eighth day in a row gives (8 - 1) % 7 = index 0, so 10 points. The points go to the account's
 * score and to a log entry, which getInfo adds up for today.
 */
final class ContentRoutes {
    /** Points for day 1..7 of a sign-in streak (user.Score/getInfo calendar); day 8 starts again. */
    static final List<Integer> SIGN_POINTS = Arrays.asList(10, 10, 15, 15, 20, 20, 30);

    private ContentRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        seedPictures(s);
        // Image upload {file} (≤ 10M) → {result (path), width, height, size}.
        server.on("file/fileUploadMap", req -> upload(s, req, 10, "上传文件不能大于10M"));
        // Video (or rental image) upload {file} (≤ 30M) → {result, video, list[]} besides the sizes.
        server.on("file/fileUpload", req -> upload(s, req, 30, "上传文件不能大于30M"));
        server.on("meta/getMetaByKey", req -> {
            State.Meta meta = s.metas.get(req.need("key", "参数错误: key"));
            if (meta == null) {
                throw new ApiError("内容不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", meta.name);
            m.put("value", meta.value);
            return m;
        });
        // Customer service texts (KuFuBean) from the metas of the same keys.
        server.on("meta/getMateDate", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String key : new String[]{"wechat", "kefudianhua", "shangwuhezuo"}) {
                State.Meta meta = s.metas.get(key);
                m.put(key, meta == null ? "" : meta.value);
            }
            return m;
        });
        // Help {type: none = shopper 0, 1 merchant, 3 supplier}.
        server.on("problem/list", req -> {
            int type = req.integer("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Faq f : s.faqs) {
                if (f.type == type) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", f.id);
                    m.put("title", f.title);
                    m.put("description", f.description);
                    m.put("tag", false);
                    rows.add(m);
                }
            }
            return s.page(rows, req);
        });
        server.on("suggest/getSuggest", req -> {
            State.Account a = req.account();
            State.Feedback f = new State.Feedback();
            f.contact = req.need("contact", "请输入你的联系方式");
            f.content = req.need("content", "请输入你需要反馈的意见");
            f.id = s.newId();
            f.accountId = a.id;
            f.image1 = text(req.str("image1"));
            f.image2 = text(req.str("image2"));
            f.image3 = text(req.str("image3"));
            f.updateTime = State.now();
            s.feedback.add(f);
            return null;
        });
        // The merchant's feedback list, newest first (a List, paged by pageNumber/pageSize).
        server.on("suggest/listSuggest", req -> {
            if (!req.account().boss) {
                throw new ApiError("无权查看");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = s.feedback.size() - 1; i >= 0; i--) {
                State.Feedback f = s.feedback.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("contact", f.contact);
                m.put("content", f.content);
                m.put("image1", f.image1);
                m.put("image2", f.image2);
                m.put("image3", f.image3);
                m.put("updateTime", f.updateTime);
                rows.add(m);
            }
            return State.pageRows(rows, Math.max(1, req.integer("pageNumber", 1)), Math.max(1, req.integer("pageSize", 20)));
        });
        server.on("share/app", req -> "https://shop.example/share/app?inviter=" + req.account().id);
        server.on("share/goodsDetail", req -> {
            State.Account a = s.viewer(req);
            if (a == null) {
                throw new ApiError("请先登录");
            }
            State.Goods g = s.goods(req.integer("goodsId", 0));
            return "https://shop.example/share/goods?id=" + g.id + "&inviter=" + a.id;
        });
        server.on("user.Score/getInfo", req -> signInfo(s, req.account()));
        // Sign in once a day: the streak day's points (SIGN_POINTS) go to score and the points log.
        server.on("user.Score/sign", req -> {
            State.Account a = req.account();
            String today = State.today();
            if (a.signDays.contains(today)) {
                throw new ApiError("今日已签到");
            }
            int streak = streak(a, LocalDate.now().minusDays(1)) + 1;
            int points = SIGN_POINTS.get((streak - 1) % SIGN_POINTS.size());
            a.signDays.add(today);
            a.score += points;
            State.PointLog p = new State.PointLog();
            p.id = s.newId();
            p.accountId = a.id;
            p.type = 2;
            p.score = points;
            p.desc = "每日签到";
            p.create_date = State.now();
            s.pointLogs.add(p);
            return null;
        });
        // Points log, newest first: a List paged by page/num.
        server.on("user.Score/getLog", req -> {
            State.Account a = req.account();
            List<State.PointLog> rows = new ArrayList<>();
            for (int i = s.pointLogs.size() - 1; i >= 0; i--) {
                if (s.pointLogs.get(i).accountId == a.id) {
                    rows.add(s.pointLogs.get(i));
                }
            }
            rows.sort((x, y) -> y.create_date.compareTo(x.create_date));
            return State.pageRows(rows, Math.max(1, req.integer("page", 1)), Math.max(1, req.integer("num", 10)));
        });
    }

    /**
     * The seed's goods pictures name no bytes: each gets a small generated PNG in State.files, so
     * that saving goods pictures downloads them as StubServer serves files.
     */
    private static void seedPictures(State s) {
        byte[] png = png();
        for (State.Goods g : s.goods) {
            for (String url : new String[]{g.image, g.image1, g.image2, g.image3, g.image4, g.image5,
                    g.image6, g.image7, g.image8, g.image9}) {
                if (!State.none(url) && !s.files.containsKey(url)) {
                    s.files.put(url, new Req.Upload(url.substring(url.lastIndexOf('/') + 1), png));
                }
            }
        }
    }

    /** A 16x16 grey PNG. */
    private static byte[] png() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0xcccccc);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Keeps the uploaded `file` part in State.files under the path it answers. */
    private static Map<String, Object> upload(State s, Req req, int maxMb, String tooBig) {
        Req.Upload file = req.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new ApiError("请选择上传文件");
        }
        if (file.bytes.length > maxMb * 1024L * 1024L) {
            throw new ApiError(tooBig);
        }
        String name = file.fileName == null ? "" : file.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).toLowerCase();
        String url = Seed.IMG + "upload/" + s.newId() + ext;
        s.files.put(url, file);
        int[] wh = imageSize(file.bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", url);
        m.put("video", url);
        m.put("list", new ArrayList<>(Arrays.asList(url)));
        m.put("width", String.valueOf(wh[0]));
        m.put("height", String.valueOf(wh[1]));
        m.put("size", String.valueOf(file.bytes.length));
        return m;
    }

    /** Width and height of an image in a format ImageIO reads; {0, 0} for anything else. */
    private static int[] imageSize(byte[] bytes) {
        try (ImageInputStream in = new MemoryCacheImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader r = readers.next();
                try {
                    r.setInput(in);
                    return new int[]{r.getWidth(0), r.getHeight(0)};
                } finally {
                    r.dispose();
                }
            }
        } catch (Exception | LinkageError e) {
            // not an image
        }
        return new int[]{0, 0};
    }

    /**
     * IndexExpBean: {score, today_score (points got today), calendar (SIGN_POINTS), sign_num (days
     * of the current 7-day round signed), is_sign}.
     */
    private static Map<String, Object> signInfo(State s, State.Account a) {
        boolean signed = a.signDays.contains(State.today());
        int streak = streak(a, signed ? LocalDate.now() : LocalDate.now().minusDays(1));
        int today = 0;
        for (State.PointLog p : s.pointLogs) {
            if (p.accountId == a.id && State.onDay(p.create_date, 0)) {
                today += p.score;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("score", a.score);
        m.put("today_score", String.valueOf(today));
        m.put("calendar", SIGN_POINTS);
        m.put("sign_num", streak == 0 ? 0 : signed ? (streak - 1) % 7 + 1 : streak % 7);
        m.put("is_sign", signed ? 1 : 0);
        return m;
    }

    /** Days signed in a row ending on `last`. */
    private static int streak(State.Account a, LocalDate last) {
        int n = 0;
        while (a.signDays.contains(last.minusDays(n).format(State.DAY))) {
            n++;
        }
        return n;
    }

    private static String text(String v) {
        return State.none(v) ? "" : v.trim();
    }
}
