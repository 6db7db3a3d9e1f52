// Stand-in for the news server: serves rest.ApiInterface's calls from a JSON file on 127.0.0.1.
// Arguments: [port] [data file], by default 8080 and news.json here.
package newsserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rest.responses.data.NewsData;

public class NewsServer {
    // Group 2: the id in sources/{id}/news; group 4: the id in news/{id}.
    private static final Pattern PATH = Pattern.compile("/(sources/(\\d+)/)?news(/(\\d+))?");

    public static HttpServer start(int port, String dataFile) throws IOException {
        NewsData[] items = new Gson().fromJson(Files.readString(Path.of(dataFile)), NewsData[].class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            List<NewsData> found = new ArrayList<>();
            for (NewsData item : path.matches() ? items : new NewsData[0])
                if ((path.group(2) == null || item.getSourceId().toString().equals(path.group(2)))
                        && (path.group(4) == null || item.getId().toString().equals(path.group(4)))
                        && (item.getTitle() + "\n" + item.getFlyer()).toLowerCase().contains(query.getOrDefault("search", "").toLowerCase()))
                    found.add(item);
            Object data = found.isEmpty() ? null : found.get(0);
            if (path.matches() && path.group(4) == null) {
                int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
                int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
                data = found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()));
            }
            byte[] body = ("{\"data\":" + new Gson().toJson(data) + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(data != null ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/server/news.json");
    }
}
