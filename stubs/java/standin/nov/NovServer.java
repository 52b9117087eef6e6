/*
 * STAND-IN for the Nov (novel) SDK's story server, the host behind djx.net.ApiConstants.getHostWithPath(),
 * which can't be had here. It answers every /shortstory/* path the project's api classes post to
 * (category_list, story_list, favorite, favorite_list, history_list, action_report, chapter_list,
 * chapter_content, unlock) in the envelope their response classes parse ({code, msg, data}; code 0 = ok),
 * from stubs/story-server/stories.json and the state it keeps: favourites, reading history and progress,
 * unlocked chapters and the reported actions. See README.md.
 */
package standin.nov;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class NovServer {
    /** The property ApiConstants reads the story server's host from. */
    public static final String BASE_URL_PROPERTY = "nov.api.baseUrl";
    private static final int BAD_PARAMS = 1, NO_STORY = 2;
    private static NovServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private int port;
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private final JsonArray categories;
    private final Map<Integer, Integer> parentOf = new HashMap<>();
    private final Map<Integer, String> categoryName = new HashMap<>();
    private final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    private final Map<Integer, Long> favourites = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> history = new HashMap<>();
    private final Set<String> unlocked = new HashSet<>();
    private final List<JsonObject> actions = new ArrayList<>();

    /** Starts a server with fresh state on a free port of the loopback interface. */
    public static NovServer start() throws IOException {
        return new NovServer();
    }

    /** Starts one server per JVM (once) and points the app at it through {@link #BASE_URL_PROPERTY}. */
    public static synchronized NovServer startForApp() throws IOException {
        if (shared == null) shared = start();
        System.setProperty(BASE_URL_PROPERTY, shared.url());
        return shared;
    }

    /** Standalone: prints the URL and serves until killed. Data file: -Dnov.server.stories=PATH. */
    public static void main(String[] args) throws Exception {
        System.out.println("NovServer listening on " + start().url());
        Thread.currentThread().join();
    }

    private NovServer() throws IOException {
        String path = System.getProperty("nov.server.stories", "stubs/story-server/stories.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        categories = data.getAsJsonArray("categories");
        for (JsonElement top : categories) {
            JsonObject c = top.getAsJsonObject();
            c.addProperty("level", 1);
            categoryName.put(c.get("id").getAsInt(), c.get("name").getAsString());
            for (JsonElement child : c.getAsJsonArray("children")) {
                JsonObject k = child.getAsJsonObject();
                k.addProperty("level", 2);
                parentOf.put(k.get("id").getAsInt(), c.get("id").getAsInt());
                categoryName.put(k.get("id").getAsInt(), k.get("name").getAsString());
            }
        }
        for (JsonElement s : data.getAsJsonArray("stories")) stories.put(s.getAsJsonObject().get("book_id").getAsInt(), s.getAsJsonObject());
        routes();
        listen(0);
    }

    /** Serves on the port (0: a free one). */
    private void listen(int on) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), on), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "nov-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/shortstory/", this::serve);
        http.start();
        port = http.getAddress().getPort();
    }

    /** Stops serving: the app's requests fail to connect until {@link #resume()}. */
    public void stop() {
        http.stop(0);
    }

    /** Serves again on the same port, with the state it kept. */
    public void resume() throws IOException {
        listen(port);
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port;
    }

    // ---- plumbing ----

    private static final class Failure extends RuntimeException {
        final int code;
        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Function<Map<String, String>, JsonElement> route = routes.get(ex.getRequestURI().getPath().substring("/shortstory/".length()));
        Map<String, String> form = new HashMap<>();
        for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) form.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        int status = route == null ? 404 : 200;
        try {
            if (route != null) {
                JsonElement data;
                synchronized (this) {
                    data = route.apply(form);
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "success");
                answer.add("data", data);
            }
        } catch (Failure e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
        }
        byte[] b = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static int num(Map<String, String> f, String key, int dflt) {
        return f.get(key) == null ? dflt : toInt(f.get(key), key);
    }

    private static int toInt(String v, String what) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Failure(BAD_PARAMS, "参数错误: " + what);
        }
    }

    private JsonObject story(int id) {
        JsonObject s = stories.get(id);
        if (s == null) throw new Failure(NO_STORY, "故事不存在");
        return s;
    }

    private JsonObject story(Map<String, String> f) {
        return story(num(f, "book_id", 0));
    }

    private static int id(JsonObject story) {
        return story.get("book_id").getAsInt();
    }

    private static JsonArray chapters(JsonObject story) {
        return story.getAsJsonArray("chapters");
    }

    private static boolean isLockedChapter(JsonObject story, int index) {
        return index > story.get("free").getAsInt();
    }

    private boolean readable(JsonObject story, int index) {
        return !isLockedChapter(story, index) || unlocked.contains(id(story) + ":" + index);
    }

    private void read(int book, int index, int progress, long time) {
        JsonObject h = new JsonObject();
        h.addProperty("index", index);
        h.addProperty("progress", progress);
        h.addProperty("action_time", time);
        history.put(book, h);
    }

    // ---- the story API ----

    private void routes() {
        routes.put("category_list", f -> {
            JsonObject data = new JsonObject();
            data.add("list", categories);
            return data;
        });
        routes.put("story_list", this::storyList);
        routes.put("favorite", f -> {
            int book = id(story(f));
            String state = f.get("state");
            if ("1".equals(state)) favourites.putIfAbsent(book, System.currentTimeMillis());
            else if ("2".equals(state)) favourites.remove(book);
            else throw new Failure(BAD_PARAMS, "参数错误: state");
            return null;
        });
        routes.put("favorite_list", f -> {
            List<Integer> ids = new ArrayList<>(favourites.keySet());
            ids.sort(Comparator.comparing(favourites::get).reversed());
            return page(f, ids);
        });
        routes.put("history_list", f -> {
            List<Integer> ids = new ArrayList<>(history.keySet());
            ids.sort(Comparator.comparing((Integer b) -> history.get(b).get("action_time").getAsLong()).reversed());
            return page(f, ids);
        });
        routes.put("action_report", this::actionReport);
        routes.put("chapter_list", f -> {
            JsonObject s = story(f);
            JsonArray list = new JsonArray();
            for (int i = 1; i <= chapters(s).size(); i++) {
                JsonArray text = chapters(s).get(i - 1).getAsJsonObject().getAsJsonArray("text");
                JsonObject c = new JsonObject();
                c.addProperty("index", String.valueOf(i));
                c.add("name", chapters(s).get(i - 1).getAsJsonObject().get("name"));
                c.addProperty("p_counts", text.size());
                // a locked chapter lists each paragraph as a lock point, with the right once unlocked
                JsonArray points = new JsonArray();
                for (int p = 0; isLockedChapter(s, i) && p < text.size(); p++) {
                    JsonObject point = new JsonObject();
                    point.addProperty("progress", p);
                    point.addProperty("has_right", readable(s, i));
                    points.add(point);
                }
                c.add("unlock_points", points);
                list.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("chapters", list);
            return data;
        });
        routes.put("chapter_content", f -> {
            JsonObject s = story(f);
            int index = num(f, "index", 0);
            if (index < 1 || index > chapters(s).size()) throw new Failure(BAD_PARAMS, "章节不存在");
            JsonObject chapter = chapters(s).get(index - 1).getAsJsonObject();
            StringBuilder html = new StringBuilder("<html><body><title>").append(chapter.get("name").getAsString()).append("</title>");
            JsonArray text = chapter.getAsJsonArray("text");
            // a locked chapter gives only its first paragraph, which the reader covers with its lock view
            for (int p = 0; p < (readable(s, index) ? text.size() : 1); p++) html.append("<p idx=\"").append(p).append("\">").append(text.get(p).getAsString()).append("</p>");
            JsonObject h = history.get(id(s));
            JsonObject data = new JsonObject();
            data.addProperty("book_id", String.valueOf(id(s)));
            data.addProperty("index", index);
            data.addProperty("content", html.append("</body></html>").toString());
            data.addProperty("progress", h != null && h.get("index").getAsInt() == index ? h.get("progress").getAsInt() : 0);
            return data;
        });
        routes.put("unlock", f -> {
            JsonObject s = story(f);
            int index = num(f, "index", 0), progress = num(f, "progress", 0);
            if (index < 1 || index > chapters(s).size()) throw new Failure(BAD_PARAMS, "章节不存在");
            if (isLockedChapter(s, index)) unlocked.add(id(s) + ":" + index);
            read(id(s), index, progress, System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.addProperty("point_index", String.valueOf(index));
            data.addProperty("point_progress", String.valueOf(progress));
            return data;
        });
    }

    /** Stories by ids (in the order asked), or all of them; filtered by title, wildcard and category; ordered; one page. */
    private JsonElement storyList(Map<String, String> f) {
        List<Integer> ids = new ArrayList<>();
        String wanted = f.get("book_ids");
        if (wanted == null) ids.addAll(stories.keySet());
        else for (String s : wanted.split(",")) {
            int id = toInt(s, "book_ids");
            if (stories.containsKey(id)) ids.add(id);
        }
        String title = f.get("title"), wildcard = f.get("wildcard");
        int category = num(f, "category_id", 0), current = num(f, "current_book_id", 0);
        boolean excludeHistory = "1".equals(f.get("exclude_history"));
        ids.removeIf(id -> {
            JsonObject s = stories.get(id);
            String t = s.get("title").getAsString();
            int c = s.get("category_id").getAsInt();
            return title != null && !t.equals(title)
                    || wildcard != null && !t.contains(wildcard)
                    || category > 0 && c != category && parentOf.get(c) != category
                    || id == current
                    || excludeHistory && history.containsKey(id);
        });
        // 1: newest first; 2 and 3 (the ranked recommend lists): most read first; 0: as stored or asked
        int order = num(f, "order", 0);
        if (order == 1) ids.sort(Comparator.comparing((Integer id) -> stories.get(id).get("create_time").getAsLong()).reversed());
        if (order == 2 || order == 3) ids.sort(Comparator.comparing((Integer id) -> stories.get(id).get("stats_count").getAsInt()).reversed());
        return page(f, ids);
    }

    private JsonElement actionReport(Map<String, String> f) {
        String action = f.get("action");
        if (!"click".equals(action) && !"progress".equals(action)) throw new Failure(BAD_PARAMS, "参数错误: action");
        JsonArray params;
        try {
            params = JsonParser.parseString(String.valueOf(f.get("params"))).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Failure(BAD_PARAMS, "参数错误: params");
        }
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            JsonObject s = story(p.get("book_id").getAsInt());
            p.addProperty("action", action);
            actions.add(p);
            // a click counts a read; a progress report moves the reading history
            if (action.equals("click")) s.addProperty("stats_count", s.get("stats_count").getAsInt() + 1);
            else read(id(s), p.get("index").getAsInt(), p.get("p_id").getAsInt(), p.get("action_time").getAsLong());
        }
        return null;
    }

    /** Page {@code page} (from 1) of {@code num} stories: {total, has_more, list}. */
    private JsonObject page(Map<String, String> f, List<Integer> ids) {
        int page = num(f, "page", 1), size = num(f, "num", 20);
        if (page < 1 || size < 1) throw new Failure(BAD_PARAMS, "参数错误: page/num");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) list.add(item(ids.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("total", ids.size());
        data.addProperty("has_more", page * size < ids.size());
        data.add("list", list);
        return data;
    }

    /** A story as the lists give it, with this server's favourite and reading state. */
    private JsonObject item(int id) {
        JsonObject s = stories.get(id), o = new JsonObject();
        for (String k : new String[] {"book_id", "title", "desc", "author", "category_id", "create_time", "stats_count"}) o.add(k, s.get(k));
        o.addProperty("category_name", categoryName.get(s.get("category_id").getAsInt()));
        o.addProperty("content_truncation", chapters(s).get(0).getAsJsonObject().getAsJsonArray("text").get(0).getAsString());
        o.addProperty("total", chapters(s).size());
        o.addProperty("cover_image", "");
        o.addProperty("favorite_state", favourites.containsKey(id) ? "1" : "2");
        if (favourites.containsKey(id)) o.addProperty("favorite_time", String.valueOf(favourites.get(id)));
        JsonObject h = history.get(id);
        if (h != null) for (String k : h.keySet()) o.add(k, h.get(k));
        return o;
    }
}
