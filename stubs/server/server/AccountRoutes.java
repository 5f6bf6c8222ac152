// Backend stand-in (not the real backend): accounts, SMS codes, login by code or password, the token check,
// user info and settings, phone and password changes, logout and deregistration.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;

/**
 * Registers the account endpoints on the shared router and keeps their state in the server's
 * Store: accounts, tokens, and SMS codes keyed by "area phone". The code endpoints take the phone
 * from the body, or else from the signed-in user, and store a random four-digit code. verify later
 * compares the trimmed code with it, and login, password reset and phone change remove it once
 * used. Login by code creates an unknown phone's account, while login by password needs the stored
 * password. Either way it clears the destroyed flag, publishes to a session still holding a token,
 * drops the old tokens and issues a new one.
 */
final class AccountRoutes {
    private final StubServer server;
    private final Store store;

    AccountRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.post("v1/sms/code", this::sendCode);
        r.post("v1/sms/change-phone", this::sendChangePhoneCode);
        r.post("v1/sms/code/check", this::checkCode);
        r.post("v1/user/login", this::login);
        r.post("v1/user/password/forget", this::resetPassword);
        r.post("v1/setting/phone", this::changePhone);
        r.get("v1/user/info", q -> store.userInfo(q.user()));
        r.post("v1/user/info", this::updateUserInfo);
        r.get("v1/user/setting", q -> q.user().settings);
        r.post("v1/user/setting", this::updateSettings);
        r.delete("v1/user/logout", this::logout);
        r.post("v1/user/destroy", this::destroy);
    }

    private static int areaCode(Req q) {
        Integer code = q.integer("phone_area_code");
        return code == null ? 86 : code;
    }

    /** The phone a code goes to or is checked for: the one in the body, else the signed-in user's. */
    private static String[] phoneOf(Req q) {
        String phone = q.str("phone");
        if (phone == null || phone.trim().isEmpty()) {
            Account a = q.user();
            return new String[]{String.valueOf(a.areaCode), a.phone};
        }
        if (!phone.trim().matches("\\d{5,15}")) throw new ApiError(422, "手机号格式错误");
        return new String[]{String.valueOf(areaCode(q)), phone.trim()};
    }

    private Object send(String[] phone) {
        String code = String.format("%04d", Store.RANDOM.nextInt(10000)); // the app's code screen has four boxes
        store.smsCodes.put(phone[0] + " " + phone[1], code);
        return Store.map("phone", phone[1], "phone_area_code", Integer.parseInt(phone[0]));
    }

    private void verify(String[] phone, String code) {
        String sent = store.smsCodes.get(phone[0] + " " + phone[1]);
        if (code == null || code.trim().isEmpty()) throw new ApiError(422, "请输入验证码");
        if (sent == null || !sent.equals(code.trim())) throw new ApiError(422, "验证码错误");
    }

    private Object sendCode(Req q) {
        String[] phone = phoneOf(q);
        String type = q.str("type");
        if (type != null && type.startsWith("forget_pwd")
                && store.byPhone(Integer.parseInt(phone[0]), phone[1]) == null) {
            throw new ApiError(422, "该手机号未注册");
        }
        return send(phone);
    }

    private Object sendChangePhoneCode(Req q) {
        Account me = q.user();
        String[] phone = phoneOf(q);
        Account owner = store.byPhone(Integer.parseInt(phone[0]), phone[1]);
        if (owner != null && owner != me) throw new ApiError(422, "该手机号已被其他账号使用");
        return send(phone);
    }

    private Object checkCode(Req q) {
        String[] phone = phoneOf(q);
        verify(phone, q.str("code"));
        Account a = store.byPhone(Integer.parseInt(phone[0]), phone[1]);
        return Store.map("couple", a == null || a.partnerId == null ? null : String.valueOf(a.partnerId));
    }

    private Object login(Req q) {
        if (q.str("token") != null) throw new ApiError(422, "一键登录不可用，请使用验证码或密码登录");
        String phone = q.required("phone", "请输入手机号");
        int area = areaCode(q);
        Account a = store.byPhone(area, phone);
        boolean created = false;
        if (q.str("code") != null) {
            String[] key = {String.valueOf(area), phone};
            verify(key, q.str("code"));
            store.smsCodes.remove(key[0] + " " + key[1]);
            if (a == null) {
                a = store.createAccount(area, phone);
                created = true;
            }
        } else {
            String password = q.required("password", "请输入验证码或密码");
            if (a == null || a.password == null || !a.password.equals(password)) {
                throw new ApiError(422, "手机号或密码错误");
            }
        }
        a.destroyed = false;
        // one session an account: the one signed in before is told, and its token goes
        if (store.tokens.containsValue(a.id)) server.realtime.publish(a, "auth.unauthenticated", Store.map("message", "您的账号已在其他设备登录"));
        store.dropTokens(a);
        Map<String, Object> info = store.userInfo(a);
        return Store.map("new_user", created, "token", store.issueToken(a), "user_info", info.get("user_info"),
                "couple_info", info.get("couple_info"), "space_info", info.get("space_info"), "user_config", a.settings);
    }

    private Object resetPassword(Req q) {
        String[] phone = phoneOf(q);
        verify(phone, q.str("code"));
        String password = q.required("password", "请输入新密码");
        if (!password.equals(q.str("password_confirmation"))) throw new ApiError(422, "两次输入的密码不一致");
        if (password.length() < 6) throw new ApiError(422, "密码至少6位");
        Account a = store.byPhone(Integer.parseInt(phone[0]), phone[1]);
        if (a == null) throw new ApiError(422, "该手机号未注册");
        store.smsCodes.remove(phone[0] + " " + phone[1]);
        a.password = password;
        return null;
    }

    private Object changePhone(Req q) {
        Account me = q.user();
        String[] phone = phoneOf(q);
        verify(phone, q.str("code"));
        Account owner = store.byPhone(Integer.parseInt(phone[0]), phone[1]);
        if (owner != null && owner != me) throw new ApiError(422, "该手机号已被其他账号使用");
        store.smsCodes.remove(phone[0] + " " + phone[1]);
        me.areaCode = Integer.parseInt(phone[0]);
        me.phone = phone[1];
        return null;
    }

    private Object updateUserInfo(Req q) {
        Account me = q.user();
        int sexBefore = me.sex;
        String nickname = q.str("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw new ApiError(422, "昵称不能为空");
            me.nickname = nickname.trim();
        }
        if (q.integer("sex") != null) me.sex = q.integer("sex");
        if (q.longValue("birthday") != null) me.birthday = q.longValue("birthday");
        if (q.integer("birthday_type") != null) me.birthdayType = q.integer("birthday_type");
        Integer avatar = q.integer("avatar_id");
        if (avatar != null) {
            Store.Resource r = store.resources.get(avatar);
            if (r == null || r.ownerId != me.id) throw new ApiError(422, "头像不存在");
            me.avatarId = avatar;
        }
        // a sex change reseats the couple's figures, then tells the partner
        if (me.sex != sexBefore && me.partnerId != null) server.couples.space(me).figureType = CoupleRoutes.figureType(me, store.partner(me));
        if (me.sex != sexBefore) server.realtime.publish(store.partner(me), "user_sex.updated", Store.map());
        return store.userBean(me);
    }

    private Object updateSettings(Req q) {
        JsonObject settings = q.user().settings;
        for (Map.Entry<String, JsonElement> e : q.json().entrySet()) {
            if (!e.getValue().isJsonNull()) settings.add(e.getKey(), e.getValue());
        }
        return null;
    }

    private Object logout(Req q) {
        q.user();
        store.tokens.remove(q.token());
        return null;
    }

    private Object destroy(Req q) {
        Account me = q.user();
        me.destroyed = true;
        store.dropTokens(me);
        return Store.map("space_exist", me.spaceId != null);
    }
}
