// Backend stand-in (not the real backend): the couple's todos (calendar tasks grouped by day and time slot), their
// challenges (cases to pick, challenges in progress, completions) and small goals (check-ins, moments, invites).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;

final class BacklogRoutes {
    private final StubServer server;
    private final Store store;
    /** Todo items by id; each belongs to one account (whose list it is on) and one time slot. */
    final Map<Integer, Task> tasks = new LinkedHashMap<>();

    /** Challenge cases couples write (each seen by its own couple only), and the challenges couples took up. */
    final Map<Integer, Case> cases = new LinkedHashMap<>();
    final Map<Integer, Challenge> challenges = new LinkedHashMap<>();

    static final class Task {
        int id, ownerId, status;
        String description, color;
        long remindedAt;
    }

    static final class Case {
        int id, spaceId;
        String title, description;
    }

    static final class Challenge {
        int id, spaceId, caseId;
        String title, description, location, locationDetail;
        Integer coverId;
        /** Seconds; null while in progress. */
        Long completedAt;
    }

    BacklogRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v1/calendars/tasks", this::monthTasks);
        r.post("v1/calendars/tasks", this::createTasks);
        r.patch("v1/calendars/tasks", this::updateTasks);
        r.patch("v1/calendars/tasks/{id}", this::setTaskStatus);
        r.get("v1/challenges/cases", this::listCases);
        r.post("v1/challenges/cases", q -> saveCase(q, null));
        r.patch("v1/challenges/cases/{id}", q -> saveCase(q, ownCase(q)));
        r.delete("v1/challenges/cases/{id}", q -> { cases.remove(ownCase(q).id); return null; });
        r.post("v1/challenges", this::join);
        r.get("v1/challenges", this::current);
        r.delete("v1/challenges/{id}", q -> { challenges.remove(challenge(q).id); return null; });
        r.post("v1/challenges/{id}/completions", q -> complete(q, false));
        r.patch("v1/challenges/{id}", q -> complete(q, true));
        r.get("v1/challenges/completions", this::completions);
    }

    /** target_type 1: my own list, 2: my partner's, 3: both. */
    private List<Account> owners(Account me, Integer targetType) {
        List<Account> owners = new ArrayList<>();
        if (targetType == null || targetType < 1 || targetType > 3) throw new ApiError(422, "请选择待办对象");
        if (targetType != 2) owners.add(me);
        if (targetType != 1) {
            server.couples.space(me);
            owners.add(store.partner(me));
        }
        return owners;
    }

    private static long dayStart(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static List<JsonObject> items(Req q) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement e = q.json().get("items");
        if (e != null && e.isJsonArray()) for (JsonElement item : (JsonArray) e) if (item.isJsonObject()) items.add(item.getAsJsonObject());
        return items;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private Task addTask(Account owner, JsonObject item, String color, long remindedAt) {
        Task t = new Task();
        t.id = store.nextId();
        t.ownerId = owner.id;
        t.description = text(item, "description");
        t.status = number(item, "status");
        t.color = color;
        t.remindedAt = remindedAt;
        tasks.put(t.id, t);
        return t;
    }

    private Object createTasks(Req q) {
        Account me = q.user();
        List<JsonObject> items = items(q);
        if (items.isEmpty()) throw new ApiError(422, "请输入待办内容");
        Long remindedAt = q.longValue("reminded_at");
        if (remindedAt == null) throw new ApiError(422, "请选择提醒时间");
        String color = q.str("color");
        for (Account owner : owners(me, q.integer("target_type"))) {
            for (JsonObject item : items) addTask(owner, item, color, remindedAt);
        }
        return null;
    }

    /** Replaces the items of one time slot of the owner's list: kept ids are updated, others dropped, new ones added. */
    private Object updateTasks(Req q) {
        Account me = q.user();
        Long old = q.longValue("reminded_at"), moved = q.longValue("new_reminded_at");
        if (old == null || moved == null) throw new ApiError(422, "请选择提醒时间");
        List<JsonObject> items = items(q);
        for (Account owner : owners(me, q.integer("target_type"))) {
            Map<Integer, Task> slot = new LinkedHashMap<>();
            for (Task t : tasks.values()) if (t.ownerId == owner.id && t.remindedAt == old) slot.put(t.id, t);
            if (slot.isEmpty()) throw new ApiError(200, 404, "待办已被删除");
            String color = slot.values().iterator().next().color;
            for (JsonObject item : items) {
                Task t = slot.remove(number(item, "id"));
                if (t == null) t = addTask(owner, item, color, moved);
                t.description = text(item, "description");
                t.status = number(item, "status");
                t.remindedAt = moved;
            }
            for (Integer gone : slot.keySet()) tasks.remove(gone);
        }
        return null;
    }

    private Object setTaskStatus(Req q) {
        Account me = q.user();
        Task t = tasks.get(Integer.parseInt(q.params.get("id")));
        if (t == null || (t.ownerId != me.id && (me.partnerId == null || t.ownerId != me.partnerId))) {
            throw new ApiError(200, 404, "待办已被删除");
        }
        Integer status = q.integer("status");
        t.status = status == null ? 0 : status;
        return null;
    }

    /** The month's days that have tasks, each with my slots (self) and my partner's (couple). */
    private Object monthTasks(Req q) {
        Account me = q.user();
        Integer year = q.integer("year"), month = q.integer("month");
        if (year == null || month == null) throw new ApiError(422, "请选择月份");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        long from = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, 1);
        long to = c.getTimeInMillis() / 1000;
        Map<Long, Map<String, Map<Long, Map<String, Object>>>> days = new TreeMap<>();
        for (Task t : tasks.values()) {
            boolean mine = t.ownerId == me.id;
            if (!mine && (me.partnerId == null || t.ownerId != me.partnerId)) continue;
            if (t.remindedAt < from || t.remindedAt >= to) continue;
            Map<Long, Map<String, Object>> slots = days.computeIfAbsent(dayStart(t.remindedAt), k -> new LinkedHashMap<>())
                    .computeIfAbsent(mine ? "self" : "couple", k -> new TreeMap<>());
            Map<String, Object> slot = slots.computeIfAbsent(t.remindedAt, k -> Store.map("color", t.color, "reminded_at", t.remindedAt,
                    "calendar_tasks", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> list = (List<Object>) slot.get("calendar_tasks");
            list.add(Store.map("id", t.id, "description", t.description, "status", t.status));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Map<Long, Map<String, Object>>>> day : days.entrySet()) {
            Map<Long, Map<String, Object>> self = day.getValue().get("self"), couple = day.getValue().get("couple");
            groups.add(Store.map("date", day.getKey(), "self", self == null ? new ArrayList<>() : new ArrayList<>(self.values()),
                    "couple", couple == null ? new ArrayList<>() : new ArrayList<>(couple.values())));
        }
        return Store.map("calendar_tasks_group", groups);
    }

    // ---- challenges: a couple's own cases, the ones taken up, completions ----

    private Case ownCase(Req q) {
        Case c = cases.get(Integer.parseInt(q.params.get("id")));
        if (c == null || c.spaceId != server.couples.space(q.user()).id) throw new ApiError(200, 404, "挑战已被删除");
        return c;
    }

    private Object saveCase(Req q, Case c) {
        int spaceId = server.couples.space(q.user()).id;
        String title = q.required("title", "请输入挑战名称");
        if (c == null) {
            c = new Case();
            c.id = store.nextId();
            c.spaceId = spaceId;
            cases.put(c.id, c);
        }
        c.title = title;
        c.description = q.str("description");
        return null;
    }

    /** The couple's cases not taken up yet, oldest first, a page after the cursor; search_key filters the titles. */
    private Object listCases(Req q) {
        int spaceId = server.couples.space(q.user()).id;
        String key = q.str("search_key"), cursor = q.str("cursor");
        Integer limit = q.integer("limit");
        List<Object> page = new ArrayList<>();
        for (Case c : cases.values()) {
            if (c.spaceId != spaceId || (cursor != null && !cursor.isEmpty() && c.id <= Integer.parseInt(cursor))) continue;
            if (key != null && !key.isEmpty() && (c.title == null || !c.title.contains(key))) continue;
            boolean taken = false;
            for (Challenge ch : challenges.values()) taken |= ch.spaceId == spaceId && ch.caseId == c.id;
            if (taken) continue;
            if (limit != null && page.size() >= limit) break;
            page.add(Store.map("id", c.id, "title", c.title, "description", c.description, "cursor", String.valueOf(c.id)));
        }
        return Store.map("challenge_cases", page);
    }

    private Object join(Req q) {
        int spaceId = server.couples.space(q.user()).id;
        Integer caseId = q.integer("challenge_case_id");
        Case c = caseId == null ? null : cases.get(caseId);
        if (c == null || c.spaceId != spaceId) throw new ApiError(200, 404, "挑战已被删除");
        for (Challenge ch : challenges.values()) {
            if (ch.spaceId == spaceId && ch.caseId == c.id) throw new ApiError(422, "已经领取过这个挑战");
        }
        Challenge ch = new Challenge();
        ch.id = store.nextId();
        ch.spaceId = spaceId;
        ch.caseId = c.id;
        ch.title = c.title;
        ch.description = c.description;
        challenges.put(ch.id, ch);
        return null;
    }

    private Challenge challenge(Req q) {
        Challenge ch = challenges.get(Integer.parseInt(q.params.get("id")));
        if (ch == null || ch.spaceId != server.couples.space(q.user()).id) throw new ApiError(200, 404, "当前情侣挑战已被删除");
        return ch;
    }

    private Object current(Req q) {
        int spaceId = server.couples.space(q.user()).id;
        List<Object> inProgress = new ArrayList<>();
        int completed = 0;
        for (Challenge ch : challenges.values()) {
            if (ch.spaceId != spaceId) continue;
            if (ch.completedAt != null) completed++;
            else inProgress.add(Store.map("id", ch.id, "title", ch.title, "description", ch.description));
        }
        return Store.map("completed_challenges_count", completed, "challenges", inProgress);
    }

    private Map<String, Object> completionBean(Challenge ch) {
        return Store.map("id", ch.id, "title", ch.title, "description", ch.description, "completed_at", ch.completedAt,
                "location", ch.location, "location_detail", ch.locationDetail, "cursor", String.valueOf(ch.completedAt),
                "cover", ch.coverId == null ? null : Store.resourceBean(store.resources.get(ch.coverId)));
    }

    /** Completes a challenge in progress, or (edit) changes a completed one's date, note, place or photo. */
    private Object complete(Req q, boolean edit) {
        Challenge ch = challenge(q);
        if (edit != (ch.completedAt != null)) throw new ApiError(422, edit ? "挑战还未完成" : "挑战已经完成");
        Long at = q.longValue("completed_at");
        if (at == null) throw new ApiError(422, "请选择完成日期");
        ch.completedAt = at;
        ch.description = q.str("description");
        ch.locationDetail = q.str("location_detail");
        Integer cover = q.integer("cover_id");
        if (cover != null) {
            if (!store.resources.containsKey(cover)) throw new ApiError(422, "图片不存在");
            ch.coverId = cover;
        }
        return Store.map("challenge", completionBean(ch));
    }

    /** The year's completions, newest first, a page older than the cursor (a completion time). */
    private Object completions(Req q) {
        int spaceId = server.couples.space(q.user()).id;
        Integer year = q.integer("year"), limit = q.integer("limit");
        String cursor = q.str("cursor");
        List<Challenge> done = new ArrayList<>();
        Long first = null;
        for (Challenge ch : challenges.values()) {
            if (ch.spaceId != spaceId || ch.completedAt == null) continue;
            if (first == null || ch.completedAt < first) first = ch.completedAt;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ch.completedAt * 1000);
            if (year != null && c.get(Calendar.YEAR) != year) continue;
            if (cursor != null && !cursor.isEmpty() && ch.completedAt >= Long.parseLong(cursor)) continue;
            done.add(ch);
        }
        done.sort((a, b) -> Long.compare(b.completedAt, a.completedAt));
        List<Object> page = new ArrayList<>();
        for (Challenge ch : done) {
            if (limit != null && page.size() >= limit) break;
            page.add(completionBean(ch));
        }
        return Store.map("first_completed_at", first, "challenges", page);
    }
}
