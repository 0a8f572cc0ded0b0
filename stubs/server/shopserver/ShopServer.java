// Stand-in for the shop's REST server (test/dev only; the real server can't be had). A small
// HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver: every URL is
// <base><endpoint>/API-KEY/YOUR_API_KEY and is routed on its first path segment (see Shop);
// it also serves the images it names (<base>img/<name>.jpg, solid-colour JPEGs made here),
// order tracking pages (<base>track/<order_id>) and margin-link pages (<base>shop/<link_id>).
// Run alone: see the README (port from args[0] or -Dshop.port, default 8080)
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShopServer {
    private final HttpServer server;
    private final Shop shop;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ShopServer(HttpServer server) {
        this.server = server;
        this.shop = new Shop(Catalog.load(), baseUrl());
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at port (0 = a free port). */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ShopServer s = new ShopServer(http);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 8080));
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] seg = path.replaceFirst("^/+", "").split("/");
            String first = seg[0];
            String second = seg.length > 1 ? seg[1] : "";
            switch (first) {
                case "img":
                    if (!second.matches("[A-Za-z0-9_.-]+\\.jpg")) {
                        send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, "image/jpeg", images.computeIfAbsent(second, ShopServer::jpeg));
                    }
                    return;
                case "track":
                case "shop":
                    String page = first.equals("track") ? shop.trackPage(second) : shop.shopPage(second);
                    send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                            (page == null ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    var reply = shop.call(first, Json.parseObject(body));
                    if (reply == null) {
                        send(ex, 404, "application/json; charset=utf-8", Json.GSON.toJson(Json.obj("status", "404",
                                "message", "Unknown endpoint " + first)).getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, "application/json; charset=utf-8", Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid-colour JPEG whose colour is derived from its name. */
    private static byte[] jpeg(String name) {
        int h = name.hashCode();
        int rgb = ((96 + ((h >>> 16) & 0xFF) % 144) << 16) | ((96 + ((h >>> 8) & 0xFF) % 144) << 8) | (96 + (h & 0xFF) % 144);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
