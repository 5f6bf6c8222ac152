// Backend stand-in (not the real backend): the in-memory data every area shares (accounts, tokens, sent SMS codes,
// couple spaces, uploaded resources) and the JSON shapes the app's entities read them in.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    public static final class Account {
        public int id;
        public String phone, password, nickname, inviteCode;
        public int areaCode = 86, sex = 1, lbsCount;
        /** 0 paired, 1 single after an unpairing, 2 never paired (the app's tabs read it so). */
        public int affectionType = 2;
        public Integer avatarId, birthdayType, partnerId, spaceId;
        public Long birthday, aloneStartedAt;
        /** Country and language the app reported; the server asks for them (need_device_info) until then. */
        public Map<String, Object> deviceInfo;
        public boolean destroyed;
        public final JsonObject settings = new JsonObject();
        /** The promotion events running for the account (ComplexEventBean plus the id its feedback names). */
        public final List<Map<String, Object>> complexEvents = new ArrayList<>();
    }

    public static final class Space {
        public int id, createUid, coupleUid, sweetnessesCount, figureType;
        /** 1 while the couple is paired, 2 after unpairing. */
        public int status = 1;
        public long startDate;
        public Long vipExpiredAt;
    }

    public static final class Resource {
        public int id, ownerId, width, height, type, duration;
        public long size;
        public String purpose, objectKey, url, contentType;
        public Map<String, String> extra = new HashMap<>();
    }

    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The SMS codes the server "sent", by area code and phone ("86 13800000000"); only tests read them. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Integer, Space> spaces = new HashMap<>();
    public final Map<Integer, Resource> resources = new HashMap<>();
    private int lastId;
    /** Adds the pet, its props and gifts to a user info (PetRoutes). */
    public java.util.function.BiConsumer<Account, Map<String, Object>> petInfo;

    public int nextId() {
        return ++lastId;
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    public Account byPhone(int areaCode, String phone) {
        for (Account a : accounts.values()) if (a.areaCode == areaCode && phone.equals(a.phone)) return a;
        return null;
    }

    public Account byInviteCode(String code) {
        for (Account a : accounts.values()) if (a.inviteCode.equalsIgnoreCase(code)) return a;
        return null;
    }

    public Account partner(Account a) {
        return a.partnerId == null ? null : accounts.get(a.partnerId);
    }

    public Account createAccount(int areaCode, String phone) {
        Account a = new Account();
        a.id = nextId();
        a.areaCode = areaCode;
        a.phone = phone;
        a.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(letters.charAt(RANDOM.nextInt(letters.length())));
            a.inviteCode = code.toString();
        } while (byInviteCode(a.inviteCode) != null);
        a.settings.addProperty("tweet_user_room_switch", true);
        a.settings.addProperty("first_show_anniversary_id", 0);
        a.settings.addProperty("watcher_position_type", 0);
        a.settings.addProperty("has_got_private_space_tips", 0);
        accounts.put(a.id, a);
        return a;
    }

    public String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "") + randomHex(8);
        tokens.put(token, a.id);
        return token;
    }

    public void dropTokens(Account a) {
        tokens.values().removeIf(id -> id == a.id);
    }

    /** The resource shape (ResourcesBean) the app reads: id, url, thumb, width, height, type, size, second. */
    public static Map<String, Object> resourceBean(Resource r) {
        if (r == null) return null;
        return map("id", r.id, "url", r.url, "thumb", r.url, "width", r.width, "height", r.height, "type", r.type,
                "size", r.size, "duration", r.duration, "second", r.duration);
    }

    /** One person (UserInfoBean). */
    public Map<String, Object> userBean(Account a) {
        if (a == null) return null;
        Space s = a.spaceId == null ? null : spaces.get(a.spaceId);
        return map("user_id", a.id, "uid", String.valueOf(a.id), "nickname", a.nickname, "sex", a.sex, "phone", a.phone,
                "phone_area_code", a.areaCode, "isset_password", a.password != null,
                "avatar_id", a.avatarId, "avatar", resourceBean(a.avatarId == null ? null : resources.get(a.avatarId)),
                "birthday", a.birthday, "birthday_type", a.birthdayType, "affection_type", a.affectionType,
                "alone_started_at", a.aloneStartedAt, "invite_code", a.inviteCode,
                "love_started_at", s == null ? null : s.startDate, "show_love_started_at", s != null);
    }

    /** The couple space (SpaceInfoBean) of a paired account. */
    public Map<String, Object> spaceBean(Account a) {
        Space s = a.spaceId == null ? null : spaces.get(a.spaceId);
        if (s == null) return null;
        return map("id", s.id, "create_uid", s.createUid, "couple_uid", s.coupleUid, "start_date", s.startDate,
                "sweetnesses_count", s.sweetnessesCount, "vip_expired_at", s.vipExpiredAt, "status", s.status, "figure_type", s.figureType);
    }

    /** The user-info payload (UserInfoEntity). */
    public Map<String, Object> userInfo(Account a) {
        Map<String, Object> info = map("user_info", userBean(a), "couple_info", userBean(partner(a)), "space_info", spaceBean(a),
                "lbs_count", a.lbsCount, "pusher_channel_name", "user-" + a.id, "websocket_host", RealtimeRoutes.HOST, "need_device_info", a.deviceInfo == null, "complex_events", a.complexEvents);
        if (petInfo != null) petInfo.accept(a, info);
        return info;
    }
}
