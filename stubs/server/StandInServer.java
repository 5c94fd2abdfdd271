/*
 * Stand-in for the maker's servers (remote config, ads config, consent page and state, gallery
 * playlist, promo, analytics, heartbeat, and the ad exchange: AdExchange), which cannot be
 * reached from here. A plain HTTP server
 * on this machine's loopback: a request answers the file of the same path under
 * stubs/server/files (index.html for a folder; 404 when there is none, 200 with no body for a
 * request that sends one; "http://standin/" in a served text file becomes this server's address),
 * and each request that sends a body is kept, in arrival order, for
 * received(). start() points the settings that name the maker's addresses at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StandInServer {
    /** The system properties that hold the maker's addresses; start() sets each to this server. */
    private static final String[] SETTINGS = {"remoteconfig.url", "rest.url", "analytics.url", "compliance.url", "ixbenia.url"};
    private static final File FILES = new File("stubs/server/files");

    private static HttpServer server;
    private static final List<String[]> received = new ArrayList<>();

    private StandInServer() {
    }

    /** Starts the server once per process on a free port and returns its address, ending in "/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StandInServer::answer);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (String setting : SETTINGS) {
            System.setProperty(setting, url);
        }
        return url;
    }

    /** The requests that sent a body so far: each its path and its body. */
    public static synchronized List<String[]> received() {
        return new ArrayList<>(received);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            synchronized (StandInServer.class) {
                received.add(new String[] {path, new String(body, StandardCharsets.UTF_8)});
            }
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        if (path.equals(AdExchange.PATH)) {
            // The ad exchange's bid, or no bid (204).
            String bid = AdExchange.answer(new String(body, StandardCharsets.UTF_8), FILES, address);
            byte[] out = bid != null ? bid.getBytes(StandardCharsets.UTF_8) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(out != null ? 200 : 204, out != null ? out.length : -1);
            if (out != null) {
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            }
            exchange.close();
            return;
        }
        File file = new File(FILES, path);
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        byte[] answer = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (answer != null) {
            String name = file.getName();
            // Addresses in the served files that name this server ("http://standin/") get its own.
            if (!name.endsWith(".png") && !name.endsWith(".mp4")) {
                answer = new String(answer, StandardCharsets.UTF_8).replace("http://standin/", address)
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html"
                    : name.endsWith(".json") || !name.contains(".") ? "application/json"
                    : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        }
        int status = answer != null ? 200 : body.length > 0 ? 200 : 404;
        exchange.sendResponseHeaders(status, answer != null && answer.length > 0 ? answer.length : -1);
        if (answer != null && answer.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }
}
