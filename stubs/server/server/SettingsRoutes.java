// Backend stand-in (not the real backend): the settings area: VIP goods, rights and VIP orders, system messages,
// shipping addresses, and the paid recoveries (deleted data of the last seven days, an unpaired couple space).
// Orders stay unpaid until a test's own call marks them paid (StubServer.markOrderPaid). The app version: the stand-in
// offers one newer release (status 1: an optional update) and serves its package.
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Space;

public final class SettingsRoutes {
    /** VIP goods: id, type (13 is paid by Alipay only), price in cents, days (0: for good). */
    private static final int[][] VIP_GOODS = {{101, 11, 1800, 31}, {102, 12, 16800, 365}, {103, 13, 29800, 0}};
    private static final String[] VIP_TITLES = {"月度会员", "年度会员", "永久会员"};
    /** The app shows an expiry at or after this as permanent. */
    static final long FOREVER = 2145888000L;
    static final int SEVEN_DAYS_PRICE = 600, SPACE_RECOVERY_PRICE = 1990;
    /** The release the stand-in offers over the app's own 1.0, and its package (a placeholder of 64 KiB). */
    static final String LATEST_VERSION = "1.0.1";
    private static final byte[] RELEASE_PACKAGE = new byte[64 * 1024];

    /** Data a user deleted that a paid seven-day recovery brings back; the deleting area registers it. */
    public static final class Deleted {
        public int type;
        public String name, quantityName;
        public long deletedAt = Store.now();
        public Runnable restore;
    }

    private final StubServer server;
    private final Store store;
    private final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    final Map<Integer, List<Map<String, Object>>> addresses = new HashMap<>();
    public final Map<Integer, List<Deleted>> deleted = new HashMap<>();

    SettingsRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v1/vips/goods", q -> vipGoods());
        for (int[] g : VIP_GOODS) server.orders.goods.put(String.valueOf(g[0]), me -> orderVip(me, g));
        r.get("v1/vips/rights", q -> Store.map("title", "开通会员享受以下权益", "discount", "", "rights", List.of(
                right("聊天记录云备份"), right("专属聊天背景"), right("相册大容量"), right("会员标识"))));
        r.get("v1/messages/systems", this::systemMessages);
        r.get("v1/addresses", q -> Store.map("addresses", list(addresses, q.user())));
        r.post("v1/addresses", q -> Store.map("address", Store.map("id", saveAddress(q, null))));
        r.patch("v1/addresses/{id}", q -> { saveAddress(q, address(q)); return null; });
        r.delete("v1/addresses/{id}", q -> { list(addresses, q.user()).remove(address(q)); return null; });
        r.get("v1/regret_medicines/records", q -> sevenDayRecords(q.user()));
        r.post("v1/regret_medicines/receptions", this::orderSevenDayRecovery);
        r.get("v1/spaces/recoveries", q -> spaceRecovery(lostSpace(q.user())));
        r.post("v1/spaces/recoveries", this::orderSpaceRecovery);
        r.get("v2/version", q -> Store.map("latest", LATEST_VERSION, "lowest", "1.0", "status", 1,
                "description", "修复已知问题\\n提升稳定性", "stores", List.of(),
                "urls", Store.map("releases", List.of(server.baseUrl() + "downloads/gardazo-" + LATEST_VERSION + ".apk"))));
        r.get("downloads/{name}", q -> {
            if (!q.params.get("name").equals("gardazo-" + LATEST_VERSION + ".apk")) throw new ApiError(404, "Not found");
            return Router.Raw.ranged(q, "application/vnd.android.package-archive", RELEASE_PACKAGE);
        });
    }

    private static Map<String, Object> right(String title) {
        return Store.map("title", title, "describe", title, "icon", "", "url", "");
    }

    private static <T> List<T> list(Map<Integer, List<T>> all, Account a) {
        return all.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    /** Posts a system notice to the user's message list. */
    public void notify(Account a, String title, String body) {
        int id = store.nextId();
        list(messages, a).add(0, Store.map("id", id, "cursor", String.valueOf(id), "type", "system", "module", "system",
                "content_type", "text", "title", title, "body", body, "created_at", Store.now()));
        server.realtime.unread(a, "message_systems_unread_count", 1);
        server.realtime.notice(a, title, "message.system", id, null);
    }

    /** Registers data the user just deleted, which a paid seven-day recovery brings back by running restore. */
    public void deleted(Account a, int type, String name, String quantityName, Runnable restore) {
        Deleted d = new Deleted();
        d.type = type;
        d.name = name;
        d.quantityName = quantityName;
        d.restore = restore;
        list(deleted, a).add(d);
    }

    private Object vipGoods() {
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < VIP_GOODS.length; i++) {
            int[] g = VIP_GOODS[i];
            goods.add(Store.map("id", g[0], "type", g[1], "title", VIP_TITLES[i], "tip", "", "subscription_tip", "",
                    "original_amount", g[2], "amount", g[2], "is_selected", i == 0, "is_recommended", i == 1));
        }
        return Store.map("vip_goods", goods);
    }

    /** A VIP order of the couple space (bought like the L-coin goods); paying it moves the space's VIP expiry on. */
    private OrderRoutes.Order orderVip(Account me, int[] g) {
        Space s = server.couples.space(me);
        return server.orders.create(me, g[2], () -> {
            long from = Math.max(Store.now(), s.vipExpiredAt == null ? 0 : s.vipExpiredAt);
            s.vipExpiredAt = g[3] == 0 ? FOREVER : from + g[3] * 86400L;
            notify(me, "会员开通成功", "情侣空间会员已开通");
        });
    }

    private Object systemMessages(Req q) {
        List<Map<String, Object>> all = list(messages, q.user());
        server.realtime.unread(q.user(), "message_systems_unread_count", 0);
        Integer limit = q.integer("limit");
        String cursor = q.str("cursor");
        List<Map<String, Object>> page = new ArrayList<>();
        boolean more = false;
        for (Map<String, Object> m : all) {
            if (cursor != null && (int) m.get("id") >= Integer.parseInt(cursor)) continue;
            if (page.size() == (limit == null ? 20 : limit)) {
                more = true;
                break;
            }
            page.add(m);
        }
        // the page's last message carries the cursor of the next page: none when this is the last page
        return Store.map("per_page", page.size(), "data", page,
                "next_cursor", more ? page.get(page.size() - 1).get("cursor") : null);
    }

    private Map<String, Object> address(Req q) {
        for (Map<String, Object> a : list(addresses, q.user())) {
            if (String.valueOf(a.get("id")).equals(q.params.get("id"))) return a;
        }
        throw new ApiError(422, "地址不存在");
    }

    private int saveAddress(Req q, Map<String, Object> a) {
        List<Map<String, Object>> mine = list(addresses, q.user());
        if (a == null) {
            a = Store.map("id", store.nextId());
            mine.add(a);
        }
        a.put("realname", q.required("realname", "请输入收货人"));
        a.put("phone", q.required("phone", "请输入手机号"));
        a.put("phone_area_code", q.str("phone_area_code"));
        a.put("location_id", q.integer("location_id"));
        a.put("location", q.required("location", "请选择所在地区"));
        a.put("location_detail", q.required("location_detail", "请输入详细地址"));
        boolean isDefault = Boolean.parseBoolean(q.str("is_default"));
        if (isDefault) for (Map<String, Object> other : mine) other.put("is_default", false);
        a.put("is_default", isDefault || mine.size() == 1);
        return (int) a.get("id");
    }

    private List<Deleted> recent(Account a) {
        List<Deleted> mine = list(deleted, a);
        mine.removeIf(d -> d.deletedAt < Store.now() - 7 * 86400L);
        return mine;
    }

    private Object sevenDayRecords(Account a) {
        Map<Integer, Map<String, Object>> byType = new HashMap<>();
        for (Deleted d : recent(a)) {
            Map<String, Object> r = byType.computeIfAbsent(d.type, t -> Store.map("type", t, "name", d.name,
                    "quantity_name", d.quantityName, "icon", "", "count", 0));
            r.put("count", (int) r.get("count") + 1);
        }
        return Store.map("amount", byType.isEmpty() ? 0 : SEVEN_DAYS_PRICE, "regret_medicine_records", new ArrayList<>(byType.values()));
    }

    /** type 1 orders the restore of the chosen kinds and answers the payment; type 2 (nothing to pay) restores at once. */
    private Object orderSevenDayRecovery(Req q) {
        Account me = q.user();
        List<Integer> types = new ArrayList<>();
        JsonElement chosen = q.json().get("regret_medicine_records");
        if (chosen != null && chosen.isJsonArray()) for (JsonElement e : chosen.getAsJsonArray()) types.add(e.getAsJsonObject().get("type").getAsInt());
        List<Deleted> picked = new ArrayList<>();
        for (Deleted d : recent(me)) if (types.contains(d.type)) picked.add(d);
        if (picked.isEmpty()) throw new ApiError(200, 404, "没有可恢复的记录"); // the app tells code 404 apart
        Runnable restore = () -> {
            for (Deleted d : picked) if (d.restore != null) d.restore.run();
            list(deleted, me).removeAll(picked);
            notify(me, "数据恢复成功", "已恢复近7天删除的记录");
        };
        if (Integer.valueOf(2).equals(q.integer("type"))) {
            restore.run();
            return null;
        }
        OrderRoutes.Order o = server.orders.create(me, SEVEN_DAYS_PRICE, restore);
        return server.orders.initiatePayment(q, o.no, q.integer("payment_type"));
    }

    /** The space this user's unpairing left behind, while the former partner is still single. */
    private Space lostSpace(Account me) {
        if (me.spaceId != null) return null;
        for (Space s : store.spaces.values()) {
            if (s.status != 2 || (s.createUid != me.id && s.coupleUid != me.id)) continue;
            Account other = store.accounts.get(s.createUid == me.id ? s.coupleUid : s.createUid);
            if (other != null && other.spaceId == null) return s;
        }
        return null;
    }

    /** What the lost space holds: its days together and sweetness (the app offers to pay only when one counts). */
    private Object spaceRecovery(Space s) {
        if (s == null) return Store.map("space_recovery", null);
        long days = (Store.now() - s.startDate) / 86400 + 1;
        return Store.map("space_recovery", Store.map("amount", SPACE_RECOVERY_PRICE, "records", List.of(
                Store.map("name", "相恋天数", "count", days, "quantity_name", "天", "icon", ""),
                Store.map("name", "甜蜜值", "count", s.sweetnessesCount, "quantity_name", "", "icon", ""))));
    }

    private Object orderSpaceRecovery(Req q) {
        Account me = q.user();
        Space s = lostSpace(me);
        if (s == null) throw new ApiError(422, "没有可恢复的空间");
        OrderRoutes.Order o = server.orders.create(me, SPACE_RECOVERY_PRICE, () -> {
            Account a = store.accounts.get(s.createUid), b = store.accounts.get(s.coupleUid);
            s.status = 1;
            a.spaceId = b.spaceId = s.id;
            a.partnerId = b.id;
            b.partnerId = a.id;
            a.affectionType = b.affectionType = 0;
            a.aloneStartedAt = b.aloneStartedAt = null;
            notify(me, "空间恢复成功", "情侣空间已恢复");
            for (Account x : new Account[]{a, b}) server.realtime.publish(x, "space.recovered", Store.map());
        });
        return server.orders.initiatePayment(q, o.no, q.integer("payment_type"));
    }
}
