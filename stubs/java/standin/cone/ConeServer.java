/*
 * STAND-IN for the app's server behind https://api.service.example, which can't be had here.
 * It answers every path of z1.ConeApi and the payment event stream
 * (/api/payment/waitPayResult/{orderId}) from in-memory state seeded from
 * stubs/cone-server/seed.json, in the envelope {code, result, message} (code 200 = success).
 * Sign-in and payment are plain stand-ins: login takes the token "verified:<11-digit phone>" that
 * the phone-verification stand-in hands back for a verified phone; a payment stays unpaid (the
 * stream says so) until a test calls markPaid(orderId) in-process. See README.md.
 */
package standin.cone;

import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ConeServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ASSET = {"现金", "松果", "积分"};
    private static ConeServer shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private JsonObject seed;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, JsonObject> plays = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long nextId = 1;

    // ---- start and stop ----

    /** Starts a server with fresh state on a free port of the loopback interface. */
    public static ConeServer start() throws IOException {
        return new ConeServer();
    }

    /** Starts one server per JVM (once) and points the app at it through {@link ConeApiHolder#BASE_URL_PROPERTY}. */
    public static synchronized ConeServer startForApp() throws IOException {
        if (shared == null) shared = start();
        System.setProperty(ConeApiHolder.BASE_URL_PROPERTY, shared.url());
        return shared;
    }

    /** Standalone: prints the URL and serves until killed. Seed file: -Dcone.server.seed=PATH. */
    public static void main(String[] args) throws Exception {
        System.out.println("ConeServer listening on " + start().url());
        Thread.currentThread().join();
    }

    private ConeServer() throws IOException {
        String path = System.getProperty("cone.server.seed", "stubs/cone-server/seed.json");
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cone-server");
            t.setDaemon(true);
            return t;
        }));
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().getHostAddress();
        return "http://" + (a.getAddress() instanceof Inet6Address ? "[" + host + "]" : host) + ":" + a.getPort();
    }

    // ---- what only a test may do ----

    /** Marks an unpaid order paid: the buyer gets the shares and their points. */
    public synchronized void markPaid(String orderId) {
        settle(unpaid(orderId));
    }

    /** Cancels an unpaid order and gives back the cash part. */
    public synchronized void markCancelled(String orderId) {
        Order o = unpaid(orderId);
        o.status = 2;
        if (o.cashPaid.signum() > 0) credit(users.get(o.userId), 0, o.cashPaid, "订单取消退款");
        notifyAll();
    }

    private Order unpaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 0) throw new IllegalStateException("no unpaid order " + orderId);
        return o;
    }

    public synchronized int feedbackCount() {
        return feedback.size();
    }

    // ---- state ----

    private static final class User {
        long id, inviterId, exp;
        String phone, nickName, avatar, createTime, realName, idCardNum;
        int invitationCode;
        final BigDecimal[] bal = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        final Set<String> readNotices = new HashSet<>();
        final Set<LocalDate> signed = new HashSet<>();
        final Map<Long, LocalDate> tasksDone = new HashMap<>();
        LocalDate adDay;
        LocalDateTime closeAt;
        int adsToday;
        final List<JsonObject> records = new ArrayList<>(), accounts = new ArrayList<>(), withdrawals = new ArrayList<>();
        final Map<Long, Integer> holdings = new HashMap<>();
    }

    private static final class Order {
        String id, no, createTime;
        long userId, playId;
        int quantity, status;
        BigDecimal price, cashPaid;
    }

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("shortPlays")) plays.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(s.get("phone").getAsString(), s.get("invitationCode").getAsInt(), s.get("createTime").getAsString());
            u.nickName = s.get("nickName").getAsString();
            u.exp = s.get("exp").getAsLong();
            u.bal[0] = new BigDecimal(s.get("cash").getAsString());
            u.bal[1] = s.get("pinecone").getAsBigDecimal();
            u.bal[2] = s.get("points").getAsBigDecimal();
            u.realName = str(s, "realName");
            u.idCardNum = str(s, "idCardNum");
            if (s.has("inviter")) u.inviterId = byCode(s.get("inviter").getAsInt()).id;
            if (s.has("accounts")) for (JsonElement a : s.getAsJsonArray("accounts")) {
                JsonObject ac = a.getAsJsonObject();
                addAccount(u, ac.get("platformType").getAsInt(), ac.get("account").getAsString(), str(ac, "openId"), ac.get("createTime").getAsString());
            }
        }
    }

    private User newUser(String phone, int code, String createTime) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.invitationCode = code;
        u.createTime = createTime;
        u.nickName = "松果用户" + phone.substring(phone.length() - 4);
        u.avatar = "https://img.service.example/avatar/default.png";
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byCode(int code) {
        for (User u : users.values()) if (u.invitationCode == code) return u;
        return null;
    }

    private String issueToken(User u) {
        String t = "at-" + UUID.randomUUID();
        tokens.put(t, u.id);
        return t;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** Adds amount (may be negative) to one balance (0 cash, 1 pinecones, 2 points) with a record. */
    private void credit(User u, int asset, BigDecimal amount, String title) {
        u.bal[asset] = u.bal[asset].add(amount);
        JsonObject r = obj("title", title, "time", now(), "amount", plain(amount), "balance", asset == 0 ? money(u.bal[0]) : plain(u.bal[asset]));
        r.addProperty("asset", asset);
        u.records.add(0, r);
    }

    /** RewardType value (0 pinecone, 1 cash, 2 points) to balance index. */
    private static int asset(int rewardType) {
        return rewardType == 0 ? 1 : rewardType == 1 ? 0 : 2;
    }

    private void addAccount(User u, int platform, String account, String openId, String time) {
        JsonObject a = obj("account", account, "createTime", time, "updateTime", time, "createUserName", u.nickName, "openId", openId == null ? "" : openId);
        a.addProperty("createUserId", u.id);
        a.addProperty("id", nextId++);
        a.addProperty("isDelete", false);
        a.addProperty("platformType", platform);
        u.accounts.add(a);
    }

    private void settle(Order o) {
        User u = users.get(o.userId);
        JsonObject p = plays.get(o.playId);
        o.status = 1;
        u.holdings.merge(o.playId, o.quantity, Integer::sum);
        p.addProperty("sharesSold", p.get("sharesSold").getAsInt() + o.quantity);
        credit(u, 2, p.get("points").getAsBigDecimal().multiply(BigDecimal.valueOf(o.quantity)), "购买短剧份额");
        u.exp += 10;
        notifyAll();
    }

    // ---- HTTP ----

    private static final class ApiError extends Exception {
        final int code;
        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Req {
        HttpExchange ex;
        Matcher m;
        User user;
        JsonObject body = new JsonObject();
        byte[] raw;
        final Map<String, String> query = new HashMap<>();

        String s(String k) throws ApiError {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) throw new ApiError(400, "缺少参数 " + k);
            return e.getAsString();
        }
    }

    private interface Handler {
        Object handle(Req r) throws ApiError, IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, !path.startsWith("/api/auth/"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(path);
                if (!rt.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Req r = new Req();
                r.ex = ex;
                r.m = m;
                r.raw = ex.getRequestBody().readAllBytes();
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    r.query.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (r.raw.length > 0 && type != null && type.startsWith("application/json")) {
                    r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                Object result;
                try {
                    synchronized (this) {
                        if (rt.auth) r.user = authorize(ex);
                    }
                    if (rt.handler == null) {
                        waitPayResult(r);
                        return;
                    }
                    synchronized (this) {
                        result = rt.handler.handle(r);
                    }
                } catch (ApiError e) {
                    send(ex, 200, envelope(e.code, null, e.getMessage()));
                    return;
                }
                send(ex, 200, envelope(200, result, null));
                return;
            }
            send(ex, 404, envelope(404, null, "接口不存在: " + path));
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, null, String.valueOf(e)));
        }
    }

    private User authorize(HttpExchange ex) throws ApiError {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        Long id = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7)) : null;
        if (id == null || !users.containsKey(id)) throw new ApiError(401, "请先登录");
        return users.get(id);
    }

    private String envelope(int code, Object result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("result", gson.toJsonTree(result));
        o.addProperty("message", message);
        return gson.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    /** The user's invitation link, in the form ShareActivity's intent filter takes (a link that opens the app, not a call). */
    private static String invite(Req r) {
        return "https://api.service.example/invite?code=" + r.user.invitationCode;
    }

    // ---- the API ----

    private void routes() {
        on("GET", "/api/auth/authToken", r -> "auth-" + UUID.randomUUID());
        on("POST", "/api/auth/login", this::login);
        // the app's switches, read at launch before any login: the seed's appConfig
        routes.add(new Route("GET", "/api/app/initConfig", false, r -> seed.get("appConfig")));
        on("GET", "/api/user/info", r -> userInfo(r.user));
        on("GET", "/api/user/levelTips", r -> levelTips(r.user));
        on("POST", "/api/notice/read", r -> {
            String id = r.s("id");
            boolean known = false;
            for (JsonElement n : seed.getAsJsonArray("notices")) known |= n.getAsJsonObject().get("id").getAsString().equals(id);
            if (!known) throw new ApiError(404, "通知不存在");
            r.user.readNotices.add(id);
            return true;
        });
        on("GET", "/api/user/checkCode", r -> obj("imageUrl", "data:image/png;base64," + checkCodeImage(r.user.invitationCode), "url", invite(r)));
        on("POST", "/api/user/realName", r -> {
            String name = r.s("realName"), id = r.s("idCardNum");
            if (r.user.realName != null) throw new ApiError(4003, "已实名认证");
            if (name.trim().length() < 2 || !id.matches("\\d{17}[\\dXx]")) throw new ApiError(4002, "姓名或身份证号有误");
            r.user.realName = name.trim();
            r.user.idCardNum = id.toUpperCase();
            return true;
        });
        on("POST", "/api/user/invitationCode", this::fillInvitationCode);
        on("GET", "/api/user/assets", r -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", r.user.bal[i]);
                o.addProperty("type", i);
                a.add(o);
            }
            return a;
        });
        on("POST", "/api/user/closure", this::closure);
        on("GET", "/api/welfare/tasks", r -> welfareTasks(r.user));
        on("POST", "/api/task/submit", this::submitTask);
        on("POST", "/api/task/signIn", r -> signIn(r.user));
        on("GET", "/api/income/summary", r -> {
            JsonObject o = obj("cash", money(r.user.bal[0]), "points", plain(r.user.bal[2]));
            o.addProperty("pinecone", r.user.bal[1].longValue());
            return o;
        });
        on("GET", "/api/income/records", r -> {
            int type = Integer.parseInt(r.query.getOrDefault("type", "0"));
            JsonArray a = new JsonArray();
            for (JsonObject rec : r.user.records) if (rec.get("asset").getAsInt() == type) a.add(rec);
            return a;
        });
        on("GET", "/api/income/points", r -> pointInfo(r.user));
        on("POST", "/api/income/points/withdraw", r -> {
            BigDecimal n;
            try {
                n = new BigDecimal(r.s("points"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "积分数量有误");
            }
            if (n.signum() <= 0 || n.compareTo(r.user.bal[2]) > 0) throw new ApiError(4009, "积分不足");
            credit(r.user, 2, n.negate(), "积分兑换现金");
            credit(r.user, 0, n.multiply(new BigDecimal(seed.get("pointValue").getAsString())), "积分兑换");
            return true;
        });
        on("GET", "/api/withdrawal/info", r -> {
            JsonArray opts = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("withdrawalOptions")) {
                BigDecimal v = e.getAsBigDecimal();
                JsonObject o = obj("amount", plain(v), "label", plain(v) + "元");
                o.addProperty("eligible", r.user.bal[0].compareTo(v) >= 0);
                opts.add(o);
            }
            JsonObject o = obj("balance", money(r.user.bal[0]));
            o.add("options", opts);
            return o;
        });
        on("POST", "/api/withdrawal/payOut", this::payOut);
        on("GET", "/api/payout/records", r -> r.user.withdrawals);
        on("GET", "/api/payout/accounts", r -> r.user.accounts);
        on("POST", "/api/payout/account", this::setAccount);
        on("GET", "/api/team/info", r -> team(r.user));
        on("POST", "/api/share", r -> {
            int play = r.body.has("shortPlayId") ? r.body.get("shortPlayId").getAsInt() : 0;
            String url = invite(r) + (play > 0 ? "&skit=" + play + "&index=" + r.s("index") : "");
            JsonObject o = obj("textContent", "我在松果短剧看好剧，填我的邀请码 " + r.user.invitationCode + " 一起领松果：", "url", url);
            o.addProperty("target", 0);
            return o;
        });
        on("POST", "/api/file/upload", this::upload);
        on("POST", "/api/feedback", this::postFeedback);
        on("GET", "/api/shortplay/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : plays.values()) a.add(shares(r.user, p));
            return a;
        });
        on("GET", "/api/shortplay/mine", this::mySkits);
        on("POST", "/api/shortplay/order", this::createOrder);
        on("GET", "/api/shortplay/orders", r -> {
            JsonArray a = new JsonArray();
            for (Order o : orders.values()) if (o.userId == r.user.id) a.add(order(o));
            return a;
        });
        on("POST", "/api/payment/pay", r -> {
            Order o = ownOrder(r.user, r.s("orderId"));
            if (o.status != 0) throw new ApiError(4021, o.status == 1 ? "订单已支付" : "订单已关闭");
            return obj("qr_code", "cone-pay:" + o.no);
        });
        on("GET", "/api/payment/waitPayResult/([^/]+)", null); // the event stream: waitPayResult
    }

    private Object login(Req r) throws ApiError {
        String token = r.s("token");
        if (!token.matches("verified:1\\d{10}")) throw new ApiError(4001, "登录凭证无效");
        String phone = token.substring("verified:".length());
        User u = byPhone(phone);
        if (u != null && u.closeAt != null && u.closeAt.isBefore(LocalDateTime.now())) {
            users.remove(u.id);
            u = null;
        }
        if (u != null) u.closeAt = null; // signing in before the closure time keeps the account
        if (u == null) {
            int code = 100001;
            for (User x : users.values()) code = Math.max(code, x.invitationCode + 1);
            u = newUser(phone, code, now());
            int invite = r.body.has("inviteCode") ? r.body.get("inviteCode").getAsInt() : 0;
            User inviter = invite == 0 ? null : byCode(invite);
            if (inviter != null) {
                u.inviterId = inviter.id;
                credit(inviter, 1, BigDecimal.valueOf(100), "邀请好友");
            }
        }
        JsonObject o = obj("id", String.valueOf(u.id), "accessToken", issueToken(u), "refreshToken", "rt-" + UUID.randomUUID());
        o.add("userInfo", userInfo(u));
        return o;
    }

    private JsonObject userInfo(User u) {
        JsonObject level = level(u);
        JsonArray notices = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject s = e.getAsJsonObject();
            String id = s.get("id").getAsString(), t = s.get("createTime").getAsString();
            JsonObject n = obj("id", id, "title", s.get("title").getAsString(), "content", s.get("content").getAsString(), "createTime", t,
                    "publicTime", t, "updateTime", t, "cancelTime", "", "createUserId", "1", "createUserName", "运营", "publicOrgId", "1",
                    "publicOrgName", "松果短剧", "publicUserId", "1", "publicUserName", "运营", "updateUserId", "1", "updateUserName", "运营");
            n.addProperty("status", 1);
            n.addProperty("type", 0);
            n.addProperty("readStatus", u.readNotices.contains(id) ? 1 : 0);
            notices.add(n);
        }
        JsonObject o = obj("account", u.phone, "avatar", u.avatar, "createTime", u.createTime, "id", String.valueOf(u.id),
                "invitationCode", String.valueOf(u.invitationCode), "levelIcon", level.get("iconUrl").getAsString(),
                "levelName", level.get("name").getAsString(), "phone", u.phone, "nickName", u.nickName,
                "realName", u.realName, "idCardNum", u.idCardNum, "ouid", "ouid-" + u.id);
        o.addProperty("fillInvitationCode", u.inviterId == 0); // the app reads it as "may still enter a code"
        o.add("noticeList", notices);
        return o;
    }

    /** The highest seeded level whose exp the user has reached. */
    private JsonObject level(User u) {
        JsonObject cur = null;
        for (JsonElement e : seed.getAsJsonArray("levels")) if (e.getAsJsonObject().get("exp").getAsLong() <= u.exp) cur = e.getAsJsonObject();
        return cur;
    }

    private JsonObject levelTips(User u) {
        JsonArray levels = seed.getAsJsonArray("levels");
        JsonObject cur = level(u), next = cur;
        for (JsonElement e : levels) if (e.getAsJsonObject().get("exp").getAsLong() > u.exp) { next = e.getAsJsonObject(); break; }
        long curExp = cur.get("exp").getAsLong();
        JsonObject o = new JsonObject();
        o.add("currentLevel", levelJson(cur, next == cur));
        o.add("nextLevel", levelJson(next, next == cur));
        o.addProperty("currentExp", u.exp - curExp);
        o.addProperty("expNeeded", next == cur ? 0 : next.get("exp").getAsLong() - u.exp);
        return o;
    }

    private static JsonObject levelJson(JsonObject l, boolean max) {
        JsonObject o = obj("name", l.get("name").getAsString(), "iconUrl", l.get("iconUrl").getAsString());
        o.addProperty("level", l.get("level").getAsInt());
        o.addProperty("maxLevel", max);
        return o;
    }

    private static String checkCodeImage(int code) throws IOException {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.fillRect(0, 0, 120, 40);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(String.valueOf(code), 30, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Object fillInvitationCode(Req r) throws ApiError {
        User u = r.user, inviter = byCode(Integer.parseInt(r.s("code")));
        if (u.inviterId != 0) throw new ApiError(4004, "已填写过邀请码");
        if (inviter == null) throw new ApiError(4005, "邀请码不存在");
        if (inviter == u) throw new ApiError(4006, "不能填写自己的邀请码");
        u.inviterId = inviter.id;
        credit(u, 1, BigDecimal.valueOf(50), "填写邀请码");
        credit(inviter, 1, BigDecimal.valueOf(100), "邀请好友");
        JsonObject o = new JsonObject();
        o.addProperty("hasReward", true);
        o.addProperty("rewardAmount", 50);
        o.addProperty("rewardType", 0);
        return o;
    }

    private Object closure(Req r) {
        boolean force = r.body.has("force") && r.body.get("force").getAsBoolean();
        boolean assets = false;
        for (BigDecimal b : r.user.bal) assets |= b.signum() > 0;
        JsonObject o = new JsonObject();
        o.addProperty("hasAssets", assets);
        if (assets && !force) {
            o.addProperty("success", false);
            o.addProperty("errorMessage", "账号还有资产，请确认后注销");
            o.addProperty("cancellationTime", "");
            return o;
        }
        r.user.closeAt = LocalDateTime.now().plusDays(7); // closes then, unless the user signs in before
        tokens.values().removeIf(id -> id == r.user.id);
        o.addProperty("success", true);
        o.add("errorMessage", null);
        o.addProperty("cancellationTime", r.user.closeAt.format(TIME));
        return o;
    }

    /** Index in the 7-day sign-in cycle of today: days signed in a row before today, mod 7. */
    private static int signDay(User u) {
        int n = 0;
        for (LocalDate d = LocalDate.now().minusDays(1); u.signed.contains(d); d = d.minusDays(1)) n++;
        return n % 7;
    }

    private JsonArray welfareTasks(User u) {
        LocalDate today = LocalDate.now();
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int type = t.get("type").getAsInt();
            boolean done = today.equals(u.tasksDone.get(t.get("id").getAsLong()));
            if (type == 0) {
                done = u.signed.contains(today);
                LocalDate start = today.minusDays(signDay(u));
                JsonArray days = new JsonArray();
                JsonArray rewards = seed.getAsJsonArray("signInRewards");
                for (int i = 0; i < 7; i++) {
                    JsonObject rw = rewards.get(i).getAsJsonObject();
                    JsonObject d = obj("date", start.plusDays(i).toString(), "label", "第" + (i + 1) + "天");
                    d.add("rewardType", rw.get("rewardType"));
                    d.add("amount", rw.get("amount"));
                    d.addProperty("signed", u.signed.contains(start.plusDays(i)));
                    days.add(d);
                }
                t.add("days", days);
            } else if (type == 4) {
                int count = today.equals(u.adDay) ? u.adsToday : 0;
                t.addProperty("done", count);
                done = count >= t.get("limit").getAsInt();
            }
            t.addProperty("status", done ? 1 : 0);
            a.add(t);
        }
        return a;
    }

    private Object submitTask(Req r) throws ApiError {
        long id = Long.parseLong(r.s("taskId"));
        int type = Integer.parseInt(r.s("type"));
        JsonObject task = null;
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsLong() == id && t.get("type").getAsInt() == type) task = t;
        }
        if (task == null) throw new ApiError(404, "任务不存在");
        if (type == 0) throw new ApiError(4007, "请通过签到完成");
        User u = r.user;
        LocalDate today = LocalDate.now();
        boolean reward;
        if (type == 4) {
            if (!today.equals(u.adDay)) { u.adDay = today; u.adsToday = 0; }
            reward = u.adsToday < task.get("limit").getAsInt();
            if (reward) u.adsToday++;
        } else {
            reward = !today.equals(u.tasksDone.get(id));
            u.tasksDone.put(id, today);
        }
        int rewardType = task.get("rewardType").getAsInt();
        BigDecimal amount = reward ? task.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
        if (reward) {
            credit(u, asset(rewardType), amount, task.get("title").getAsString());
            u.exp += 10;
        }
        JsonObject o = new JsonObject();
        o.addProperty("rewarded", reward);
        o.addProperty("rewardType", rewardType);
        o.addProperty("amount", amount);
        return o;
    }

    private Object signIn(User u) throws ApiError {
        LocalDate today = LocalDate.now();
        if (u.signed.contains(today)) throw new ApiError(4008, "今日已签到");
        int day = signDay(u);
        JsonObject rw = seed.getAsJsonArray("signInRewards").get(day).getAsJsonObject();
        int type = rw.get("rewardType").getAsInt();
        credit(u, asset(type), rw.get("amount").getAsBigDecimal(), "签到");
        u.signed.add(today);
        u.exp += 5;
        JsonObject o = obj("rewardExtra", "连续签到第" + (day + 1) + "天");
        o.addProperty("rewardType", type);
        o.add("rewardAmount", rw.get("amount"));
        return o;
    }

    private Object pointInfo(User u) {
        BigDecimal value = new BigDecimal(seed.get("pointValue").getAsString());
        JsonObject account = obj("points", plain(u.bal[2]), "cash", money(u.bal[2].multiply(value)));
        account.addProperty("canWithdraw", u.bal[2].signum() > 0);
        JsonArray logs = new JsonArray();
        for (JsonObject rec : u.records) {
            if (rec.get("asset").getAsInt() == 2) logs.add(obj("title", rec.get("title").getAsString(), "amount", rec.get("amount").getAsString(),
                    "balance", rec.get("balance").getAsString(), "createTime", rec.get("time").getAsString()));
        }
        JsonArray books = new JsonArray();
        books.add(obj("billDate", LocalDate.now().toString(), "price", plain(value)));
        JsonObject o = obj("pointValue", plain(value));
        o.add("account", account);
        o.add("logs", logs);
        o.add("valuePoolDayBooks", books);
        return o;
    }

    private Object payOut(Req r) throws ApiError {
        User u = r.user;
        long accountId = Long.parseLong(r.s("withdrawalAccountId"));
        JsonObject account = null;
        for (JsonObject a : u.accounts) if (a.get("id").getAsLong() == accountId) account = a;
        if (account == null) throw new ApiError(4010, "提现账号不存在");
        if (u.realName == null) throw new ApiError(4011, "请先实名认证");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(4012, "提现金额无效");
        }
        boolean offered = false;
        for (JsonElement e : seed.getAsJsonArray("withdrawalOptions")) offered |= e.getAsBigDecimal().compareTo(amount) == 0;
        if (!offered) throw new ApiError(4012, "提现金额无效");
        if (u.bal[0].compareTo(amount) < 0) throw new ApiError(4013, "余额不足");
        credit(u, 0, amount.negate(), "提现");
        String t = now();
        JsonObject w = obj("applyTime", t, "createTime", t, "createUserName", u.nickName, "processTime", "", "remark", "");
        w.add("failReason", null);
        w.addProperty("id", nextId++);
        w.addProperty("createUserId", u.id);
        w.addProperty("actualAmount", amount);
        w.addProperty("handlingFee", 0);
        w.addProperty("status", 0);
        w.addProperty("withdrawalAccountId", accountId);
        w.addProperty("withdrawalAmount", amount);
        w.add("withdrawalChannel", account.get("platformType"));
        u.withdrawals.add(0, w);
        return true;
    }

    private Object setAccount(Req r) throws ApiError {
        String account = r.s("account").trim();
        int platform = Integer.parseInt(r.s("platformType"));
        if (platform != 1 && platform != 2) throw new ApiError(4014, "不支持的提现平台");
        if (account.isEmpty()) throw new ApiError(4014, "请填写账号");
        for (JsonObject a : r.user.accounts) {
            if (a.get("platformType").getAsInt() != platform) continue;
            LocalDateTime updated = LocalDateTime.parse(a.get("updateTime").getAsString(), TIME);
            if (updated.isAfter(LocalDateTime.now().minusDays(30))) throw new ApiError(4015, "30天内只能修改一次");
            a.addProperty("account", account);
            a.addProperty("openId", str(r.body, "openId") == null ? "" : str(r.body, "openId"));
            a.addProperty("updateTime", now());
            return true;
        }
        addAccount(r.user, platform, account, str(r.body, "openId"), now());
        return true;
    }

    private Object team(User u) {
        JsonArray members = new JsonArray();
        int today = 0;
        for (User x : users.values()) {
            if (x.inviterId != u.id) continue;
            members.add(obj("avatar", x.avatar, "nickName", x.nickName, "signupTime", x.createTime));
            if (x.createTime.startsWith(LocalDate.now().toString())) today++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("dailyPromotionCount", today);
        o.add("invitedMembers", members);
        o.addProperty("promotionCount", members.size());
        return o;
    }

    /** Takes the multipart part named "File" and keeps its bytes under a new id. */
    private Object upload(Req r) throws ApiError {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) throw new ApiError(400, "需要 multipart 请求");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"File\"")) continue;
            String content = part.substring(split + 4, part.length() - 2);
            String id = UUID.randomUUID().toString();
            files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            return obj("id", id);
        }
        throw new ApiError(400, "缺少文件 File");
    }

    private Object postFeedback(Req r) throws ApiError {
        String content = r.s("content").trim();
        if (content.isEmpty()) throw new ApiError(4016, "请填写反馈内容");
        if (content.length() > 300) throw new ApiError(4017, "反馈内容不能超过300字");
        if (r.body.has("images") && !r.body.get("images").isJsonNull()) {
            for (JsonElement e : r.body.getAsJsonArray("images")) {
                if (!files.containsKey(e.getAsJsonObject().get("uuid").getAsString())) throw new ApiError(4018, "图片不存在");
            }
        }
        JsonObject f = r.body.deepCopy();
        f.addProperty("userId", r.user.id);
        feedback.add(f);
        return true;
    }

    private JsonObject playOf(long id) throws ApiError {
        JsonObject p = plays.get(id);
        if (p == null) throw new ApiError(404, "短剧不存在");
        return p;
    }

    private JsonObject shares(User u, JsonObject p) {
        long id = p.get("id").getAsLong();
        int held = u.holdings.getOrDefault(id, 0);
        JsonObject o = new JsonObject();
        o.addProperty("shortPlayId", id);
        o.addProperty("purchased", held > 0);
        for (String k : new String[]{"portion", "sharesSold", "unitPrice", "points", "cashAmount"}) o.add(k, p.get(k));
        o.addProperty("holdPortion", String.valueOf(held));
        o.addProperty("earnings", money(p.get("cashAmount").getAsBigDecimal().multiply(BigDecimal.valueOf(held))));
        return o;
    }

    private Object mySkits(Req r) {
        int page = Integer.parseInt(r.query.getOrDefault("page", "1")), size = Integer.parseInt(r.query.getOrDefault("pageSize", "10"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : plays.values()) if (r.user.holdings.getOrDefault(p.get("id").getAsLong(), 0) > 0) all.add(shares(r.user, p));
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.add("items", items);
        o.addProperty("hasNextPage", page * size < all.size());
        return o;
    }

    private Object createOrder(Req r) throws ApiError {
        User u = r.user;
        JsonObject p = playOf(Long.parseLong(r.s("shortPlayId")));
        int qty;
        try {
            qty = Integer.parseInt(r.s("quantity"));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1) throw new ApiError(4019, "购买份数有误");
        if (qty > p.get("portion").getAsInt() - p.get("sharesSold").getAsInt()) throw new ApiError(4020, "剩余份额不足");
        Order o = new Order();
        o.id = "o" + nextId++;
        o.no = LocalDate.now().toString().replace("-", "") + o.id.substring(1);
        o.userId = u.id;
        o.playId = p.get("id").getAsLong();
        o.quantity = qty;
        o.createTime = now();
        o.price = p.get("unitPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(qty));
        boolean useCash = r.body.has("useCash") && r.body.get("useCash").getAsBoolean();
        o.cashPaid = useCash ? o.price.min(u.bal[0]) : BigDecimal.ZERO;
        if (o.cashPaid.signum() > 0) credit(u, 0, o.cashPaid.negate(), "购买短剧份额");
        orders.put(o.id, o);
        if (o.price.compareTo(o.cashPaid) == 0) settle(o);
        return order(o);
    }

    private Order ownOrder(User u, String id) throws ApiError {
        Order o = orders.get(id);
        if (o == null || o.userId != u.id) throw new ApiError(404, "订单不存在");
        return o;
    }

    private JsonObject order(Order o) {
        JsonObject p = plays.get(o.playId);
        JsonObject j = obj("orderId", o.id, "orderNo", o.no, "title", p.get("title").getAsString(), "coverImage", p.get("coverImage").getAsString(),
                "payData", "cone-pay:" + o.no, "createTime", o.createTime);
        j.addProperty("shortPlayId", o.playId);
        j.addProperty("quantity", o.quantity);
        j.addProperty("price", o.price);
        j.addProperty("amount", o.price.subtract(o.cashPaid));
        j.addProperty("cashPaid", o.cashPaid);
        j.addProperty("points", p.get("points").getAsBigDecimal().multiply(BigDecimal.valueOf(o.quantity)));
        j.addProperty("status", o.status);
        return j;
    }

    /**
     * The payment event stream: one event (a BaseResult of the PaymentStatus value) now and every
     * 2 s while unpaid; the final status closes it.
     */
    private void waitPayResult(Req r) throws IOException {
        Order o;
        synchronized (this) {
            o = orders.get(r.m.group(1));
            if (o == null || o.userId != r.user.id) {
                send(r.ex, 404, envelope(404, null, "订单不存在"));
                return;
            }
        }
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        r.ex.sendResponseHeaders(200, 0);
        try (OutputStream out = r.ex.getResponseBody()) {
            while (true) {
                int status;
                synchronized (this) {
                    status = o.status;
                }
                out.write(("event: payResult\ndata: " + envelope(200, status, null) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (status != 0) return;
                synchronized (this) {
                    if (o.status == 0) wait(2000);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException gone) {
            // the client stopped waiting
        }
    }
}
