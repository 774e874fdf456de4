// Replacement for the app's backend, for local runs and tests: the HTTP side (JDK HttpServer on the loopback address).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 本地替身后端：只绑定回环地址，所有接口一律 HTTP 200，状态放在返回体的 code 里。
 * 返回的图片、瓦片、上传文件、H5 地址都是本服务的绝对地址。
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final List<String> log = new ArrayList<>();
    private final Store store;
    private final Images images;
    private final Map<String, Api.Handler> routes;

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /** port 为 0 时取任一空闲端口 */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback.getHostAddress();
        baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort();
        store = new Store(this);
        images = new Images(store);
        routes = Api.routes(store, images);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        log("START " + baseUrl);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("STOP " + baseUrl);
    }

    /** 服务写下的日志行，按先后顺序 */
    public List<String> log() {
        synchronized (log) {
            return Collections.unmodifiableList(new ArrayList<>(log));
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println(line);
    }

    public static void main(String[] args) throws InterruptedException {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "8080");
        StubServer server = start(Integer.parseInt(port.trim()));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Req req;
            try {
                req = Req.read(ex);
            } catch (RuntimeException e) {
                send(ex, Raw.json(Api.fail(500, "请求格式错误")));
                return;
            }
            Raw out = images.serve(req);
            if (out == null) {
                out = Raw.json(api(req));
            }
            send(ex, out);
        } catch (IOException e) {
            log("ERROR " + e);
        }
    }

    private Object api(Req req) {
        Api.Handler h = routes.get(req.path);
        Object result;
        try {
            synchronized (store) {
                result = h != null ? h.handle(req) : Api.byPrefix(store, req);
            }
            if (result == null) {
                result = Api.fail(500, "接口不存在：" + req.path);
            }
        } catch (Store.Fail f) {
            result = Api.fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            log("ERROR " + req.path + " " + e);
            result = Api.fail(500, "服务器内部错误");
        }
        Object code = result instanceof JSONObject ? ((JSONObject) result).get("code") : 200;
        log("REQ " + req.method + " " + req.path + " -> " + code);
        return result;
    }

    private static void send(HttpExchange ex, Raw out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", out.type);
        boolean empty = out.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(out.status, empty ? -1 : out.body.length);
        if (!empty) {
            ex.getResponseBody().write(out.body);
        }
    }

    /** 一次响应：状态、类型、字节 */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(Object o) {
            byte[] b = JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            return new Raw(200, "application/json;charset=UTF-8", b);
        }

        static Raw notFound() {
            return new Raw(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 上传的一个文件 */
    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] data;

        Part(String name, String fileName, String type, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    /** 一次请求：路径、头、参数（查询串、表单、JSON 体合在 p 里）、JSON 体本身、上传文件 */
    static final class Req {
        String method;
        String path;
        Headers headers;
        final JSONObject p = new JSONObject(true);
        JSONObject json = new JSONObject(true);
        final List<Part> files = new ArrayList<>();

        String s(String key) {
            String v = p.getString(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            String path = ex.getRequestURI().getPath();
            path = path == null ? "/" : path.replaceAll("/{2,}", "/");
            r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = r.header("Content-Type").toLowerCase();
            if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.header("Content-Type"));
                if (m.find()) {
                    multipart(body, m.group(1), r);
                }
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.json = JSON.parseObject(text, Feature.OrderedField);
                    r.p.putAll(r.json);
                } else if (!text.startsWith("[")) {
                    form(text, r.p);
                }
            }
            return r;
        }

        private static void form(String raw, JSONObject into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                if (!k.isEmpty()) {
                    into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }

        private static void multipart(byte[] body, String boundary, Req r) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, blank, start);
                if (headEnd >= 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                    String name = attr(head, "(?<![A-Za-z])name=\"([^\"]*)\"");
                    String fileName = attr(head, "filename=\"([^\"]*)\"");
                    if (fileName != null) {
                        String type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                        r.files.add(new Part(name, fileName, type == null ? "application/octet-stream" : type.trim(), data));
                    } else if (name != null) {
                        r.p.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
