// Stand-in for the app's news server, which can't be had here. It answers every endpoint the app
// calls from one store, stubs/server/news-store.json: news items tagged with their sections,
// video category and city, plus small tables (countries, cities, video categories, stars,
// weather). Start: NewsServer.main({port}) or NewsServer.start(port).
package com.alravik.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves the app's API from one JSON store on the JDK's built-in HttpServer. handle sends paths
 * under /img/ to png, and everything else, with its "/api/" prefix cut off, to answer. answer's
 * routes turn store items into the app's records through select, page, keyed and record. List
 * answers are objects keyed "0", "1", ... rather than arrays. Votes live only in memory, per link,
 * for the life of the instance; rate and record both read them through putAverages.
 */
public class NewsServer {

    /**
     * Items per page. With 12 items, page 1 holds items 0–4, page 3 holds 10–11 and page 4 is
     * empty.
     */
    static final int PAGE_SIZE = 5;
    /**
     * An index here is both a vote counter slot and part of a "show_<name>_ave" key; rate counts
     * nothing for a type not listed.
     */
    static final String[] REACTIONS = {"angry", "dont_know", "ok", "good", "happy"};

    final String base;
    final JSONObject store;
    final List<JSONObject> items = new ArrayList<>();
    /**
     * Maps each story link to one count per REACTIONS index. No executor is set on the HttpServer,
     * so its default runs exchanges one at a time on the thread created by start, and requests
     * reach this map one at a time.
     */
    final Map<String, int[]> votes = new HashMap<>();
    HttpServer http;

    public static void main(String[] args) throws Exception {
        // The port comes from the first argument, then the system property port, then 8080.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        start(port);
        System.out.println("news server stand-in on http://localhost:" + port + "/");
    }

    public static NewsServer start(int port) throws Exception {
        // The store path is relative to the working directory.
        NewsServer server = new NewsServer("http://localhost:" + port + "/", "stubs/server/news-store.json");
        server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for open exchanges; start must have
        // been called first.
        http.stop(0);
    }

    NewsServer(String base, String storeFile) throws Exception {
        this.base = base;
        // absolute rewrites the parsed tree in place and hands back the same top-level object, so
        // the cast holds.
        store = (JSONObject) absolute(new JSONObject(new String(Files.readAllBytes(Paths.get(storeFile)), StandardCharsets.UTF_8)));
        JSONArray list = store.getJSONArray("items");
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
    }

