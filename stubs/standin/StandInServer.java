package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's outside servers (the config server, the sites and the video hosts), on
 * this machine. It answers http://localhost:PORT/HOST/PATH with the file www/HOST/PATH from the
 * class path (a path ending in "/" reads its "index" file; the query is not part of the name), or
 * with a body put for that path, and writes every "${server}" in the answer as its own base
 * address ("${host}" and "${port}" as its parts), so that a served config can point the app's sites
 * and proxies back at it; as a proxy it answers the absolute addresses sent to it the same way. Each request is kept
 * (method, path with query, headers, body) for the caller to read. The app is pointed at it by the
 * system property see.server (net.jalvovia.ServerSetting), which {@link #start()} sets.
 */
public final class StandInServer {
    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String uri;
        public final Map<String, List<String>> headers;
        public final String body;

        Received(String method, String uri, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    public final String base;
    private final String host;
    private final String port;

    private StandInServer(HttpServer server) {
        this.server = server;
        this.host = server.getAddress().getHostString();
        this.port = String.valueOf(server.getAddress().getPort());
        this.base = "http://" + host + ":" + port;
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts on a free port of the loopback address and sets see.server to it. */
    public static StandInServer start() throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        StandInServer standIn = new StandInServer(HttpServer.create(address, 0));
        System.setProperty("see.server", standIn.base);
        return standIn;
    }

    /** Answers path (such as "/mo.example/home") with body instead of its file. */
    public void put(String path, String body) {
        bodies.put(path, body);
    }

    /** The requests whose path with query contains part. */
    public List<Received> requests(String part) {
        List<Received> found = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.uri.contains(part)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("see.server");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String uri = exchange.getRequestURI().toString();
        String requestBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        received.add(new Received(exchange.getRequestMethod(), uri, exchange.getRequestHeaders(), requestBody));
        String text = bodies.get(path);
        if (text == null) {
            InputStream in = StandInServer.class.getClassLoader()
                    .getResourceAsStream("www" + (path.endsWith("/") ? path + "index" : path));
            if (in != null) {
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        if (text == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String trimmed = text.trim();
        boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
        byte[] data = text.replace("${server}", base).replace("${host}", host).replace("${port}", port)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", json ? "application/json; charset=utf-8"
                : trimmed.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
