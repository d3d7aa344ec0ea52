// Stand-in for the more-apps server (not to be had): a small HTTP server on the loopback address
// that answers POST /console/api/api.php, form field account_name, with the JSON list kept in
// <data dir>/<account_name>.json ({"DATA":[{"ID","Name","PackageName","Icon"}]}); an unknown
// account gets {"DATA":[]}. Runs on the JVM, outside the app:
//   java stubs/moreapps/MoreAppsServer.java 18089 stubs/moreapps/data
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MoreAppsServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/console/api/api.php", exchange -> answer(exchange, dataDir));
        server.start();
        System.out.println("more-apps stand-in on http://127.0.0.1:" + port + "/ serving " + dataDir);
    }

    static void answer(HttpExchange exchange, Path dataDir) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
            return;
        }
        String account = "";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("account_name")) {
                account = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        String json = "{\"DATA\":[]}";
        Path file = dataDir.resolve(account + ".json");
        // plain names only, so no path outside the data folder is read
        if (account.matches("[A-Za-z0-9_-]+") && Files.isRegularFile(file)) {
            json = Files.readString(file);
        }
        System.out.println("POST account_name=" + account + " -> " + json.length() + " bytes");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json);
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