    /** Image paths in the store ("img/...") become addresses on this server. */
    private Object absolute(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.put(key, absolute(object.get(key)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                array.put(i, absolute(array.get(i)));
            }
        } else if (value instanceof String && ((String) value).startsWith("img/")) {
            return base + value;
        }
        return value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The raw path and query keep their percent-encoding; only parameter decodes.
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = png(path);
                type = "image/png";
            } else {
                // Five characters are cut without checking the prefix. A path shorter than that
                // throws and ends in a 500; any other unmatched route ends in a 404.
                Object answer = answer(path.substring("/api/".length()), query == null ? "" : query);
                if (answer == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Routes are tried in this order, and the first full match wins. Page routes return a keyed
     * page, table routes a keyed table, and some return store objects as they are. A null result,
     * for an unknown route or star sign, makes handle answer 404.
     */
    Object answer(String route, String query) throws Exception {
        Matcher m;
        if ((m = Pattern.compile("(news|international|sports|showbiz|technology|weird|pakistan|headlines|videos)(?:/(\\d+))?").matcher(route)).matches()) {
            // The routes headlines and videos read the tags headline and video. For example,
            // "sports/2" returns the sixth to tenth sports items.
            String section = m.group(1).equals("headlines") ? "headline" : m.group(1).equals("videos") ? "video" : m.group(1);
            return page(select("sections", section), m.group(2));
        }
        if (route.equals("main")) {
            JSONObject main = new JSONObject();
            for (String section : new String[]{"news", "videos", "sports", "showbiz", "technology", "weird"}) {
                main.put(section, keyed(select("sections", section.equals("videos") ? "video" : section)));
            }
            List<JSONObject> videos = select("sections", "video");
            // The first video item's id, or "" when there are none.
            main.put("video_id", videos.isEmpty() ? "" : videos.get(0).getString("video_id"));
            return main;
        }
        // For example, "video-category/x.html/2" is page 2 of the items whose video_category is x.
        if ((m = Pattern.compile("video-category/(.+)\\.html(?:/(\\d+))?").matcher(route)).matches()) {
            return page(select("video_category", m.group(1)), m.group(2));
        }
        // The city tag holds a slash: "city-news/a/b.html" selects the items whose city is "a/b".
        if ((m = Pattern.compile("city-news/(.+/.+)\\.html(?:/(\\d+))?").matcher(route)).matches()) {
            return page(select("city", m.group(1)), m.group(2));
        }
        if (route.equals("video-categories")) {
            return keyedTable(store.getJSONArray("video_categories"));
        }
        if (route.equals("countries") || route.equals("weather/countries")) {
            return keyedTable(store.getJSONArray("countries"));
        }
        if ((m = Pattern.compile("(?:weather/)?cities/(.+)\\.html").matcher(route)).matches()) {
            JSONArray cities = store.getJSONObject("cities").optJSONArray(m.group(1));
            return keyedTable(cities == null ? new JSONArray() : cities);
        }
        // Every city gets the same forecast and current weather.
        if (route.matches("weather/forecast/.+\\.html")) {
            return keyedTable(store.getJSONObject("weather").getJSONArray("forecast"));
        }
        if (route.matches("weather/current/.+\\.html")) {
            return store.getJSONObject("weather").getJSONObject("current");
        }
        if (route.equals("stars")) {
            return keyedTable(store.getJSONArray("stars"));
        }
        if (route.equals("star-date")) {
            return new JSONObject().put("head_date", store.getString("star_date"));
        }
        if ((m = Pattern.compile("star/(.+)\\.html").matcher(route)).matches()) {
            return store.getJSONObject("star_readings").optJSONObject(m.group(1));
        }
        // Finds the item whose news_id equals the query's id. If none matches, the answer is an
        // empty object with status 200, not 404.
        if (route.equals("notification-detail")) {
            String id = parameter(query, "id");
            for (JSONObject item : items) {
                if (item.getString("news_id").equals(id)) {
                    return record(item);
                }
            }
            return new JSONObject();
        }
        if (route.equals("rate")) {
            return rate(query);
        }
        return null;
    }

    /**
     * Returns the value of the first pair whose name matches exactly, URL-decoded so that "+" and
     * %XX become characters, or "" when the name is absent.
     */
    private static String parameter(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** url is the story's link, encoded as a query value; type one of REACTIONS. */
    private JSONObject rate(String query) throws Exception {
        String link = parameter(query, "url");
        int reaction = List.of(REACTIONS).indexOf(parameter(query, "type"));
        if (reaction < 0) {
            return new JSONObject();
        }
        votes.computeIfAbsent(link, k -> new int[REACTIONS.length])[reaction]++;
        JSONObject answer = new JSONObject().put("get_url", link);
        putAverages(answer, link);
        return answer;
    }

    /**
     * Every average is "" while the link has no votes. Each average is rounded on its own, so they
     * need not add up to 100: one vote each for three reactions gives 33% three times.
     */
    private void putAverages(JSONObject target, String link) throws Exception {
        int[] counts = votes.get(link);
        int total = 0;
        for (int i = 0; counts != null && i < counts.length; i++) {
            total += counts[i];
        }
        for (int i = 0; i < REACTIONS.length; i++) {
            target.put("show_" + REACTIONS[i] + "_ave", total == 0 ? "" : Math.round(100f * counts[i] / total) + "%");
        }
    }

    /**
     * A tag is either one string or an array of strings, and matches keep store order. An item
     * missing the tag never matches, and one whose array repeats the value is added once per
     * repeat.
     */
    private List<JSONObject> select(String tag, String value) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            Object tags = item.opt(tag);
            if (value.equals(tags)) {
                found.add(item);
            }
            for (int i = 0; tags instanceof JSONArray && i < ((JSONArray) tags).length(); i++) {
                if (value.equals(((JSONArray) tags).opt(i))) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    /** Page 1 is the address without "/N"; a page past the end is an empty object. */
    private JSONObject page(List<JSONObject> list, String number) throws Exception {
        int page = number == null ? 1 : Integer.parseInt(number);
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        return keyed(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private JSONObject keyed(List<JSONObject> list) throws Exception {
        JSONObject keyed = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            keyed.put(String.valueOf(i), record(list.get(i)));
        }
        return keyed;
    }

    /**
     * Works like keyed, but rows go in as stored, without record.
     */
    private static JSONObject keyedTable(JSONArray rows) throws Exception {
        JSONObject keyed = new JSONObject();
        for (int i = 0; i < rows.length(); i++) {
            keyed.put(String.valueOf(i), rows.get(i));
        }
        return keyed;
    }

    /** The record every parser of the app reads, filled from one store item. */
    private JSONObject record(JSONObject item) throws Exception {
        String id = item.getString("news_id");
        String image = base + "img/" + id + ".png";
        String link = base + "news/" + id;
        JSONObject record = new JSONObject()
                .put("news_id", id)
                .put("art_type", item.optString("art_type"))
                .put("det_main_heading", item.getString("heading"))
                .put("det_sub_heading", item.optString("sub_heading"))
                .put("short_desc", item.optString("sub_heading"))
                .put("get_img", image)
                .put("get_img_big", image)
                .put("get_img_big_home", image)
                .put("get_img_big2", "")
                .put("cat_id", item.getJSONArray("sections").getString(0))
                .put("news_featured", item.optString("featured", "0"))
                .put("title_push", item.getString("heading"))
                .put("is_push", "0")
                .put("full_detail", item.optString("detail"))
                .put("urdu_date", item.optString("date"))
                .put("news_date", item.optString("date"))
                .put("detail_link", link)
                .put("detail_link_share", Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8)))
                .put("news_vid_url", "")
                .put("news_vid_type", "")
                .put("gellery_status", item.has("gallery") ? 1 : 0);
        // Averages are keyed by this link, so they include votes only when rate received this
        // exact string as its url.
        putAverages(record, link);
        if (item.has("video_id")) {
            record.put("video_id", item.getString("video_id"))
                    .put("url", "https://www.youtube.com/watch?v=" + item.getString("video_id"));
        }
        if (item.has("gallery")) {
            record.put("gallery", item.getJSONArray("gallery"));
        }
        return record;
    }

    /** A placeholder picture: one solid square whose colour comes from the file name. */
    private static byte[] png(String name) {
        int size = 64;
        int rgb = name.hashCode() & 0x7F7F7F;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int packedLength = deflater.deflate(packed);
        // IHDR as the PNG standard lays it out: width and height as four big-endian bytes each,
        // with only the last byte set because size is below 256. Then come bit depth 8, colour
        // type 2 (RGB) and zero for compression, filter and interlace.
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header, header.length);
        chunk(out, "IDAT", packed, packedLength);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    /**
     * Writes one PNG chunk: a four-byte big-endian length, the type, the data, then the CRC-32 of
     * type and data.
     */
    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data, int length) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data, 0, length);
        out.writeBytes(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data, 0, length);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
