// Backend stand-in (not the real backend): the couple's pet (props, care, rename, revive, the gifts it brings, props
// dropped after a rewarded ad), the dress-up store (goods, buying with L-coins at the VIP price, saving the outfit)
// and the sweetness ranking (weekly and monthly lists, strategies, a couple's record, likes, anonymity, prizes).
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Space;

/**
 * Pet and ranking state sits in maps keyed by space id (pets, owned, ranked) or by account id
 * (props, gifts, unreadPrizes), and the constructor also installs addPetInfo as store.petInfo.
 * pet() applies neglect lazily on read and advances touchedAt by whole hours only, so 2.5 idle
 * hours cost 4 satiety and 4 happiness and leave the half hour for the next read. care spends a
 * prop and passes score to grow, which queues a level gift for both partners; every fifth care by
 * one account also calls drop, and each care raises the space's sweetness. Buying goods raises
 * sweetness by a tenth of the price, and that count orders standings. standings only notices a new
 * week or month when ranks or rankOf calls it: it then keeps the order as previous and creates
 * prizes for the top three. Those prizes are then previewed, received, listed and given an address
 * through prize() and prizeBean.
 */
final class PetRoutes {
    static final int REVIVE_COST = 100;
    /** Prop samples: id, type (1 toy, 2 food, 3 medicine, as the app tracks them), name, effect. */
    static final Object[][] PROPS = {
            {1, 2, "小饼干", 20}, {2, 2, "牛排", 40}, {3, 1, "毛线球", 20}, {4, 1, "飞盘", 40}, {5, 3, "感冒药", 0}};
    /** Dress-up goods by the store's category and type (scope): group id, group name, required, then goods {id, amount, vip_discount}. */
    static final Object[][] GOODS = {
            {2, 1, 11, "上衣", true, new int[][]{{111, 0, 100}, {112, 60, 80}}},
            {2, 1, 12, "帽子", false, new int[][]{{121, 30, 80}}},
            {2, 2, 21, "情侣装", false, new int[][]{{211, 120, 85}}},
            {1, 1, 31, "家具", false, new int[][]{{311, 80, 90}}},
            {3, 1, 41, "挂饰", false, new int[][]{{411, 20, 100}}}};

    static final class Pet {
        String name = "小甜心";
        int satiety = 80, valence = 80, shits, score, level = 1, scoreMax = 100, status = 1;
        long createdAt = Store.now(), deadAt, touchedAt = Store.now();
        final Map<Integer, Integer> intimacy = new HashMap<>();
    }

    static final class Ranked {
        int petSweetness, consumption;
        boolean anonymous;
        final Set<Integer> likers = new HashSet<>();
    }

    private final StubServer server;
    private final Store store;
    final Map<Integer, Pet> pets = new HashMap<>();
    /** Prop stock of each account: sample id → count. */
    final Map<Integer, Map<Integer, Integer>> props = new HashMap<>();
    /** Pet gifts waiting for each account. */
    final Map<Integer, List<Map<String, Object>>> gifts = new HashMap<>();
    /** Dress-up goods each space owns. */
    final Map<Integer, Set<Integer>> owned = new HashMap<>();
    final Map<Integer, Ranked> ranked = new HashMap<>();
    /** Each ranking type's current period and the final standings (space ids, best first) of the one before. */
    final Map<Integer, String> periods = new HashMap<>();
    final Map<Integer, List<Integer>> previous = new HashMap<>();
    /** Ranking prizes by id: space, type, period rank, received time, address. */
    final Map<Integer, Map<String, Object>> prizes = new LinkedHashMap<>();
    /** Unread prize notices of each account: 2 weekly, 3 monthly (the message types the app clears). */
    final Map<Integer, Set<Integer>> unreadPrizes = new HashMap<>();

    PetRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        store.petInfo = this::addPetInfo;
        Router r = server.router;
        r.get("v1/pets", q -> Store.map("pet", petBean(q.user())));
        r.patch("v1/pets", this::rename);
        r.get("v1/pets/props", q -> propLists(q.user(), Store.map()));
        r.post("v1/pets/interactions", this::care);
        r.post("v1/pets/revive", this::revive);
        r.patch("v1/gifts/receptions/{giftId}", this::handleGift);
        r.get("v1/temps/ads/pet_props", this::dropProp);
        r.get("v1/fashions/goods", this::goods);
        r.post("v1/fashions/receptions", this::buy);
        r.post("v1/fashions", this::saveOutfit);
        r.get("v1/sweetnesses/ranks", this::ranks);
        r.get("v1/sweetnesses/strategies", q -> Store.map("sweetnesse_strategies", strategies(q.user())));
        r.get("v1/sweetnesses/{id}", this::record);
        r.post("v1/sweetnesses/{id}/likes", this::like);
        r.post("v1/sweetnesses", q -> {
            ranked(server.couples.space(q.user())).anonymous = Boolean.parseBoolean(q.str("is_anonymous"));
            return null;
        });
        r.get("v1/sweetnesses/gifts/pre_receptions/{giftId}", q -> Store.map("sweetness_gift_reception", prizeBean(prize(q, false))));
        r.post("v1/sweetnesses/gifts/receptions/{giftId}", this::receivePrize);
        r.get("v1/sweetnesses/gifts/receptions", this::receivedPrizes);
        r.get("v1/sweetnesses/gifts/receptions/{id}", q -> Store.map("sweetness_gift_reception", prizeBean(prize(q, true))));
        r.post("v1/sweetnesses/gifts/receptions/set_address/{id}", this::setAddress);
        r.post("v1/messages/receptions", q -> {
            unreadPrizes.getOrDefault(q.user().id, new HashSet<>()).remove(q.integer("type"));
            server.realtime.unread(q.user(), Integer.valueOf(2).equals(q.integer("type")) ? "has_weekly_sweetness_gift" : "has_monthly_sweetness_gift", false);
            return null;
        });
    }

    /** A reply with a failure code that still carries data (the app reads both). */
    private static Router.Raw failure(int code, String message, Object data) {
        return StubServer.json(200, Store.map("code", code, "message", message, "data", data));
    }

    // ---- pet ----

    /** The space's pet; an hour without care costs 2 satiety and 2 happiness, and at 0 both it dies. */
    Pet pet(Account a) {
        Space s = server.couples.space(a);
        Pet p = pets.computeIfAbsent(s.id, k -> new Pet());
        long hours = (Store.now() - p.touchedAt) / 3600;
        if (hours > 0 && p.status != 3) {
            p.satiety = (int) Math.max(0, p.satiety - 2 * hours);
            p.valence = (int) Math.max(0, p.valence - 2 * hours);
            p.touchedAt += hours * 3600;
            if (p.satiety == 0 && p.valence == 0) {
                p.status = 3;
                p.deadAt = Store.now();
            }
        }
        return p;
    }

    Map<String, Object> petBean(Pet p) {
        return Store.map("name", p.name, "satiety", p.satiety, "valence", p.valence, "shits_count", p.shits,
                "status", p.status, "score", p.score, "score_level", p.level, "score_max", p.scoreMax,
                "created_at", p.createdAt, "dead_at", p.deadAt, "pet_revive_lb_cost", REVIVE_COST,
                "loves_count", 0, "love_receptions_count", 0);
    }

    /** The pet as one account sees it: self intimacy is its own share. */
    private Map<String, Object> petBean(Account a) {
        Pet p = pet(a);
        Map<String, Object> bean = petBean(p);
        bean.put("self_intimacy", p.intimacy.getOrDefault(a.id, 0));
        bean.put("couple_intimacy", a.partnerId == null ? 0 : p.intimacy.getOrDefault(a.partnerId, 0));
        return bean;
    }

    /** Adds the pet, its props and the waiting gifts to a paired account's user info. */
    private void addPetInfo(Account a, Map<String, Object> info) {
        if (a.spaceId == null || !store.spaces.containsKey(a.spaceId)) return;
        info.put("pet", petBean(a));
        info.put("gift_receptions", gifts.getOrDefault(a.id, new ArrayList<>()));
        propLists(a, info);
    }

    private Map<Integer, Integer> stock(Account a) {
        return props.computeIfAbsent(a.id, k -> {
            Map<Integer, Integer> m = new LinkedHashMap<>();
            for (Object[] p : PROPS) m.put((Integer) p[0], 3);
            return m;
        });
    }

    private Map<String, Object> propLists(Account a, Map<String, Object> into) {
        String[] keys = {null, "pet_prop_toys", "pet_prop_foods", "pet_prop_medicines"};
        for (int type = 1; type <= 3; type++) {
            List<Object> list = new ArrayList<>();
            for (Object[] p : PROPS) {
                if ((int) p[1] != type) continue;
                list.add(Store.map("pet_prop_sample_id", p[0], "type", p[1], "name", p[2], "count", stock(a).get((Integer) p[0]),
                        "image", Store.map("url", server.baseUrl() + "props/" + p[0] + ".png"), "svga_url", null));
            }
            into.put(keys[type], list);
        }
        return into;
    }

    private Object rename(Req q) {
        String name = q.required("pet_name", "请输入宠物昵称");
        if (name.length() > 20) throw new ApiError(422, "昵称不能超过20个字");
        pet(q.user()).name = name;
        return null;
    }

    /** Uses a prop (type 1 toy, 2 food, 3 medicine) or cleans (type 4). */
    private Object care(Req q) {
        Account me = q.user();
        Pet p = pet(me);
        Integer type = q.integer("type");
        if (type == null) throw new ApiError(422, "请选择道具");
        if (p.status == 3) return failure(40202, "宠物已死亡", Store.map("pet", petBean(me)));
        if (type == 4) {
            if (p.shits == 0) return failure(40202, "没有便便需要清理", Store.map("pet", petBean(me)));
            p.shits = 0;
            if (p.status == 4) p.status = 1;
        } else {
            Integer sample = q.integer("pet_prop_sample_id");
            Object[] prop = null;
            for (Object[] x : PROPS) if (sample != null && (int) x[0] == sample && (int) x[1] == type) prop = x;
            if (prop == null) throw new ApiError(422, "道具不存在");
            int count = stock(me).get(sample);
            if (count == 0) throw new ApiError(422, "道具数量不足");
            stock(me).put(sample, count - 1);
            int effect = (int) prop[3];
            if (type == 2) {
                p.satiety = Math.min(100, p.satiety + effect);
                p.shits = Math.min(3, p.shits + 1);
            } else if (type == 1) {
                p.valence = Math.min(100, p.valence + effect);
            } else {
                p.status = 1;
            }
            grow(me, p, 10);
        }
        // every fifth care of an account finds a prop, pushed to it
        if (p.intimacy.merge(me.id, 1, Integer::sum) % 5 == 0) server.realtime.publish(me, "pet.prop_dropped", drop(me));
        Space s = server.couples.space(me);
        s.sweetnessesCount++;
        ranked(s).petSweetness++;
        server.realtime.publish(store.partner(me), "pet.updated", Store.map("pet", petBean(store.partner(me))));
        server.realtime.spaceUpdated(me);
        return propLists(me, Store.map("pet", petBean(me)));
    }

    /** Growth; each level brings both partners a gift of props. */
    private void grow(Account me, Pet p, int score) {
        p.score += score;
        while (p.score >= p.scoreMax) {
            p.score -= p.scoreMax;
            p.level++;
            p.scoreMax += 50;
            for (Account a : new Account[]{me, store.partner(me)}) {
                if (a == null) continue;
                int id = store.nextId();
                gifts.computeIfAbsent(a.id, k -> new ArrayList<>()).add(Store.map("id", id, "title", "Lv." + p.level + " 礼物",
                        "description", p.name + "长大了，送你一份礼物", "tip", "领取后放入背包", "expired_at", Store.now() + 3 * 86400,
                        "images", List.of(Store.map("url", server.baseUrl() + "props/2.png"), Store.map("url", server.baseUrl() + "props/4.png")),
                        "props", new int[]{2, 4}));
            }
        }
    }

    private Object revive(Req q) {
        Account me = q.user();
        Pet p = pet(me);
        if (p.status != 3) throw new ApiError(422, "宠物没有死亡");
        if (me.lbsCount < REVIVE_COST) return failure(40102, "L币余额不足", Store.map("lbs_count", me.lbsCount));
        me.lbsCount -= REVIVE_COST;
        p.status = 1;
        p.satiety = p.valence = 50;
        p.touchedAt = Store.now();
        server.realtime.spaceUpdated(me);
        return Store.map("lbs_count", me.lbsCount, "pet", petBean(me));
    }

    /** Status 1 receives a waiting gift: its props go to the stock. */
    private Object handleGift(Req q) {
        Account me = q.user();
        int id = Integer.parseInt(q.params.get("giftId"));
        Map<String, Object> gift = null;
        for (Map<String, Object> g : gifts.getOrDefault(me.id, new ArrayList<>())) if ((int) g.get("id") == id) gift = g;
        if (gift == null || (long) gift.get("expired_at") < Store.now()) throw new ApiError(422, "礼物已失效");
        gifts.get(me.id).remove(gift);
        if (Integer.valueOf(1).equals(q.integer("gift_reception_status"))) {
            for (int sample : (int[]) gift.get("props")) stock(me).merge(sample, 1, Integer::sum);
        }
        return propLists(me, Store.map());
    }

    /** After a rewarded ad: one prop drops into the stock. */
    private Object dropProp(Req q) {
        Account me = q.user();
        pet(me);
        return drop(me);
    }

    /** One random prop into the stock; category 2 is an advanced one (the stronger food or toy). */
    private Map<String, Object> drop(Account me) {
        Object[] prop = PROPS[Store.RANDOM.nextInt(PROPS.length)];
        stock(me).merge((Integer) prop[0], 1, Integer::sum);
        return propLists(me, Store.map("pet_prop_drop", Store.map("category", (int) prop[3] >= 40 ? 2 : 1, "tip", "获得" + prop[2] + " x1",
                "image", Store.map("url", server.baseUrl() + "props/" + prop[0] + ".png"))));
    }

    // ---- dress-up ----

    /** The store's goods, which a single user (no space, so owning none) browses too. */
    private Object goods(Req q) {
        Integer space = q.user().spaceId;
        Integer category = q.integer("category"), type = q.integer("type");
        List<Object> groups = new ArrayList<>();
        for (Object[] g : GOODS) {
            if (!g[0].equals(category) || !g[1].equals(type)) continue;
            List<Object> goods = new ArrayList<>();
            for (int[] x : (int[][]) g[5]) {
                goods.add(Store.map("id", x[0], "amount", x[1], "vip_discount", x[2],
                        "is_possessed", x[1] == 0 || owned.getOrDefault(space, Set.of()).contains(x[0]),
                        "image_url", server.baseUrl() + "fashions/" + x[0] + ".png", "extra_image_url", null,
                        "resources", List.of(Store.map("name", "body", "image_url", server.baseUrl() + "fashions/" + x[0] + ".png"))));
            }
            groups.add(Store.map("id", g[2], "name", g[3], "required", g[4], "fashion_goods", goods));
        }
        return Store.map("fashion_good_groups", groups);
    }

    private static Object[] good(int id) {
        for (Object[] g : GOODS) for (int[] x : (int[][]) g[5]) if (x[0] == id) return new Object[]{g, x};
        return null;
    }

    /**
     * Buys goods with the buyer's L-coins, at the VIP price while the space is VIP. Goods no longer on sale or
     * owned meanwhile: 40901 with the ids still to buy; too few coins: 40102.
     */
    private Object buy(Req q) {
        Account me = q.user();
        Space s = server.couples.space(me);
        List<Integer> ids = new ArrayList<>(), left = new ArrayList<>();
        JsonElement e = q.json().get("fashion_good_ids");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsInt());
        if (ids.isEmpty()) throw new ApiError(422, "请选择商品");
        Set<Integer> mine = owned.computeIfAbsent(s.id, k -> new HashSet<>());
        boolean vip = s.vipExpiredAt != null && s.vipExpiredAt > Store.now();
        int price = 0;
        for (int id : ids) {
            Object[] g = good(id);
            if (g == null || mine.contains(id)) continue;
            left.add(id);
            int[] x = (int[]) g[1];
            price += vip ? x[1] * x[2] / 100 : x[1];
        }
        if (left.size() != ids.size()) return failure(40901, "商品价格有变动", Store.map("fashion_good_ids", left));
        if (me.lbsCount < price) return failure(40102, "L币余额不足", null);
        me.lbsCount -= price;
        mine.addAll(ids);
        s.sweetnessesCount += price / 10;
        ranked(s).consumption += price / 10;
        server.realtime.spaceUpdated(me);
        return Store.map("fashion_good_ids", ids);
    }

    /** Saves the outfit: every good must be free or owned. */
    private Object saveOutfit(Req q) {
        Account me = q.user();
        Space s = server.couples.space(me);
        List<Object> equipment = new ArrayList<>();
        JsonElement e = q.json().get("fashion_goods");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
            int id = x.getAsJsonObject().get("id").getAsInt();
            Object[] g = good(id);
            if (g == null || ((int[]) g[1])[1] > 0 && !owned.getOrDefault(s.id, Set.of()).contains(id)) throw new ApiError(422, "请先购买商品");
            equipment.add(Store.map("fashion_good_id", id, "type", x.getAsJsonObject().get("type").getAsInt(),
                    "fashion_good_group_id", ((Object[]) g[0])[2],
                    "resources", List.of(Store.map("name", "body", "image_url", server.baseUrl() + "fashions/" + id + ".png"))));
        }
        server.home.equipment.put(s.id, equipment);
        server.home.equipmentVersion.merge(s.id, 1, Integer::sum);
        server.realtime.publish(store.partner(me), "fashion.updated", Store.map());
        return null;
    }

    // ---- sweetness ranking ----

    Ranked ranked(Space s) {
        return ranked.computeIfAbsent(s.id, k -> new Ranked());
    }

    private static String period(int type) {
        Calendar c = Calendar.getInstance();
        return type == 1 ? c.get(Calendar.YEAR) + "W" + c.get(Calendar.WEEK_OF_YEAR) : c.get(Calendar.YEAR) + "M" + c.get(Calendar.MONTH);
    }

    /** Paired spaces, sweetest first. When a period ends its standings are kept and its top three get prizes. */
    private List<Space> standings(int type) {
        List<Space> all = new ArrayList<>();
        for (Space s : store.spaces.values()) if (s.status == 1) all.add(s);
        all.sort((a, b) -> b.sweetnessesCount - a.sweetnessesCount);
        String now = period(type), last = periods.put(type, now);
        if (last != null && !last.equals(now)) {
            List<Integer> ids = new ArrayList<>();
            for (Space s : all) ids.add(s.id);
            previous.put(type, ids);
            for (int i = 0; i < Math.min(3, ids.size()); i++) {
                int id = store.nextId();
                prizes.put(id, Store.map("id", id, "space", ids.get(i), "type", type, "rank", i + 1, "period", last,
                        "expired_at", Store.now() + 7 * 86400));
                Space s = store.spaces.get(ids.get(i));
                for (int uid : new int[]{s.createUid, s.coupleUid}) {
                    unreadPrizes.computeIfAbsent(uid, k -> new HashSet<>()).add(type + 1);
                    server.realtime.unread(store.accounts.get(uid), type == 1 ? "has_weekly_sweetness_gift" : "has_monthly_sweetness_gift", true);
                }
            }
        }
        return all;
    }

    /** rank: the place on the list (0 past 200); position: the couples behind, in hundredths of a percent. */
    private Map<String, Object> sweetnessBean(Space s, int rank, int position) {
        List<Object> users = new ArrayList<>();
        if (!ranked(s).anonymous) for (int uid : new int[]{s.createUid, s.coupleUid}) {
            Map<String, Object> u = store.userBean(store.accounts.get(uid));
            users.add(Store.map("nickname", u.get("nickname"), "avatar_url", u.get("avatar") == null ? null : ((Map<?, ?>) u.get("avatar")).get("url")));
        } else for (int i = 0; i < 2; i++) users.add(Store.map("nickname", "匿名", "avatar_url", null));
        return Store.map("id", s.id, "rank", Store.map("user_infos", users, "count", s.sweetnessesCount,
                "is_vip", s.vipExpiredAt != null && s.vipExpiredAt > Store.now(), "position", position, "rank", rank));
    }

    private Object ranks(Req q) {
        Account me = q.user();
        int type = q.integer("type") == null ? 1 : q.integer("type");
        List<Space> all = standings(type);
        List<Object> list = new ArrayList<>();
        Object own = null;
        for (int i = 0; i < all.size(); i++) {
            int behind = (all.size() - 1 - i) * 10000 / all.size();
            if (i < 200) list.add(sweetnessBean(all.get(i), i + 1, behind));
            if (all.get(i).id == (me.spaceId == null ? -1 : me.spaceId)) own = sweetnessBean(all.get(i), i < 200 ? i + 1 : 0, behind);
        }
        return Store.map("sweetness", own, "sweetnesses", list, "sweetness_announcements", new ArrayList<>(),
                "sweetness_prizes", List.of(
                        Store.map("title", "周榜奖励", "subtitle", "前三名", "name", "甜蜜礼盒", "image_url", server.baseUrl() + "prizes/week.png"),
                        Store.map("title", "月榜奖励", "subtitle", "前三名", "name", "情侣对戒", "image_url", server.baseUrl() + "prizes/month.png")));
    }

    /** The ways to earn sweetness; progress counts the pet care and dress-up of the signed-in couple. */
    private List<Object> strategies(Account me) {
        Ranked r = me.spaceId == null ? new Ranked() : ranked(server.couples.space(me));
        Object[][] tasks = {{1, "开通会员", null}, {2, "充值L币", null}, {4, "和TA聊天", null}, {8, "发送桌面图", null},
                {10, "写日记", null}, {11, "参加挑战", null}, {12, "发布动态", null}, {13, "照顾宠物", r.petSweetness}, {3, "装扮形象", r.consumption}};
        List<Object> list = new ArrayList<>();
        for (Object[] t : tasks) list.add(Store.map("type", t[0], "title", t[1], "tip", "完成可获得甜度", "progress", t[2],
                "image_url", server.baseUrl() + "strategies/" + t[0] + ".png"));
        return list;
    }

    private Map<String, Object> rankOf(Space s, int type, boolean prev) {
        List<Integer> ids = new ArrayList<>();
        if (prev) ids = previous.getOrDefault(type, ids);
        else for (Space x : standings(type)) ids.add(x.id);
        int pos = ids.indexOf(s.id) + 1;
        if (pos == 0) return null;
        int total = Math.max(1, s.sweetnessesCount);
        Ranked r = ranked(s);
        Map<String, Object> rank = Store.map("position", pos, "count", s.sweetnessesCount,
                "percent_pet", r.petSweetness * 100 / total, "percent_consumption", r.consumption * 100 / total,
                "percent_interaction", 0, "percent_record", 0, "percent_activity", 0, "gift", null);
        for (Map<String, Object> p : prizes.values()) {
            if (prev && p.get("space").equals(s.id) && p.get("type").equals(type)) {
                rank.put("gift", Store.map("id", p.get("id"), "expired_at", p.get("expired_at"), "received_at", p.get("received_at")));
            }
        }
        return rank;
    }

    private Object record(Req q) {
        Account me = q.user();
        Space s = store.spaces.get(Integer.parseInt(q.params.get("id")));
        if (s == null) throw new ApiError(404, "记录不存在");
        Pet p = pets.computeIfAbsent(s.id, k -> new Pet());
        Ranked r = ranked(s);
        return Store.map("pet", Store.map("score", p.score, "score_level", p.level, "score_max", p.scoreMax),
                "sweetness", Store.map("id", s.id, "weekly_rank", rankOf(s, 1, false), "prev_weekly_rank", rankOf(s, 1, true),
                        "monthly_rank", rankOf(s, 2, false), "prev_monthly_rank", rankOf(s, 2, true),
                        "love_duration", (Store.now() - s.startDate) / 86400, "week_rank_max", 200, "month_rank_max", 200,
                        "likes_count", r.likers.size(), "has_been_like", r.likers.contains(me.id), "is_anonymous", r.anonymous));
    }

    private Object like(Req q) {
        Space s = store.spaces.get(Integer.parseInt(q.params.get("id")));
        if (s == null) throw new ApiError(404, "记录不存在");
        if (!ranked(s).likers.add(q.user().id)) throw new ApiError(422, "已经点过赞了");
        return null;
    }

    /** A prize of the caller's space; received ones only when asked for records. */
    private Map<String, Object> prize(Req q, boolean received) {
        Account me = q.user();
        String key = q.params.containsKey("giftId") ? "giftId" : "id";
        Map<String, Object> p = prizes.get(Integer.parseInt(q.params.get(key)));
        if (p == null || !p.get("space").equals(me.spaceId) || received && p.get("received_at") == null) throw new ApiError(404, "奖品不存在");
        return p;
    }

    private Map<String, Object> prizeBean(Map<String, Object> p) {
        int type = (int) p.get("type");
        return Store.map("id", p.get("id"), "type", type, "phase", p.get("period"), "tip", (type == 1 ? "周榜" : "月榜") + "第" + p.get("rank") + "名奖励",
                "detail_image_url", server.baseUrl() + "prizes/" + (type == 1 ? "week" : "month") + ".png",
                "avatar_url", null, "expired_at", p.get("expired_at"), "created_at", p.get("received_at"), "address", p.get("address"));
    }

    private Object receivePrize(Req q) {
        Map<String, Object> p = prize(q, false);
        if (p.get("received_at") != null) throw new ApiError(422, "奖品已领取");
        if ((long) p.get("expired_at") < Store.now()) throw new ApiError(422, "奖品已过期");
        p.put("received_at", Store.now());
        return null;
    }

    private Object receivedPrizes(Req q) {
        Account me = q.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : prizes.values()) {
            if (!p.get("space").equals(me.spaceId) || p.get("received_at") == null) continue;
            Map<String, Object> b = prizeBean(p);
            list.add(Store.map("id", p.get("id"), "title", b.get("tip"), "image_url", b.get("detail_image_url"),
                    "user_avatar_url", null, "created_at", p.get("received_at")));
        }
        return Store.map("sweetness_gift_receptions", list);
    }

    private Object setAddress(Req q) {
        Map<String, Object> p = prize(q, true);
        Integer id = q.integer("address_id");
        for (Map<String, Object> a : server.settings.addresses.getOrDefault(q.user().id, new ArrayList<>())) {
            if (a.get("id").equals(id)) {
                p.put("address", Store.map("id", id, "realname", a.get("realname"), "phone", a.get("phone"),
                        "location", a.get("location"), "location_detail", a.get("location_detail")));
                return null;
            }
        }
        throw new ApiError(422, "请选择收货地址");
    }
}
