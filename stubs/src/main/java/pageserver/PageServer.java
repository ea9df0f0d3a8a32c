/* Stand-in for the video site: serves a folder's files over HTTP on 127.0.0.1, with byte ranges. */
package pageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public final class PageServer {
    private final File folder;
    private final HttpServer server;
    /** The Range header of each request served, in order; "" for none. */
    public final List<String> ranges = Collections.synchronizedList(new ArrayList<>());

    /** Starts serving folder on port (0: any free port). */
    public PageServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "page-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address of path (without leading slash) on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
        } else if (!file.isFile()) {
            byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
        } else {
            long length = file.length();
            long from = range != null && range.matches("bytes=\\d+-") ? Long.parseLong(range.substring(6, range.length() - 1)) : 0;
            if (from > 0 && from >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type(file.getName()));
                if (from > 0) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
                }
                // -1 sends Content-Length: 0 (0 would mean chunked).
                exchange.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length - from);
                try (InputStream in = new FileInputStream(file)) {
                    in.skip(from);
                    in.transferTo(exchange.getResponseBody());
                } catch (IOException e) {
                    // the client went away (a paused or cancelled download)
                }
            }
        }
        exchange.close();
    }

    private static String type(String name) {
        if (name.endsWith(".html")) {
            return "text/html";
        }
        return name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** Serves args[0] on port args[1] (default 8080). */
    public static void main(String[] args) throws IOException {
        PageServer server = new PageServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + new File(args[0]).getAbsolutePath() + " at http://127.0.0.1:" + server.port() + "/");
    }
}
