// Backend stand-in (not the real backend): pairing two accounts by invite code into a couple space, the start date,
// and unpairing.
package server;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Space;

final class CoupleRoutes {
    private final StubServer server;
    private final Store store;

    CoupleRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v1/couple/invite", this::invite);
        r.get("v1/couple/join/{invite_code}", q -> inviteInfo(q.user(), q.params.get("invite_code")));
        r.post("v1/couple/join", this::join);
        r.post("v1/couple/unbind", this::unbind);
        r.post("v1/couple/start-date", this::startDate);
    }

    /** The signed-in user's couple space; code 40301 (the app's "no space bound" handling) while unpaired. */
    Space space(Account a) {
        Space s = a.spaceId == null ? null : store.spaces.get(a.spaceId);
        if (s == null) throw new ApiError(200, 40301, "空间未绑定");
        return s;
    }

    /** The figures the members' sexes seat (HomeFigureView): two men 1, two women 2, otherwise 3 (4 is 3's other posture). */
    static int figureType(Account a, Account b) {
        return a.sex != b.sex ? 3 : a.sex == 1 ? 1 : 2;
    }

    private Object invite(Req q) {
        Account me = q.user();
        return Store.map("code", me.inviteCode, "invite_url", server.baseUrl() + "invite/" + me.inviteCode,
                "android_download_url", server.baseUrl() + "download/android", "ios_download_url", server.baseUrl() + "download/ios");
    }

    private Account inviter(Account me, String code) {
        Account inviter = code == null ? null : store.byInviteCode(code.trim());
        if (inviter == null || inviter.destroyed) throw new ApiError(422, "邀请码无效");
        if (inviter == me) throw new ApiError(422, "不能和自己绑定");
        if (inviter.partnerId != null) throw new ApiError(422, "对方已经绑定了另一半");
        if (me.partnerId != null) throw new ApiError(422, "你已经绑定了另一半");
        return inviter;
    }

    private Object inviteInfo(Account me, String code) {
        Account inviter = inviter(me, code);
        return Store.map("nickname", inviter.nickname, "phone", inviter.phone, "inviteCode", inviter.inviteCode,
                "avatar", Store.resourceBean(inviter.avatarId == null ? null : store.resources.get(inviter.avatarId)),
                "way", "code");
    }

    private Object join(Req q) {
        Account me = q.user();
        Account inviter = inviter(me, q.required("invite_code", "请输入邀请码"));
        pair(me, inviter);
        server.realtime.publish(inviter, "space.bound", Store.map());
        return null;
    }

    void pair(Account me, Account inviter) {
        if (me == null || inviter == null || me.partnerId != null || inviter.partnerId != null) {
            throw new IllegalStateException("both must be unpaired accounts");
        }
        Space s = new Space();
        s.id = store.nextId();
        s.createUid = inviter.id;
        s.coupleUid = me.id;
        s.startDate = Store.now();
        s.figureType = figureType(me, inviter);
        store.spaces.put(s.id, s);
        for (Account a : new Account[]{me, inviter}) {
            a.spaceId = s.id;
            a.affectionType = 0;
            a.aloneStartedAt = null;
        }
        me.partnerId = inviter.id;
        inviter.partnerId = me.id;
    }

    private Object unbind(Req q) {
        Account me = q.user();
        Space s = space(me);
        Account partner = store.partner(me);
        s.status = 2;
        for (Account a : new Account[]{me, partner}) {
            if (a == null) continue;
            a.spaceId = null;
            a.partnerId = null;
            a.affectionType = 1;
            a.aloneStartedAt = Store.now();
        }
        server.realtime.publish(partner, "space.unbound", Store.map());
        return null;
    }

    private Object startDate(Req q) {
        Space s = space(q.user());
        Long date = q.longValue("date");
        if (date == null) throw new ApiError(422, "请选择日期");
        s.startDate = date;
        return null;
    }
}
