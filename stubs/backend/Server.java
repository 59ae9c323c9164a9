// Stand-in for the app's own back end, which can't be had here: the servers behind
// ads-config.example, backend.example and videos.example, on 127.0.0.1 ports 80 (HTTP) and 443
// (HTTPS, with the certificate made by certificate.sh). It answers from the data files beside it:
//   /app/more_details.php            the ads config (ads-config.json)
//   /videos/more_details.php         the ad card (ad.json)
//   /videos/get_hot_videos.php and
//   /get_hot_videos.php              form POST limit=<page>&channel_type=<id>: page <page> (10 a page)
//                                    of that channel's videos from videos.tsv, as a JSON array
// Usage: java Server.java <keystore.p12> <data folder>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final int PAGE_SIZE = 10;
    static final String[] VIDEO_FIELDS = {"video_id", "video_title", "video_duration", "video_view_count",
            "video_like_count", "video_dislike_count", "video_publish_date", "channel_type_id"};

    public static void main(String[] args) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);

        Path data = Path.of(args[1]);
        for (HttpServer server : List.of(http, https)) {
            server.createContext("/app/more_details.php", file(data.resolve("ads-config.json")));
            server.createContext("/videos/more_details.php", file(data.resolve("ad.json")));
            server.createContext("/videos/get_hot_videos.php", exchange -> videos(exchange, data));
            server.createContext("/get_hot_videos.php", exchange -> videos(exchange, data));
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
        System.out.println("Backend stand-in listening on 127.0.0.1:80 and :443");
    }

    static HttpHandler file(Path path) {
        return exchange -> reply(exchange, Files.readString(path));
    }

    static void videos(HttpExchange exchange, Path data) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        int page;
        try {
            page = Integer.parseInt(form.getOrDefault("limit", "0"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        String channelType = form.getOrDefault("channel_type", "");
        String json = Files.readAllLines(data.resolve("videos.tsv"), StandardCharsets.UTF_8).stream()
                .skip(1)
                .map(line -> line.split("\t"))
                .filter(video -> video.length == VIDEO_FIELDS.length && video[7].equals(channelType))
                .skip((long) Math.max(page, 0) * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .map(Server::toJson)
                .collect(Collectors.joining(",", "[", "]"));
        reply(exchange, json);
    }

    static String toJson(String[] video) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < VIDEO_FIELDS.length; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(VIDEO_FIELDS[i]).append("\":\"")
                    .append(video[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
