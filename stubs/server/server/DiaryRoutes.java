// Backend stand-in (not the real backend): the couple's diary (feed, search, news, one entry, privacy, delete), its
// cover, comments and unread comment messages (a diary synced to the love circle is also a post); anniversaries (with
// the love-start one from the space's start date); the wish bottle.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Resource;
import server.Store.Space;

final class DiaryRoutes {
    static final int PAGE = 10;

    static final class Diary {
        int id, spaceId, createUid;
        /** 1 private (only its writer sees it), 2 public to the partner. */
        int status = 2;
        String clientId, type = "text", content;
        long createdAt;
        Long deletedAt;
        final List<Integer> resources = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        /** Who has seen it in the news tab. */
        final Set<Integer> seenBy = new HashSet<>();
    }

    static final class Comment {
        int id, diaryId, createUid, parentId, rootId;
        String content;
        long createdAt;
        /** The account the comment is addressed to (the diary's writer, or the comment answered) and whether it read it. */
        Integer toUid;
        boolean read;
    }

    static final class Anniversary {
        int id, spaceId, createUid, dateType = 1, method = 1;
        long date, updatedAt;
        String title;
        List<Integer> advanceDay = new ArrayList<>();
        Integer backgroundImage;
    }

    static final class Wish {
        int id, spaceId, createUid;
        String content;
        long createdAt;
        Long completeAt;
    }

    private final StubServer server;
    private final Store store;
    final Map<Integer, Diary> diaries = new HashMap<>();
    /** Diaries created and not yet published, by id. */
    final Map<Integer, Diary> drafts = new HashMap<>();
    final Map<Integer, String> covers = new HashMap<>();
    final Map<Integer, Anniversary> anniversaries = new HashMap<>();
    final Map<Integer, Wish> wishes = new HashMap<>();

    DiaryRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v2/couple/diary", this::list);
        r.get("v1/couple/diary/comment/messages", this::messages);
        r.get("v1/couple/diary/{client_id}", q -> diaryBean(visible(q.user(), q.params.get("client_id")), q.user()));
        r.patch("v2/couple/diary/{client_id}", this::setPublic);
        r.delete("v1/couple/diary/{client_id}", this::deleteDiary);
        r.post("v1/couple/diary/comment/{client_id}", this::comment);
        r.delete("v1/couple/diary/comment/{client_id}/{comment_id}", this::deleteComment);
        r.get("v2/couple/diary_covers", q -> Store.map("url", covers.get(space(q.user()).id)));
        server.uploads.onUploaded.put("love_diary_covers", (g, res) -> {
            Account a = store.accounts.get(g.userId);
            covers.put(space(a).id, res.url);
            return Store.resourceBean(res);
        });
        // The diary editor's tweet: created with its text, media uploaded under its id, then published.
        r.post("v1/tweets", this::createDiary);
        server.uploads.onUploaded.put("tweet", (g, res) -> {
            Diary d = g.id == null ? null : drafts.get(Integer.parseInt(g.id));
            // Not a diary draft: a love-circle post's media.
            if (d == null) return server.posts.uploaded(g, res, false);
            if (d != null && d.createUid == g.userId) d.resources.add(res.id);
            return Store.resourceBean(res);
        });
        r.post("v1/tweets/completions/{id}", this::publishDiary);
        r.get("v1/couple/anniversary", this::anniversaries);
        r.post("v1/couple/anniversary", q -> saveAnniversary(q, null));
        r.get("v1/couple/anniversary/{id}", q -> anniversaryBean(anniversary(q)));
        r.post("v1/couple/anniversary/{id}", q -> saveAnniversary(q, anniversary(q)));
        r.delete("v1/couple/anniversary/{id}", q -> {
            Anniversary a = anniversaries.remove(anniversary(q).id);
            server.settings.deleted(q.user(), 2, "纪念日", "个", () -> anniversaries.put(a.id, a)); // seven-day recovery
            return null;
        });
        r.get("v1/couple/wish-bottle", this::wishes);
        r.post("v1/couple/wish-bottle", q -> saveWish(q, null));
        r.post("v1/couple/wish-bottle/{id}", q -> saveWish(q, wish(q)));
        r.post("v1/couple/wish-bottle/{id}/finish", q -> { wish(q).completeAt = Store.now(); return null; });
        r.delete("v1/couple/wish-bottle/{id}/finish", q -> { wish(q).completeAt = null; return null; });
        r.delete("v1/couple/wish-bottle/{id}", q -> { wishes.remove(wish(q).id); return null; });
    }

    private Space space(Account a) {
        return server.couples.space(a);
    }

    /** Adds a diary written by the account (the diary's share of a published tweet). */
    Diary addDiary(Account a, String content, String type, boolean isPrivate, List<Integer> resources) {
        Diary d = new Diary();
        d.id = store.nextId();
        d.spaceId = space(a).id;
        d.createUid = a.id;
        d.clientId = "d" + d.id + Store.randomHex(4);
        d.content = content;
        d.type = type;
        d.status = isPrivate ? 1 : 2;
        d.createdAt = Store.now();
        d.resources.addAll(resources);
        diaries.put(d.id, d);
        return d;
    }

    /** A body with love_diary_visible_type is the diary editor's (0: only its writer sees it, 1: the partner too); any other is a love-circle post. */
    private Object createDiary(Req q) {
        Account me = q.user();
        if (q.json().get("love_diary_visible_type") == null) return server.posts.create(q);
        StringBuilder text = new StringBuilder();
        JsonElement contents = q.json().get("contents");
        if (contents instanceof JsonArray) {
            for (JsonElement e : (JsonArray) contents) {
                JsonElement t = e.getAsJsonObject().get("text");
                if (t != null && !t.isJsonNull()) text.append(t.getAsString());
            }
        }
        Diary d = addDiary(me, text.toString(), "text", q.integer("love_diary_visible_type") == 0, new ArrayList<>());
        diaries.remove(d.id);
        drafts.put(d.id, d);
        // synced to the love circle (optionally anonymous): the same tweet is also a post, published with the diary
        JsonElement sync = q.json().get("is_sync");
        if (sync != null && !sync.isJsonNull() && sync.getAsBoolean()) {
            PostRoutes.Post p = new PostRoutes.Post();
            p.id = d.id;
            p.userId = me.id;
            JsonElement anonymous = q.json().get("is_anonymous");
            p.anonymous = anonymous != null && !anonymous.isJsonNull() && anonymous.getAsBoolean();
            p.contents = contents instanceof JsonArray ? contents : new JsonArray();
            server.posts.posts.put(p.id, p);
        }
        return Store.map("tweet", Store.map("id", d.id));
    }

    private Object publishDiary(Req q) {
        Account me = q.user();
        Diary d = drafts.get(Integer.parseInt(q.params.get("id")));
        if (d == null || d.createUid != me.id) throw new ApiError(200, 404, "日记不存在");
        drafts.remove(d.id);
        int type = d.resources.isEmpty() ? 0 : store.resources.get(d.resources.get(0)).type;
        // "text" carries its photos; "photo" is the app's linked-album diary, which the editor does not write
        d.type = type == 2 ? "video" : type == 3 ? "voice" : "text";
        if (d.content.isEmpty() && d.resources.isEmpty()) throw new ApiError(422, "请输入内容");
        d.createdAt = Store.now();
        diaries.put(d.id, d);
        if (d.status == 2) {
            server.realtime.unread(store.partner(me), "love_diary_last_created_at", d.createdAt);
            server.realtime.unread(store.partner(me), "love_diaries_unread_count", 1);
        }
        PostRoutes.Post p = server.posts.posts.get(d.id);
        if (p != null && p.userId == me.id) {
            p.resources.addAll(d.resources);
            p.createdAt = d.createdAt;
            p.published = true;
        }
        return null;
    }

    private boolean canSee(Account me, Diary d) {
        return d.deletedAt == null && me.spaceId != null && d.spaceId == me.spaceId && (d.createUid == me.id || d.status == 2);
    }

    /** By client id, or by id (the detail page opens a diary by its id). */
    private Diary visible(Account me, String clientId) {
        for (Diary d : diaries.values()) {
            if ((d.clientId.equals(clientId) || String.valueOf(d.id).equals(clientId)) && canSee(me, d)) return d;
        }
        throw new ApiError(200, 404, "当前动态已被删除");
    }

    private Diary own(Account me, String clientId) {
        Diary d = visible(me, clientId);
        if (d.createUid != me.id) throw new ApiError(403, "只能修改自己的日记");
        return d;
    }

    /**
     * Newest first, PAGE at a time after the cursor (the last id of the page before). Every page that holds any
     * item names its last id as next_cursor, so the list ends on an empty page: the diary lists stamp each item
     * with next_cursor and page on from the last one (a null there would start them over at the first page).
     */
    private static <T> Map<String, Object> page(List<T> items, String cursor,
                                                java.util.function.ToIntFunction<T> id, java.util.function.Function<T, Map<String, Object>> bean) {
        items.sort((a, b) -> id.applyAsInt(b) - id.applyAsInt(a));
        int after = cursor == null || cursor.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(cursor);
        List<Object> data = new ArrayList<>();
        for (T t : items) {
            if (id.applyAsInt(t) >= after) continue;
            if (data.size() == PAGE) break;
            data.add(bean.apply(t));
        }
        String next = data.isEmpty() ? null : String.valueOf(((Map<?, ?>) data.get(data.size() - 1)).get("id"));
        return Store.map("data", data, "total", items.size(), "per_page", PAGE, "next_cursor", next);
    }

    private Object list(Req q) {
        Account me = q.user();
        space(me);
        String search = q.query.get("search");
        boolean trend = "1".equals(q.query.get("is_trend"));
        Predicate<Diary> keep = d -> canSee(me, d)
                && (search == null || (d.content != null && d.content.contains(search)))
                && (!trend || (d.createUid != me.id && !d.seenBy.contains(me.id)));
        List<Diary> found = new ArrayList<>();
        for (Diary d : diaries.values()) if (keep.test(d)) found.add(d);
        Map<String, Object> page = page(found, q.query.get("cursor"), d -> d.id, d -> diaryBean(d, me));
        // the news tab's diaries count as seen once shown
        if (trend) for (Object o : (List<?>) page.get("data")) diaries.get((Integer) ((Map<?, ?>) o).get("id")).seenBy.add(me.id);
        if (trend) server.realtime.unread(me, "love_diaries_unread_count", 0);
        return page;
    }

    private Map<String, Object> diaryBean(Diary d, Account me) {
        List<Object> resources = new ArrayList<>();
        for (Integer id : d.resources) resources.add(Store.resourceBean(store.resources.get(id)));
        List<Object> comments = new ArrayList<>();
        for (Comment c : d.comments) if (c.parentId == 0) comments.add(commentBean(d, c));
        String summary = d.content == null ? "" : d.content.substring(0, Math.min(50, d.content.length()));
        return Store.map("id", d.id, "client_id", d.clientId, "space_id", d.spaceId, "type", d.type, "content", d.content,
                "summary", summary, "created_at", String.valueOf(d.createdAt), "public_at", String.valueOf(d.createdAt),
                "create_uid", d.createUid, "status", d.status, "comments_count", d.comments.size(), "comments", comments,
                "user_info", store.userBean(store.accounts.get(d.createUid)), "resources", resources,
                "deleted_at", d.deletedAt, "has_deleted", d.deletedAt != null);
    }

    private Map<String, Object> commentBean(Diary d, Comment c) {
        List<Object> subs = new ArrayList<>();
        for (Comment s : d.comments) if (s.rootId == c.id) subs.add(commentBean(d, s));
        Comment parent = null;
        for (Comment p : d.comments) if (p.id == c.parentId) parent = p;
        return Store.map("id", c.id, "diary_id", d.id, "created_at", c.createdAt, "comment_parent_id", c.parentId,
                "comment_root_id", c.rootId, "create_uid", c.createUid, "content", c.content, "summary", c.content,
                "user_info", store.userBean(store.accounts.get(c.createUid)),
                "parent_user_info", parent == null ? null : store.userBean(store.accounts.get(parent.createUid)),
                "sub_comments", subs, "sub_comments_count", subs.size());
    }

    private Object setPublic(Req q) {
        Diary d = own(q.user(), q.params.get("client_id"));
        d.status = "true".equals(q.str("set_public")) ? 2 : 1;
        return null;
    }

    private Object deleteDiary(Req q) {
        own(q.user(), q.params.get("client_id")).deletedAt = Store.now();
        return null;
    }

    private Object comment(Req q) {
        Account me = q.user();
        Diary d = visible(me, q.params.get("client_id"));
        Comment c = new Comment();
        c.id = store.nextId();
        c.diaryId = d.id;
        c.createUid = me.id;
        c.content = q.required("content", "请输入评论内容");
        c.createdAt = Store.now();
        c.toUid = d.createUid;
        String parentId = q.str("parent_id");
        if (parentId != null && !parentId.isEmpty() && !"null".equals(parentId)) {
            Comment parent = null;
            for (Comment p : d.comments) if (String.valueOf(p.id).equals(parentId)) parent = p;
            if (parent == null) throw new ApiError(200, 404, "评论已被删除");
            c.parentId = parent.id;
            c.rootId = parent.rootId == 0 ? parent.id : parent.rootId;
            c.toUid = parent.createUid;
        }
        if (c.toUid == me.id) c.read = true;
        d.comments.add(c);
        if (!c.read) server.realtime.unread(store.accounts.get(c.toUid), "love_diary_comments_unread_count", 1);
        return Store.map("id", c.id);
    }

    private Object deleteComment(Req q) {
        Account me = q.user();
        Diary d = visible(me, q.params.get("client_id"));
        String id = q.params.get("comment_id");
        for (Comment c : d.comments) {
            if (String.valueOf(c.id).equals(id)) {
                if (c.createUid != me.id) throw new ApiError(403, "只能删除自己的评论");
                d.comments.removeIf(x -> x == c || x.rootId == c.id);
                return null;
            }
        }
        throw new ApiError(200, 404, "评论已被删除");
    }

    /** Comments addressed to me; type=unread gives the unread ones and marks them read. */
    private Object messages(Req q) {
        Account me = q.user();
        boolean unread = "unread".equals(q.query.get("type"));
        List<Comment> found = new ArrayList<>();
        Map<Comment, Diary> of = new HashMap<>();
        for (Diary d : diaries.values()) {
            if (d.spaceId != space(me).id) continue;
            for (Comment c : d.comments) {
                if (me.id != (c.toUid == null ? -1 : c.toUid) || c.createUid == me.id || (unread && c.read)) continue;
                found.add(c);
                of.put(c, d);
            }
        }
        Map<String, Object> page = page(found, q.query.get("cursor"), c -> c.id, c -> {
            Diary d = of.get(c);
            Comment parent = null;
            for (Comment p : d.comments) if (p.id == c.parentId) parent = p;
            Map<String, Object> diary = diaryBean(d, me);
            diary.put("has_deleted", d.deletedAt != null);
            return Store.map("id", c.id, "diary_id", d.id, "comment_root_id", c.rootId, "comment_parent_id", c.parentId,
                    "create_uid", c.createUid, "created_at", c.createdAt, "body", c.content, "summary", diary.get("summary"),
                    "has_deleted", false, "create_user_info", store.userBean(store.accounts.get(c.createUid)), "diary", diary,
                    "parent_user_info", parent == null ? null : store.userBean(store.accounts.get(parent.createUid)));
        });
        for (Comment c : found) c.read = true;
        if (unread) server.realtime.unread(me, "love_diary_comments_unread_count", 0);
        return page;
    }

    private Anniversary anniversary(Req q) {
        Anniversary a = anniversaries.get(Integer.parseInt(q.params.get("id")));
        if (a == null || a.spaceId != space(q.user()).id) throw new ApiError(200, 404, "纪念日不存在");
        return a;
    }

    private Map<String, Object> anniversaryBean(Anniversary a) {
        Resource bg = a.backgroundImage == null ? null : store.resources.get(a.backgroundImage);
        return Store.map("id", a.id, "space_id", a.spaceId, "create_uid", a.createUid, "update_uid", a.createUid,
                "title", a.title, "date", a.date, "date_type", a.dateType, "method", a.method, "advance_day", a.advanceDay,
                "background_image", Store.resourceBean(bg), "background_image_id", a.backgroundImage == null ? 0 : a.backgroundImage,
                "type", "default", "status", 1, "updated_at", a.updatedAt);
    }

    /** The couple's anniversaries, and the love-start day counted from the space's start date. */
    private Object anniversaries(Req q) {
        Space s = space(q.user());
        List<Object> list = new ArrayList<>();
        list.add(Store.map("id", 0, "space_id", s.id, "title", "在一起", "date", s.startDate, "date_type", 1, "method", 1,
                "advance_day", new ArrayList<>(), "type", "love_start", "status", 1));
        for (Anniversary a : anniversaries.values()) if (a.spaceId == s.id) list.add(anniversaryBean(a));
        return Store.map("list", list);
    }

    private Object saveAnniversary(Req q, Anniversary a) {
        Account me = q.user();
        if (a == null) {
            a = new Anniversary();
            a.id = store.nextId();
            a.spaceId = space(me).id;
            a.createUid = me.id;
            a.title = q.required("title", "请输入纪念日名称");
            Long date = q.longValue("date");
            if (date == null) throw new ApiError(422, "请选择日期");
            server.realtime.notice(store.partner(me), "对方添加了纪念日：" + a.title, "anniversary", a.id, null);
        }
        if (q.str("title") != null) a.title = q.required("title", "请输入纪念日名称");
        if (q.longValue("date") != null) a.date = q.longValue("date");
        if (q.integer("date_type") != null) a.dateType = q.integer("date_type");
        if (q.integer("method") != null) a.method = q.integer("method");
        JsonElement days = q.json().get("advance_day");
        if (days instanceof JsonArray) {
            a.advanceDay = new ArrayList<>();
            for (JsonElement e : (JsonArray) days) a.advanceDay.add(e.getAsInt());
        }
        String bg = q.str("background_image");
        if (bg != null && !bg.isEmpty()) a.backgroundImage = (int) Double.parseDouble(bg);
        a.updatedAt = Store.now();
        anniversaries.put(a.id, a);
        return null;
    }

    private Wish wish(Req q) {
        Wish w = wishes.get(Integer.parseInt(q.params.get("id")));
        if (w == null || w.spaceId != space(q.user()).id) throw new ApiError(200, 404, "心愿不存在");
        return w;
    }

    private Object saveWish(Req q, Wish w) {
        Account me = q.user();
        String content = q.required("content", "请输入心愿");
        if (w == null) {
            w = new Wish();
            w.id = store.nextId();
            w.spaceId = space(me).id;
            w.createUid = me.id;
            w.createdAt = Store.now();
            wishes.put(w.id, w);
            server.realtime.unread(store.partner(me), "wish_bottles_unread_count", 1);
            server.realtime.notice(store.partner(me), "对方许了一个心愿：" + content, "wish_bottle", w.id, null);
        }
        w.content = content;
        return null;
    }

    /** state 0: open wishes, 1: completed ones; both totals come along. */
    private Object wishes(Req q) {
        Space s = space(q.user());
        server.realtime.unread(q.user(), "wish_bottles_unread_count", 0);
        boolean completed = "1".equals(q.query.get("state"));
        List<Wish> found = new ArrayList<>();
        int open = 0, done = 0;
        for (Wish w : wishes.values()) {
            if (w.spaceId != s.id) continue;
            if (w.completeAt == null) open++; else done++;
            if ((w.completeAt != null) == completed) found.add(w);
        }
        Map<String, Object> list = page(found, q.query.get("cursor"), w -> w.id, w -> Store.map("id", w.id,
                "content", w.content, "create_uid", w.createUid, "created_at", w.createdAt, "complete_at", w.completeAt,
                "state", w.completeAt == null ? 0 : 1, "cursor", String.valueOf(w.id)));
        return Store.map("total", Store.map("not_complete", open, "is_complete", done), "list", list);
    }
}
