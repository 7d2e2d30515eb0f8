package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's JSON backend, which can't be reached here. A small HTTP server on
 * 127.0.0.1 that serves ApiClient's paths from the JSON files beside this one, and the images under
 * img/. posts.json holds one post a line between its first and last; /posts.json?page=N gives the
 * Nth page of PAGE_SIZE posts, and an empty list past the end. "{base}" in the data becomes this
 * server's URL.
 */
public final class BackendStub {

    public static final int PAGE_SIZE = 10;

    private static final Path DIR = Paths.get("stubs", "backend");

    private static String baseURL;

    /**
     * When not 0, every request is answered with this status and no body, as a failing backend.
     */
    public static volatile int failStatus;

    private BackendStub() {}

    /**
     * Starts the server once for the process, as a daemon, and returns its URL.
     */
    public static synchronized String start() throws IOException {
        if (baseURL == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            baseURL = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", BackendStub::handle);
            server.setExecutor(command -> {
                Thread thread = new Thread(command, "backend-stub");
                thread.setDaemon(true);
                thread.start();
            });
            server.start();
        }
        return baseURL;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DIR.resolve(path.substring(1)).normalize();
        byte[] body = null;
        if (failStatus == 0 && file.startsWith(DIR) && Files.isRegularFile(file)) {
            if (path.endsWith(".png")) {
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                if (path.equals("/posts.json")) {
                    json = page(json, exchange.getRequestURI().getQuery());
                }
                body = json.replace("{base}", baseURL).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        int status = failStatus != 0 ? failStatus : body == null ? 404 : 200;
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * Cuts the page out of the posts, each of which stands on a line of its own.
     */
    private static String page(String json, String query) {
        int page = 1;
        if (query != null && query.startsWith("page=")) {
            page = Integer.parseInt(query.substring("page=".length()));
        }
        // The file's first line opens the list and its last line closes it.
        String[] lines = json.trim().split("\n");
        List<String> posts = new ArrayList<>();
        for (int i = 1; i < lines.length - 1; i++) {
            String line = lines[i].trim();
            posts.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
        }
        int from = Math.min(posts.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(posts.size(), from + PAGE_SIZE);
        return "{\"posts\": [" + String.join(",\n", posts.subList(from, to)) + "]}";
    }
}
