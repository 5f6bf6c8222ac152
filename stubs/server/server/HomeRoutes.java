// Backend stand-in (not the real backend): the couple home's calls: the outfit reads, figure posture, interactions
// between partners, event feedback, device info, activity reports, app ratings, suggestions and error logs.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Space;

final class HomeRoutes {
    private final StubServer server;
    private final Store store;
    /** The equipped outfit of each space (FashionEquipment items) and its version, which changes with each save. */
    final Map<Integer, List<Object>> equipment = new HashMap<>();
    final Map<Integer, Integer> equipmentVersion = new HashMap<>();
    /** Interactions sent to an account and not yet received, by the receiver's id. */
    final Map<Integer, List<Map<String, Object>>> interactions = new HashMap<>();
    /** What accounts reported: event feedback, app activity, ratings, suggestions and error logs, by account id. */
    final Map<Integer, List<Object>> reports = new HashMap<>();

    HomeRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        // a single user (no space) has version 0 and no equipment
        r.get("v1/fashions", q -> Store.map("version", String.valueOf(equipmentVersion.getOrDefault(q.user().spaceId, 0))));
        r.get("v1/fashions/equipment", q -> {
            Integer s = q.user().spaceId;
            return Store.map("version", String.valueOf(equipmentVersion.getOrDefault(s, 0)),
                    "fashion_equipment", equipment.getOrDefault(s, new ArrayList<>()));
        });
        r.patch("v1/spaces", this::setFigurePosture);
        r.post("v1/spaces/interactions", this::interact);
        r.post("v1/spaces/interactions/receptions", this::receive);
        r.post("v1/events/feedbacks", q -> {
            // Feedback on an event (closed, taken part) ends it for the account.
            Integer id = q.integer("event_id");
            q.user().complexEvents.removeIf(e -> e.get("id").equals(id));
            return report(q, "event_feedback");
        });
        r.post("v1/devices/infos", this::deviceInfo);
        r.post("v1/apps/activities", q -> report(q, "activity"));
        r.post("v1/apps/grades", q -> report(q, "grade"));
        r.post("v1/apps/logs", q -> report(q, "log"));
        r.post("v1/suggests", q -> {
            if (q.str("content") == null || q.str("content").trim().isEmpty()) throw new ApiError(422, "请输入内容");
            return report(q, "suggest");
        });
    }

    /** Starts a promotion event for an account, as the operators would. */
    void startEvent(Account a, int id, String name) {
        a.complexEvents.add(Store.map("id", id, "name", name, "expired_at", null));
    }

    private Space space(Account a) {
        return server.couples.space(a);
    }

    private Object setFigurePosture(Req q) {
        Space s = space(q.user());
        Integer type = q.integer("figure_type");
        if (type == null) throw new ApiError(422, "请选择姿势");
        s.figureType = type;
        return null;
    }

    private Object interact(Req q) {
        Account me = q.user();
        space(me);
        Integer type = q.integer("type");
        if (type == null) throw new ApiError(422, "请选择互动");
        interactions.computeIfAbsent(me.partnerId, k -> new ArrayList<>())
                .add(Store.map("interact_type", type, "from_uid", me.id, "created_at", Store.now()));
        server.realtime.publish(store.partner(me), "space.interacted", Store.map("interact_type", type));
        return null;
    }

    /** Takes the interactions the partner sent and not yet received. */
    private Object receive(Req q) {
        List<Map<String, Object>> got = interactions.remove(q.user().id);
        return got == null ? new ArrayList<>() : got;
    }

    private Object deviceInfo(Req q) {
        q.user().deviceInfo = Store.map("area", q.str("area"), "language", q.str("language"));
        return null;
    }

    private Object report(Req q, String kind) {
        JsonObject body = q.json().deepCopy();
        body.addProperty("kind", kind);
        body.addProperty("at", Store.now());
        reports.computeIfAbsent(q.user().id, k -> new ArrayList<>()).add(body);
        return null;
    }
}
