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

    /** Small goals by id, and their check-ins (one per member and day) by id. */
    final Map<Integer, Goal> goals = new LinkedHashMap<>();
    final Map<Integer, Sign> signs = new LinkedHashMap<>();

    static final class Goal {
        int id, spaceId, createUid, cycleUnit;
        /** 0 not joined, 1 invited, 2 refused, 3 joined (the partner's membership). */
        int inviteState;
        String title, remindTime;
        long startDate, joinAt;
        Long endDate;
        List<String> cycleParticle = new ArrayList<>();
    }

    static final class Sign {
        int id, goalId, uid;
        long signDate, trendAt;
        String signTime, summary;
        Integer photoId;
    }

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
        r.get("v1/couple/small-goals", this::listGoals);
        r.post("v1/couple/small-goals", q -> saveGoal(q, null));
        r.get("v1/couple/small-goals/{id}", q -> goalBean(goal(q), q.user()));
        r.post("v1/couple/small-goals/{id}", q -> saveGoal(q, goal(q)));
        r.delete("v1/couple/small-goals/{id}", this::deleteGoal);
        r.post("v1/couple/small-goals/{id}/finish", this::sign);
        r.post("v1/couple/small-goals/{id}/invite", this::inviteGoal);
        r.post("v1/couple/small-goals/{id}/sign", this::sign);
        r.delete("v1/couple/small-goals/{id}/sign", this::cancelSign);
        r.get("v1/couple/small-goals/{id}/signs", this::monthSigns);
        r.get("v1/couple/small-goals/{id}/trend", this::trends);
        r.post("v1/couple/small-goals/{id}/{signId}/trend", this::postTrend);
        r.delete("v1/couple/small-goals/{id}/{signId}/trend", this::deleteTrend);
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
            if (owner != me) server.realtime.notice(owner, "对方给你添加了待办", "calendar_task", 0, Store.map("reminded_at", remindedAt));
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
        server.realtime.unread(store.partner(q.user()), "message_challenges_count", 1);
        server.realtime.notice(store.partner(q.user()), "对方领取了挑战：" + ch.title, "challenge", ch.id, null);
        return null;
    }

    private Challenge challenge(Req q) {
        Challenge ch = challenges.get(Integer.parseInt(q.params.get("id")));
        if (ch == null || ch.spaceId != server.couples.space(q.user()).id) throw new ApiError(200, 404, "当前情侣挑战已被删除");
        return ch;
    }

    private Object current(Req q) {
        int spaceId = server.couples.space(q.user()).id;
        server.realtime.unread(q.user(), "message_challenges_count", 0);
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

    // ---- small goals: the goal, its members' daily check-ins and the photo moments on them ----

    private Goal goal(Req q) {
        Goal g = goals.get(Integer.parseInt(q.params.get("id")));
        if (g == null || g.spaceId != server.couples.space(q.user()).id) throw new ApiError(200, 404, "当前小目标已被删除");
        return g;
    }

    private boolean member(Goal g, Account a) {
        return g.createUid == a.id || g.inviteState == 3;
    }

    private static List<String> particles(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement p : (JsonArray) e) list.add(p.getAsString());
        return list;
    }

    /** Creates a goal (create form: start_date, end_date, cycle_unit, cycle_particle, remind_time, invite) or edits one (start_time, end_time, cycle, cycles, content). */
    private Object saveGoal(Req q, Goal g) {
        Account me = q.user();
        int spaceId = server.couples.space(me).id;
        String title = q.required("title", "请输入小目标名称");
        boolean create = g == null;
        Long start = q.longValue(create ? "start_date" : "start_time"), end = q.longValue(create ? "end_date" : "end_time");
        Integer unit = q.integer(create ? "cycle_unit" : "cycle");
        JsonElement cycles = q.json().get(create ? "cycle_particle" : "cycles");
        if (!create) { // an edit sends only what changed (null: unchanged)
            if (start == null) start = g.startDate;
            if (end == null) end = g.endDate;
            if (unit == null) unit = g.cycleUnit;
        }
        if (start == null) throw new ApiError(422, "请选择开始日期");
        if (unit == null || unit < 1 || unit > 3) throw new ApiError(422, "请选择频率");
        List<String> particle = create || cycles != null && !cycles.isJsonNull() ? particles(cycles) : g.cycleParticle;
        if (unit != 1 && particle.isEmpty()) throw new ApiError(422, "请选择频率");
        if (end != null && end > 0 && end < start) throw new ApiError(422, "结束日期不能早于开始日期");
        if (create) {
            g = new Goal();
            g.id = store.nextId();
            g.spaceId = spaceId;
            g.createUid = me.id;
            Integer invite = q.integer("invite");
            g.inviteState = invite != null && invite == 1 ? 1 : 0;
            goals.put(g.id, g);
            server.realtime.notice(store.partner(me), "对方创建了小目标：" + title, "small_goal", g.id, null);
        } else if (g.createUid != me.id) {
            throw new ApiError(422, "只有创建者可以编辑");
        }
        g.title = title;
        g.startDate = dayStart(start);
        g.endDate = end == null || end <= 0 ? null : dayStart(end);
        g.cycleUnit = unit;
        g.cycleParticle = unit == 1 ? new ArrayList<>() : particle;
        String remind = q.str(create ? "remind_time" : "content");
        if (create || remind != null) g.remindTime = remind;
        return create ? Store.map("small_goal_id", g.id) : null;
    }

    private Sign lastSign(Goal g, Integer uid) {
        Sign last = null;
        if (uid == null) return null;
        for (Sign s : signs.values()) if (s.goalId == g.id && s.uid == uid && (last == null || s.signDate > last.signDate)) last = s;
        return last;
    }

    private Map<String, Object> signBean(Sign s) {
        if (s == null) return null;
        return Store.map("id", s.id, "sign_date", s.signDate, "create_uid", s.uid, "summary", s.summary, "sign_time", s.signTime,
                "photo", s.photoId == null ? null : Store.resourceBean(store.resources.get(s.photoId)));
    }

    private int signCount(Goal g, int uid) {
        int n = 0;
        for (Sign s : signs.values()) if (s.goalId == g.id && s.uid == uid && s.signTime != null) n++;
        return n;
    }

    /** Planned days from a start (seconds) up to today or the end date, whichever comes first. */
    private int plannedDays(Goal g, long from) {
        long to = Math.min(dayStart(Store.now()), g.endDate == null ? Long.MAX_VALUE : g.endDate);
        int n = 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(from) * 1000);
        for (; c.getTimeInMillis() / 1000 <= to; c.add(Calendar.DATE, 1)) if (planned(g, c)) n++;
        return n;
    }

    /** Daily goals are due every day; weekly ones on the listed weekdays ("0" Sunday); monthly ones on the listed days. */
    static boolean planned(Goal g, Calendar day) {
        if (g.cycleUnit == 1) return true;
        String p = g.cycleUnit == 2 ? String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1) : String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        return g.cycleParticle.contains(p);
    }

    private Map<String, Object> goalBean(Goal g, Account me) {
        Account creator = store.accounts.get(g.createUid);
        Integer partnerUid = g.createUid == me.id ? me.partnerId : (Integer) g.createUid;
        Integer coupleUid = g.createUid == me.id ? me.partnerId : Integer.valueOf(me.id);
        long coupleFrom = Math.max(g.startDate, g.joinAt);
        Map<String, Object> statistics = Store.map("create_total", plannedDays(g, g.startDate), "create_sign_count", signCount(g, creator.id),
                "couple_total", g.inviteState == 3 ? plannedDays(g, coupleFrom) : 0,
                "couple_sign_count", coupleUid == null ? 0 : signCount(g, coupleUid));
        Sign mine = lastSign(g, me.id), theirs = lastSign(g, partnerUid);
        Long remind = null;
        for (Sign s : signs.values()) if (s.goalId == g.id && s.uid == me.id && s.signTime == null) remind = s.signDate;
        return Store.map("id", g.id, "title", g.title, "cycle_unit", g.cycleUnit, "cursor", String.valueOf(g.id), "start_date", g.startDate,
                "end_date", g.endDate, "status", g.endDate != null && g.endDate + 86400 <= Store.now() ? 2 : 1, "remind", remind,
                "space_id", g.spaceId, "create_uid", g.createUid, "join_at", g.joinAt, "invite_state", g.inviteState,
                "cycle_particle", g.cycleParticle, "statistics", statistics, "last_sign_record", signBean(mine),
                "couple_last_sign_record", signBean(theirs), "remind_time", g.remindTime);
    }

    /** state 7: running goals, 1: not started, 6: the partner's goals I have not joined, 5: ended; any other: all. */
    private Object listGoals(Req q) {
        Account me = q.user();
        int spaceId = server.couples.space(me).id;
        Integer state = q.integer("state");
        long today = dayStart(Store.now());
        List<Object> list = new ArrayList<>();
        for (Goal g : goals.values()) {
            if (g.spaceId != spaceId) continue;
            boolean ended = g.endDate != null && g.endDate < today, started = g.startDate <= today;
            boolean keep = state == null ? true : state == 7 ? started && !ended && member(g, me) : state == 1 ? !started && member(g, me)
                    : state == 6 ? !member(g, me) && !ended : state == 5 ? ended : true;
            if (keep) list.add(goalBean(g, me));
        }
        return Store.map("list", list);
    }

    private Object deleteGoal(Req q) {
        Goal g = goal(q);
        if (g.createUid != q.user().id) throw new ApiError(422, "只有创建者可以删除");
        goals.remove(g.id);
        signs.values().removeIf(s -> s.goalId == g.id);
        return null;
    }

    /** type 3: the creator invites the partner; the partner (invited or not) joins. */
    private Object inviteGoal(Req q) {
        Account me = q.user();
        Goal g = goal(q);
        if (g.createUid == me.id) {
            if (g.inviteState != 3) g.inviteState = 1;
        } else if (g.inviteState != 3) {
            g.inviteState = 3;
            g.joinAt = Store.now();
        }
        return null;
    }

    private Sign todaySign(Goal g, Account me) {
        long today = dayStart(Store.now());
        for (Sign s : signs.values()) if (s.goalId == g.id && s.uid == me.id && s.signDate == today) return s;
        return null;
    }

    private Object sign(Req q) {
        Account me = q.user();
        Goal g = goal(q);
        if (!member(g, me)) throw new ApiError(422, "请先加入小目标");
        Calendar today = Calendar.getInstance();
        long day = dayStart(Store.now());
        if (g.startDate > day || (g.endDate != null && g.endDate < day) || !planned(g, today)) throw new ApiError(422, "今天不需要打卡");
        Sign s = todaySign(g, me);
        if (s != null && s.signTime != null) throw new ApiError(422, "今天已经打卡");
        if (s == null) {
            s = new Sign();
            s.id = store.nextId();
            s.goalId = g.id;
            s.uid = me.id;
            s.signDate = day;
            signs.put(s.id, s);
        }
        s.signTime = String.format("%tH:%<tM", today);
        return null;
    }

    private Object cancelSign(Req q) {
        Account me = q.user();
        Sign s = todaySign(goal(q), me);
        if (s == null || s.signTime == null) throw new ApiError(422, "今天还没有打卡");
        signs.remove(s.id);
        return null;
    }

    /** Each planned day of the month of the date, up to today: my record and my partner's (signed or not). */
    private Object monthSigns(Req q) {
        Account me = q.user();
        Goal g = goal(q);
        Long date = q.longValue("date");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((date == null ? Store.now() : date / (date > 100000000000L ? 1000 : 1)) * 1000);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.setTimeInMillis(dayStart(c.getTimeInMillis() / 1000) * 1000);
        int month = c.get(Calendar.MONTH);
        Integer partner = g.createUid == me.id ? me.partnerId : (Integer) g.createUid;
        List<Object> list = new ArrayList<>();
        for (; c.get(Calendar.MONTH) == month && c.getTimeInMillis() / 1000 <= dayStart(Store.now()); c.add(Calendar.DATE, 1)) {
            long day = c.getTimeInMillis() / 1000;
            if (day < g.startDate || (g.endDate != null && day > g.endDate) || !planned(g, c)) continue;
            for (Integer uid : new Integer[]{me.id, partner}) {
                if (uid == null || (uid != g.createUid && g.inviteState != 3)) continue;
                Sign found = null;
                for (Sign s : signs.values()) if (s.goalId == g.id && s.uid == uid && s.signDate == day) found = s;
                list.add(found != null ? signBean(found) : Store.map("id", 0, "sign_date", day, "create_uid", uid));
            }
        }
        return Store.map("list", list, "remind", null);
    }

    private Sign ownSign(Req q, Goal g) {
        Sign s = signs.get(Integer.parseInt(q.params.get("signId")));
        if (s == null || s.goalId != g.id || s.uid != q.user().id || s.signTime == null) throw new ApiError(200, 404, "当前打卡动态已被删除");
        return s;
    }

    private Object postTrend(Req q) {
        Goal g = goal(q);
        Sign s = ownSign(q, g);
        Integer photo = q.integer("photo_id");
        if (photo != null && photo == 0) photo = null; // 0: no photo, as the moments list answers it
        if (photo != null && !store.resources.containsKey(photo)) throw new ApiError(422, "图片不存在");
        if (photo == null && (q.str("summary") == null || q.str("summary").trim().isEmpty())) throw new ApiError(422, "请输入内容");
        s.photoId = photo;
        s.summary = q.str("summary");
        s.trendAt = Store.now();
        return Store.map("small_goal_sign", signBean(s));
    }

    private Object deleteTrend(Req q) {
        Sign s = ownSign(q, goal(q));
        s.photoId = null;
        s.summary = null;
        s.trendAt = 0;
        return null;
    }

    /** One member's moments, newest first, a page older than the cursor (a moment time). */
    private Object trends(Req q) {
        Goal g = goal(q);
        Integer uid = q.integer("user_id");
        String cursor = q.str("cursor");
        List<Sign> found = new ArrayList<>();
        for (Sign s : signs.values()) {
            if (s.goalId != g.id || s.trendAt == 0 || (uid != null && s.uid != uid)) continue;
            if (cursor != null && !cursor.isEmpty() && s.trendAt >= Long.parseLong(cursor)) continue;
            found.add(s);
        }
        found.sort((a, b) -> Long.compare(b.trendAt, a.trendAt));
        List<Object> list = new ArrayList<>();
        for (Sign s : found.subList(0, Math.min(20, found.size()))) {
            list.add(Store.map("id", s.id, "photo_id", s.photoId == null ? 0 : s.photoId, "cursor", String.valueOf(s.trendAt),
                    "trend_at", s.trendAt, "summary", s.summary,
                    "photo", s.photoId == null ? null : Store.resourceBean(store.resources.get(s.photoId))));
        }
        return Store.map("small_goal_trend_list", list);
    }
}
