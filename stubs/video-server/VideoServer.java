import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's remote video-list service, on this machine only. Start it from the
 * project's root with: java stubs/video-server/VideoServer.java 8089
 * GET /videos?appName=…&field=… answers a JSON array of {"title", "url"} objects: the rows of
 * videos.txt (app name, field, title, url, split by tabs) whose app name and field match.
 */
public class VideoServer {

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/video-server/videos.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/videos", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] row = line.split("\t");
                if (row.length == 4 && row[0].equals(query.get("appName")) && row[1].equals(query.get("field"))) {
                    json.append(json.length() > 1 ? "," : "")
                            .append("{\"title\":").append(quote(row[2])).append(",\"url\":").append(quote(row[3])).append('}');
                }
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Video list on http://localhost:" + args[0] + "/videos");
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
