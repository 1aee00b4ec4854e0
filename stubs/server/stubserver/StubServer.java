/*
 * Backend stand-in (the real server can't be had): a small in-process HTTP server on 127.0.0.1 and
 * a free port, on the JDK's com.sun.net.httpserver and Gson. It serves the paths after /api/ that
 * the app calls, whatever the host, reads query, form and multipart parameters, keeps its state in
 * memory (State) and answers {"code", "msg", "data"} computed from that state and the request.
 * Used by the tests and by the start run.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class StubServer {
    /** One endpoint: computes the answer's data from the request, or throws ApiError. */
    public interface Handler {
        Object handle(Req req);
    }

    public final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        state = State.seeded();
        Routes.register(this);
    }

    /** Registers a path after /api/ (matched without regard to case, as the app spells some twice). */
    public void on(String path, Handler handler) {
        if (routes.put(path.toLowerCase(Locale.ROOT), handler) != null) {
            throw new IllegalStateException("registered twice: " + path);
        }
    }

    public static StubServer start() {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.http.createContext("/", server::serve);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Points the app's *.example hosts at this server: OkGo gets a copy of the client that
     * MyApplication built, with one interceptor that keeps the path and query.
     */
    public void pointOkGoHere() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    if (!url.host().endsWith(".example")) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl local = url.newBuilder().scheme("http").host("127.0.0.1").port(port()).build();
                    return chain.proceed(chain.request().newBuilder().url(local).build());
                })
                .build();
        OkGo.getInstance().setOkHttpClient(client);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String path = ex.getRequestURI().getPath();
        int apiAt = path.indexOf("/api/");
        if (apiAt < 0 && serveFile(ex, path)) {
            return;
        }
        Handler handler = apiAt < 0 ? null : routes.get(path.substring(apiAt + 5).toLowerCase(Locale.ROOT));
        try {
            if (handler == null) {
                throw new ApiError(0, "接口不存在: " + path);
            }
            Req req = Req.parse(ex, readAll(ex.getRequestBody()), state);
            Object data;
            synchronized (state) {
                data = handler.handle(req);
            }
            answer.put("code", 1);
            answer.put("msg", "操作成功");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            answer.put("code", 0);
            answer.put("msg", "服务器错误: " + e);
            answer.put("data", null);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A file the state holds (uploads, pictures, the update APK) by its path, as a plain download. */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        Req.Upload file = null;
        synchronized (state) {
            for (Map.Entry<String, Req.Upload> e : state.files.entrySet()) {
                String key = e.getKey();
                if ((key.startsWith("/") ? key : HttpUrl.get(key).encodedPath()).equals(path)) {
                    file = e.getValue();
                }
            }
        }
        if (file == null) {
            return false;
        }
        ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file.bytes);
        }
        return true;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
