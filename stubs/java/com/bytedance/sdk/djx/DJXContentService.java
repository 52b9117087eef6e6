// Part of the DJX short-drama SDK stand-in (see DJXSdk): the content service. The SDK asks
// ByteDance's server; this answers from the catalog stubs/resources/djx/dramas.json (on the class
// path), keeps history and favourites in memory for the user that login signed in (history when
// logged out apart; a favourite needs a login), and calls back on the main thread.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DJXContentService implements IDJXService {
    static final DJXContentService INSTANCE = new DJXContentService();
    private static final Gson GSON = new Gson();

    static final class Catalog {
        List<Long> recommend;
        List<DJXDrama> dramas;
    }

    private Catalog catalog;
    /** per user: drama id -> episode reached, least recent first */
    private final Map<String, LinkedHashMap<Long, Integer>> histories = new HashMap<>();
    /** per user: least recently added first */
    private final Map<String, LinkedHashSet<Long>> favourites = new HashMap<>();
    /** the signed ouid of the user signed in, or null */
    private String user;

    private LinkedHashMap<Long, Integer> history() {
        return histories.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private LinkedHashSet<Long> favourites() {
        return favourites.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }

    /** Reads the catalog once; returns null, or what went wrong. */
    synchronized String load() {
        if (catalog != null) return null;
        try (InputStream in = DJXContentService.class.getResourceAsStream("/djx/dramas.json")) {
            if (in == null) return "catalog djx/dramas.json not on the class path";
            catalog = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class);
            return null;
        } catch (Exception e) {
            return "catalog unreadable: " + e;
        }
    }

    /** The player reports each episode it plays. */
    synchronized void watched(long id, int index) {
        history().remove(id);
        history().put(id, index);
    }

    synchronized DJXDrama find(long id) {
        if (catalog != null) for (DJXDrama d : catalog.dramas) if (d.id == id) return copy(d);
        return null;
    }

    synchronized List<DJXDrama> recommended() {
        List<DJXDrama> out = new ArrayList<>();
        if (catalog == null) return out;
        for (Long id : catalog.recommend) out.add(find(id));
        for (DJXDrama d : catalog.dramas) if (!catalog.recommend.contains(d.id)) out.add(copy(d));
        return out;
    }

    private DJXDrama copy(DJXDrama d) {
        DJXDrama c = GSON.fromJson(GSON.toJson(d), DJXDrama.class);
        c.isFavor = favourites().contains(d.id);
        Integer seen = history().get(d.id);
        if (seen != null) c.index = seen;
        return c;
    }

    private <T> void success(IDJXCallback<T> cb, T data, boolean hasMore) {
        DJXOthers others = new DJXOthers();
        others.hasMore = hasMore;
        DJXSdk.MAIN.post(() -> cb.onSuccess(data, others));
    }

    private void error(IDJXCallback<?> cb, int code, String msg) {
        DJXSdk.MAIN.post(() -> cb.onError(DJXError.build(code, msg)));
    }

    private boolean notStarted(IDJXCallback<?> cb) {
        if (DJXSdk.isStartSuccess()) return false;
        error(cb, -1, "sdk not started");
        return true;
    }

    private void page(List<DJXDrama> all, int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        if (page < 1 || count < 1) {
            error(cb, -2, "bad page " + page + "/" + count);
            return;
        }
        int from = Math.min((page - 1) * count, all.size());
        int to = Math.min(from + count, all.size());
        success(cb, new ArrayList<>(all.subList(from, to)), to < all.size());
    }

    private synchronized List<DJXDrama> ids(Iterable<Long> ids) {
        List<DJXDrama> out = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = find(id);
            if (d != null) out.add(d);
        }
        return out;
    }

    private List<DJXDrama> all() {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : catalog.dramas) out.add(copy(d));
        return out;
    }

    @Override
    public synchronized void requestDramaCategoryList(IDJXCallback<List<String>> cb) {
        if (notStarted(cb)) return;
        LinkedHashSet<String> types = new LinkedHashSet<>();
        for (DJXDrama d : catalog.dramas) types.add(d.type);
        success(cb, new ArrayList<>(types), false);
    }

    @Override
    public synchronized void requestAllDrama(int page, int count, boolean oldestFirst, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        List<DJXDrama> all = all();
        Comparator<DJXDrama> byTime = Comparator.comparingLong(d -> d.createTime);
        all.sort(oldestFirst ? byTime : byTime.reversed());
        page(all, page, count, cb);
    }

    @Override
    public synchronized void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        page(recommended(), page, count, cb);
    }

    @Override
    public synchronized void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        List<DJXDrama> all = all();
        all.removeIf(d -> !d.type.equals(category));
        if (order == 1) all.sort(Comparator.comparingLong((DJXDrama d) -> d.createTime).reversed());
        page(all, page, count, cb);
    }

    @Override
    public synchronized void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        success(cb, ids(ids), false);
    }

    @Override
    public synchronized void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        if (query == null || query.trim().isEmpty()) {
            error(cb, -3, "empty query");
            return;
        }
        List<DJXDrama> all = all();
        all.removeIf(d -> isFuzzy ? !d.title.contains(query.trim()) : !d.title.equals(query.trim()));
        page(all, page, count, cb);
    }

    @Override
    public synchronized void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        recentFirst(history().keySet(), page, count, cb);
    }

    @Override
    public synchronized void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        if (notStarted(cb)) return;
        recentFirst(favourites(), page, count, cb);
    }

    /** ids are least recent first; pages them most recent first. */
    private void recentFirst(Iterable<Long> ids, int page, int count, IDJXCallback<List<DJXDrama>> cb) {
        List<DJXDrama> list = ids(ids);
        java.util.Collections.reverse(list);
        page(list, page, count, cb);
    }

    @Override
    public synchronized void favorDrama(long id, boolean favor, IDJXCallback<Object> cb) {
        if (notStarted(cb)) return;
        if (user == null) {
            error(cb, -6, "not logged in");
            return;
        }
        if (find(id) == null) {
            error(cb, -4, "no drama " + id);
            return;
        }
        favourites().remove(id);
        if (favor) favourites().add(id);
        success(cb, favor, false);
    }

    /** Signs the params with nonce and timestamp: the sorted query string plus its HMAC-SHA256. */
    @Override
    public String getSignString(String secureKey, String nonce, long timestamp, Map<String, String> params) {
        TreeMap<String, String> all = new TreeMap<>(params);
        all.put("nonce", nonce);
        all.put("timestamp", String.valueOf(timestamp));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            q.append(q.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secureKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(q.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return q + "&sign=" + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes a string from getSignString; the user is the signed ouid. */
    @Override
    public synchronized void login(String sign, IDJXCallback<DJXUser> cb) {
        if (notStarted(cb)) return;
        Map<String, String> fields = new TreeMap<>();
        for (String kv : sign == null ? new String[0] : sign.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) fields.put(kv.substring(0, i), kv.substring(i + 1));
        }
        if (!fields.containsKey("sign") || !fields.containsKey("nonce") || !fields.containsKey("ouid")) {
            error(cb, -5, "bad sign");
            return;
        }
        user = fields.get("ouid");
        DJXUser signedIn = new DJXUser();
        signedIn.ouid = user;
        success(cb, signedIn, false);
    }

    @Override
    public synchronized void logout(IDJXCallback<DJXUser> cb) {
        if (notStarted(cb)) return;
        user = null;
        success(cb, null, false);
    }

    @Override
    public synchronized boolean isLogin() {
        return user != null;
    }
}
