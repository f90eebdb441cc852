/*
 * Stand-in for the app's API server, which can't be had: a small JDK HttpServer that reads one data
 * file (stubs/server/api-data.txt) on every request and computes each answer from the request and
 * that file. Bad input is refused with 400, what isn't there with 404.
 *
 * Run alone: java -cp target/test-classes com.zentato.shoppingguide.stub.ApiServer [port] [data file]
 */
package com.zentato.shoppingguide.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringJoiner;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {

    private static final int PAGE_SIZE = 20;

    /** The sort buttons' orders: overall (the file's order), latest, sales, price. */
    private static final List<Comparator<String[]>> SORTS = Arrays.asList(
            (a, b) -> 0,
            Comparator.comparing((String[] g) -> g[8]).reversed(),
            Comparator.comparingInt((String[] g) -> Integer.parseInt(g[7])).reversed(),
            Comparator.comparingDouble((String[] g) -> Double.parseDouble(g[5])));

    private final HttpServer server;
    private final Path data;

    public ApiServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/api-data.txt"));
        System.out.println("API server stand-in at " + server.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            List<String[]> records = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
                    .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .map(line -> line.split("\\|"))
                    .collect(Collectors.toList());
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/pic/") && path.endsWith(".png")) {
                body = picture(number(path.substring(5, path.length() - 4)));
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                String[] page = find(records, "page", path.substring(6));
                body = ("<html><head><title>" + page[2] + "</title></head><body><h1>" + page[2] + "</h1><p>"
                        + page[3] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                body = answer(records, path, query(exchange.getRequestURI().getRawQuery()), host)
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchElementException e) {
            status = 404;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            status = 400;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String answer(List<String[]> records, String path, Map<String, String> query, String host) {
        switch (path) {
            case "/api/hotword":
                return "{\"data\":" + quote(find(records, "hotword", null)[1]) + "}";
            case "/api/categories":
                StringJoiner categories = new StringJoiner(",", "[", "]");
                for (String[] record : records) {
                    if (record[0].equals("category")) {
                        categories.add("{\"cid\":" + quote(record[1]) + ",\"name\":" + quote(record[2]) + "}");
                    }
                }
                return "{\"data\":" + categories + "}";
            case "/api/version":
                String[] version = find(records, "version", null);
                return "{\"data\":{\"code\":" + number(version[1]) + ",\"name\":" + quote(version[2])
                        + ",\"url\":" + quote("http://" + host + version[3]) + "}}";
            case "/api/goods":
                return goods(records, query, host);
            default:
                throw new NoSuchElementException("no such path: " + path);
        }
    }

    /** One page of the goods in a category, with a tag or matching a keyword, in the asked order. */
    private String goods(List<String[]> records, Map<String, String> query, String host) {
        int page = number(query.get("page"));
        int sort = number(query.getOrDefault("sort", "0"));
        if (page < 1 || sort < 0 || sort >= SORTS.size()) {
            throw new IllegalArgumentException("bad page or sort");
        }
        Predicate<String[]> filter;
        if (query.containsKey("cid")) {
            String cid = find(records, "category", query.get("cid"))[1];
            filter = goods -> goods[3].equals(cid);
        } else if (query.containsKey("tag")) {
            filter = goods -> Arrays.asList(goods[4].split(",")).contains(query.get("tag"));
        } else if (query.containsKey("keyword")) {
            filter = goods -> goods[2].toLowerCase().contains(query.get("keyword").toLowerCase());
        } else {
            throw new IllegalArgumentException("cid, tag or keyword is needed");
        }
        List<String[]> found = records.stream()
                .filter(record -> record[0].equals("goods"))
                .filter(filter)
                .sorted(SORTS.get(sort))
                .collect(Collectors.toList());
        int from = (page - 1) * PAGE_SIZE;
        if (page > 1 && from >= found.size()) {
            throw new NoSuchElementException("no page " + page);
        }
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (String[] goods : found.subList(from, Math.min(found.size(), from + PAGE_SIZE))) {
            items.add("{\"id\":" + number(goods[1]) + ",\"title\":" + quote(goods[2])
                    + ",\"pic\":" + quote("//" + host + "/pic/" + goods[1] + ".png")
                    + ",\"price\":" + quote(goods[5]) + ",\"org_price\":" + quote(goods[6])
                    + ",\"sales\":" + number(goods[7]) + ",\"time\":" + quote(goods[8]) + "}");
        }
        return "{\"total\":" + found.size() + ",\"page\":" + page + ",\"data\":" + items + "}";
    }

    /** A small PNG of one colour, its hue taken from the picture's number. */
    private static byte[] picture(int id) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(id * 0.137f % 1, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The first record of a kind, with the given key in its second field when key isn't null. */
    private static String[] find(List<String[]> records, String kind, String key) {
        for (String[] record : records) {
            if (record[0].equals(kind) && (key == null || record[1].equals(key))) {
                return record;
            }
        }
        throw new NoSuchElementException("no " + kind + " " + key);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + text);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
