package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ad-configuration server that the app asks at ApiFactory's base URL, which
 * can't be had here. It answers GET /A_Data/ServerQuangCao/TK3/BG_SoTayIxriNix.php with the
 * entries of a JSON data file (ads.json beside this file) on 127.0.0.1. The app reaches it
 * through the JVM's http.proxyHost/http.proxyPort, so the URL in the app stays.
 * Run: java adconfig.AdConfigServer [port] [file]
 */
public class AdConfigServer {
    public static final String PATH = "/A_Data/ServerQuangCao/TK3/BG_SoTayIxriNix.php";
    public static final Path DATA = Paths.get("stubs", "adconfig", "ads.json");

    /** Starts serving the file on the port (0 picks a free one); server.getAddress() tells it. */
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Paths.get(args[1]) : DATA);
        System.out.println("Ad configuration on 127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
