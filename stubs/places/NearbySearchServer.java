/*
 * Answers nearby-search GET requests from a tab-separated file. It keeps the lines whose kind
 * equals type and whose great-circle distance from location is within radius, in file order.
 */
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small working replacement for Google's Places nearby-search web service, which can't be reached
 * here. It answers GET /maps/api/place/nearbysearch/json?location=LAT,LNG&radius=METRES&type=KIND
 * from a tab-separated data file (name, kind, latitude, longitude per line) with the places of
 * that kind within the radius, in the service's JSON form; status ZERO_RESULTS when there are none.
 * Run: java -cp target/classes places.NearbySearchServer PORT stubs/places/places.tsv
 */
public class NearbySearchServer {
    public static final String PATH = "/maps/api/place/nearbysearch/json";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Places replacement on http://localhost:" + server.getAddress().getPort() + PATH);
    }

    public static HttpServer start(int port, Path data) throws IOException {
        final List<String> places = Files.readAllLines(data, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String> places) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int code = 200;
        String body;
        try {
            String[] location = query.get("location").split(",");
            double lat = Double.parseDouble(location[0]);
            double lng = Double.parseDouble(location[1]);
            double radius = Double.parseDouble(query.get("radius"));
            String type = query.get("type");
            StringBuilder results = new StringBuilder();
            for (String line : places) {
                String[] place = line.split("\t");
                // No key parameter is checked, radius has no 50,000-metre cap and all matches come
                // on one page. Google's service refuses requests without a key, caps the radius
                // and pages its results twenty at a time.
                if (place.length < 4 || !place[1].equals(type)) {
                    continue;
                }
                double placeLat = Double.parseDouble(place[2]);
                double placeLng = Double.parseDouble(place[3]);
                if (distance(lat, lng, placeLat, placeLng) <= radius) {
                    results.append(results.length() == 0 ? "" : ",").append(String.format(Locale.US,
                            "{\"name\":\"%s\",\"types\":[\"%s\"],\"geometry\":{\"location\":{\"lat\":%s,\"lng\":%s}}}",
                            place[0].replace("\"", "\\\""), place[1], placeLat, placeLng));
                }
            }
            body = "{\"results\":[" + results + "],\"status\":\""
                    + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\"}";
        } catch (RuntimeException e) {
            code = 400;
            body = "{\"results\":[],\"status\":\"INVALID_REQUEST\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Great-circle distance in metres
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
