// Backend stand-in (not the real backend): the couple chat's own endpoints (v1/secret_chats...): each user's chat
// settings, the sticker sets (a plain emoji set, the hot sets, the user's custom stickers), the chat backgrounds
// (unlocked with L-coins, VIP price cut), the chat backups the app uploads, reports, and online records.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Resource;
import server.Store.Space;

/**
 * Each chat endpoint and two upload callbacks are registered on the shared router in the
 * constructor, and per-account chat state is kept in an in-memory map, created on first use and
 * lost when the process ends. Handlers are synchronized on this instance, and most start with
 * paired(), which asks the couple routes for the caller's space before anything is read or
 * changed. VIP checks compare the space's expiry with Store.now(). Any change to the custom
 * stickers increments a counter that info() reports as that set's version. Background pictures are
 * drawn as single-colour PNGs and stored again on every request that lists them.
 */
final class ChatRoutes {
    /** Sticker set ids and their types: 1 the plain emoji, 2 hot emoji, 3 hot stickers, 4 the user's own. */
    static final int EMOJI = 1, HOT_EMOJI = 2, HOT_STICKERS = 3, CUSTOM = 4;
    static final List<String> EMOJIS = List.of("😀", "😂", "😍", "😘", "😭", "😡", "👍", "🙏", "❤️", "🌹", "🎉", "😴");
    /** The background catalogue: id, name, L-coin price, placeholder colour. */
    static final Object[][] BACKGROUNDS = {{1, "星空", 0, 0x1B2A4A}, {2, "海边", 60, 0x4FA3D9}, {3, "樱花", 120, 0xF4B6C8}};
    /** The VIP price, in tenths of the full price (8: 20% off), as the app shows and computes it. */
    static final int VIP_DISCOUNT = 8;

    private static final class ChatUser {
        String coupleNickname;
        boolean blacklist, onlineRemind, pushDetail;
        int backgroundId = -1;
        final Set<Integer> unlocked = new HashSet<>();
        /** Custom sticker id → its picture, first shown first. */
        final LinkedHashMap<Integer, Map<String, Object>> stickers = new LinkedHashMap<>();
        int stickersVersion;
        /** Each online report: created_at (seconds) and location. */
        final List<Map<String, Object>> onlines = new ArrayList<>();
        final List<Map<String, Object>> backups = new ArrayList<>();
        int reports;
    }

    private final StubServer server;
    private final Store store;
    private final Map<Integer, ChatUser> users = new HashMap<>();

    ChatRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v1/secret_chats", this::info);
        r.patch("v1/secret_chats", this::settings);
        r.post("v1/secret_chats/flagging", q -> { user(paired(q)).reports++; return null; });
        r.get("v1/secret_chats/stickers/{id}", this::stickers);
        r.post("v1/secret_chats/stickers/items", this::saveSticker);
        r.delete("v1/secret_chats/stickers/items", this::deleteStickers);
        r.post("v1/secret_chats/stickers/items/orders", this::orderStickers);
        r.get("v1/secret_chats/backgrounds", this::backgrounds);
        r.post("v1/secret_chats/backgrounds/{id}/receptions", this::unlock);
        r.post("v1/secret_chats/backgrounds/{id}/uses", this::use);
        r.get("v1/secret_chats/backups", this::backups);
        r.post("v1/users/onlines", this::reportOnline);
        r.get("v1/users/onlines", this::onlineRecords);
        server.uploads.onUploaded.put("secret_chat_backups", (g, res) -> backupUploaded(g, res));
        server.uploads.onUploaded.put("sticker_item_images", (g, res) -> stickerUploaded(g, res));
    }

    /** The user's chat state; an empty one for a partner that is gone. */
    private synchronized ChatUser user(Account a) {
        return a == null ? new ChatUser() : users.computeIfAbsent(a.id, k -> new ChatUser());
    }

    /** The signed-in user, once paired (CoupleRoutes answers 40301 otherwise). */
    private Account paired(Req q) {
        Account me = q.user();
        server.couples.space(me);
        return me;
    }

    private boolean vip(Account a) {
        Space s = a.spaceId == null ? null : store.spaces.get(a.spaceId);
        return s != null && s.vipExpiredAt != null && s.vipExpiredAt > Store.now();
    }

    /** A background's picture: a plain placeholder of one colour per background, stored like an upload. */
    private Map<String, Object> picture(String name, int rgb) {
        String key = "chat/" + name + ".png";
        try {
            BufferedImage image = new BufferedImage(75, 133, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 75, 133);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            server.uploads.put(key, png.toByteArray(), "image/png");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Resource r = new Resource();
        r.url = server.baseUrl() + UploadRoutes.BUCKET + "/" + key;
        r.width = 750;
        r.height = 1334;
        r.contentType = "image/png";
        return Store.resourceBean(r);
    }

    private synchronized Object info(Req q) {
        Account me = paired(q);
        ChatUser u = user(me), partner = user(store.partner(me));
        Object background = null;
        for (Object[] b : BACKGROUNDS) {
            if ((int) b[0] == u.backgroundId) background = Store.map("id", b[0], "show_image", picture("bg_" + b[0], (int) b[3]));
        }
        List<Object> sets = new ArrayList<>();
        for (int type = EMOJI; type <= CUSTOM; type++) {
            sets.add(Store.map("id", type, "type", type, "version", String.valueOf(type == CUSTOM ? u.stickersVersion : 1)));
        }
        return Store.map("secret_chat_background", background, "secret_chat_background_list_version", 1,
                "secret_chat_couple_nickname", u.coupleNickname, "secret_chat_stickers", sets,
                "couple_online_remind", u.onlineRemind, "couple_on_period", false,
                "secret_chat_couple_blacklist", partner.blacklist, "push_detail_switch", u.pushDetail,
                "blacklist_switch", u.blacklist);
    }

    private synchronized Object settings(Req q) {
        Account me = paired(q);
        ChatUser u = user(me);
        JsonObject b = q.json();
        if (has(b, "blacklist_switch")) u.blacklist = b.get("blacklist_switch").getAsBoolean();
        if (has(b, "push_detail_switch")) u.pushDetail = b.get("push_detail_switch").getAsBoolean();
        if (has(b, "couple_nickname")) u.coupleNickname = b.get("couple_nickname").getAsString();
        if (has(b, "couple_online_remind")) {
            if (!vip(me)) throw new ApiError(403, "开通会员后才能使用");
            u.onlineRemind = b.get("couple_online_remind").getAsBoolean();
        }
        return null;
    }

    private static boolean has(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e != null && !e.isJsonNull();
    }

    private synchronized Object stickers(Req q) {
        ChatUser u = user(paired(q));
        int id = Integer.parseInt(q.params.get("id"));
        List<Object> items = new ArrayList<>();
        if (id == EMOJI) {
            items.addAll(EMOJIS);
        } else if (id == CUSTOM) {
            for (Map.Entry<Integer, Map<String, Object>> e : u.stickers.entrySet()) {
                items.add(Store.map("id", e.getKey(), "image", e.getValue()));
            }
        } else if (id != HOT_EMOJI && id != HOT_STICKERS) {
            throw new ApiError(404, "表情不存在");
        }
        return Store.map("secret_chat_sticker", Store.map("items", items, "sticker_type", id));
    }

    private synchronized Object saveSticker(Req q) {
        ChatUser u = user(paired(q));
        String url = q.json().get("url").getAsString();
        for (Map<String, Object> image : u.stickers.values()) {
            if (url.equals(image.get("url"))) throw new ApiError(200, 471, "这个表情已经添加过了哦");
        }
        if (u.stickers.size() >= 300) throw new ApiError(200, 40801, "添加的表情已达上限，请先整理表情");
        Map<String, Object> image = null;
        for (Resource r : store.resources.values()) if (url.equals(r.url)) image = Store.resourceBean(r);
        if (image == null) image = Store.map("url", url, "thumb", url);
        u.stickers.put(store.nextId(), image);
        u.stickersVersion++;
        return null;
    }

    /** A picture uploaded from the sticker screen joins the user's own stickers (the app then reloads them). */
    private synchronized Object stickerUploaded(UploadRoutes.Grant g, Resource res) {
        ChatUser u = user(store.accounts.get(g.userId));
        if (u.stickers.size() >= 300) throw new ApiError(200, 40801, "添加的表情已达上限，请先整理表情");
        u.stickers.put(store.nextId(), Store.resourceBean(res));
        u.stickersVersion++;
        return Store.resourceBean(res);
    }

    private List<Integer> ids(Req q) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : q.json().getAsJsonArray("ids")) ids.add(e.getAsInt());
        return ids;
    }

    private synchronized Object deleteStickers(Req q) {
        ChatUser u = user(paired(q));
        for (Integer id : ids(q)) u.stickers.remove(id);
        u.stickersVersion++;
        return null;
    }

    /** The given stickers move to the front, in the given order. */
    private synchronized Object orderStickers(Req q) {
        ChatUser u = user(paired(q));
        LinkedHashMap<Integer, Map<String, Object>> ordered = new LinkedHashMap<>();
        for (Integer id : ids(q)) if (u.stickers.containsKey(id)) ordered.put(id, u.stickers.get(id));
        ordered.putAll(u.stickers);
        u.stickers.clear();
        u.stickers.putAll(ordered);
        u.stickersVersion++;
        return null;
    }

    private synchronized Object backgrounds(Req q) {
        Account me = paired(q);
        ChatUser u = user(me);
        List<Object> list = new ArrayList<>();
        for (Object[] b : BACKGROUNDS) {
            int id = (int) b[0], cost = (int) b[2];
            list.add(Store.map("id", id, "name", b[1], "lb_cost", cost, "discount", VIP_DISCOUNT, "event_status", 0,
                    "has_been_unlocked", cost == 0 || u.unlocked.contains(id),
                    "image", picture("bg_" + id + "_thumb", (int) b[3]), "detail_image", picture("bg_" + id, (int) b[3])));
        }
        return Store.map("secret_chat_backgrounds", list);
    }

    private Object[] background(Req q) {
        int id = Integer.parseInt(q.params.get("id"));
        for (Object[] b : BACKGROUNDS) if ((int) b[0] == id) return b;
        throw new ApiError(404, "背景不存在");
    }

    /** Unlocks a background for L-coins; VIPs pay the discounted price. */
    private synchronized Object unlock(Req q) {
        Account me = paired(q);
        Object[] b = background(q);
        ChatUser u = user(me);
        int cost = (int) b[2];
        if (vip(me)) cost = cost * VIP_DISCOUNT / 10;
        if (!u.unlocked.contains((int) b[0])) {
            if (me.lbsCount < cost) throw new ApiError(200, 40102, "L币余额不足");
            me.lbsCount -= cost;
            u.unlocked.add((int) b[0]);
            server.realtime.spaceUpdated(me);
        }
        return null;
    }

    private synchronized Object use(Req q) {
        Account me = paired(q);
        Object[] b = background(q);
        ChatUser u = user(me);
        if ((int) b[2] > 0 && !u.unlocked.contains((int) b[0])) throw new ApiError(200, 40103, "请先解锁该背景");
        u.backgroundId = (int) b[0];
        return null;
    }

    /** A backup zip arrived: recorded with the counts the app sent when it asked to upload. */
    private synchronized Object backupUploaded(UploadRoutes.Grant g, Resource res) {
        Account me = store.accounts.get(g.userId);
        JsonObject body = g.body == null || g.body.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(g.body).getAsJsonObject();
        ChatUser u = user(me);
        u.backups.add(0, Store.map("cursor", String.valueOf(res.id), "created_at", Store.now(), "resource_url", res.url,
                "messages_count", has(body, "messages_count") ? body.get("messages_count").getAsInt() : 0,
                "started_at", has(body, "started_at") ? body.get("started_at").getAsLong() : 0,
                "ended_at", has(body, "ended_at") ? body.get("ended_at").getAsLong() : 0));
        return Store.resourceBean(res);
    }

    /** Backups, newest first; a VIP feature. */
    private synchronized Object backups(Req q) {
        Account me = paired(q);
        if (!vip(me)) throw new ApiError(403, "开通会员后才能使用");
        List<Map<String, Object>> all = user(me).backups;
        String cursor = q.str("secret_chat_backups_cursor");
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (cursor.equals(all.get(i).get("cursor"))) from = i + 1;
        }
        List<Map<String, Object>> page = all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()));
        String next = from + 20 < all.size() ? (String) page.get(page.size() - 1).get("cursor") : null;
        return Store.map("secret_chat_backups_paginate", Store.map("data", new ArrayList<>(page), "next_cursor", next));
    }

    /** The app says it is online (every minute while in the foreground); the answer is whether the partner is. */
    private synchronized Object reportOnline(Req q) {
        Account me = paired(q);
        JsonObject b = q.json();
        String location = has(b, "location") ? b.get("location").getAsString() : null;
        user(me).onlines.add(Store.map("created_at", Store.now(), "location", location));
        List<Map<String, Object>> theirs = user(store.partner(me)).onlines;
        boolean online = !theirs.isEmpty() && Store.now() - (long) theirs.get(theirs.size() - 1).get("created_at") <= 90;
        return Store.map("couple_online_status", online ? 1 : 0, "online_tip", online ? "TA在线" : "TA不在线");
    }

    /** When the partner was online, by day, newest day last; a VIP feature. */
    private synchronized Object onlineRecords(Req q) {
        Account me = paired(q);
        if (!vip(me)) throw new ApiError(403, "开通会员后才能使用");
        LinkedHashMap<Long, List<Object>> days = new LinkedHashMap<>();
        for (Map<String, Object> o : user(store.partner(me)).onlines) {
            long at = (long) o.get("created_at");
            long day = LocalDate.ofEpochDay(Math.floorDiv(at + 8 * 3600, 86400)).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(o);
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> e : days.entrySet()) groups.add(Store.map("datetime", e.getKey(), "user_onlines", e.getValue()));
        return Store.map("user_onlines_group", groups);
    }
}
