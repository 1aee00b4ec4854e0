/* Backend stand-in: one request's query, form and multipart parameters, uploaded files and headers. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final State state;

    /** A file part of a multipart request. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Req(State state) {
        this.state = state;
    }

    static Req parse(HttpExchange ex, byte[] body, State state) {
        Req req = new Req(state);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        req.parseForm(ex.getRequestURI().getRawQuery());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            req.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            req.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String head = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, new Upload(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String attr) {
        String key = " " + attr + "=\"";
        int at = head.indexOf(key);
        if (at < 0) {
            key = ";" + attr + "=\"";
            at = head.indexOf(key);
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length();
        return head.substring(start, head.indexOf('"', start));
    }

    /** The parameter, or null when absent. */
    public String str(String name) {
        return params.get(name);
    }

    /** The parameter, or ApiError(msg) when absent or blank. */
    public String need(String name, String msg) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            throw new ApiError(msg);
        }
        return v.trim();
    }

    public int integer(String name, int fallback) {
        String v = params.get(name);
        try {
            return v == null || v.trim().isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误: " + name);
        }
    }

    public double number(String name, double fallback) {
        String v = params.get(name);
        try {
            return v == null || v.trim().isEmpty() ? fallback : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误: " + name);
        }
    }

    /** The signed-in account named by sessionId (parameter) or XX-Token (header). */
    public State.Account account() {
        String session = params.get("sessionId");
        if (session == null || session.isEmpty() || "null".equals(session)) {
            session = headers.get("xx-token");
        }
        return state.accountOf(session);
    }
}
