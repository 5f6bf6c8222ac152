// Backend stand-in (not the real backend): the love circle. Posts (created, media uploaded under their id, then
// completed), the hot and newest feeds, likes, comments with replies and an image, reports, paid pinning (an unpaid
// order until a test pays it), a user's posts and liked posts, rooms and their likes, and like/comment/@ notices.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;

final class PostRoutes {
    static final int PAGE = 10;
    /** The price of pinning a post for a day, in fen. */
    static final int TOP_PRICE = 990;
    /** The IP area shown beside a post's or comment's time: every caller is on loopback here. */
    static final String IP_AREA = "本地";

    static final class Post {
        int id, userId;
        Integer type;
        boolean anonymous, published;
        JsonElement contents;
        long createdAt;
        Long topUntil;
        final List<Integer> resources = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Comment {
        int id, postId, userId, parentId;
        Integer toUserId;
        boolean anonymous, published;
        JsonElement contents;
        long createdAt;
        final List<Integer> resources = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Notice {
        int id, userId, fromId, type, modelType, modelId;
        Integer commentId;
        long createdAt;
    }

    private final StubServer server;
    private final Store store;
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Set<Integer>> roomLikes = new LinkedHashMap<>();
    final List<Object[]> reports = new ArrayList<>();

    PostRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        // POST v1/tweets and the "tweet" upload are shared with the diary editor's tweet (DiaryRoutes hands these on).
        r.get("v1/tweets", this::feed);
        r.post("v1/tweets/{id}/completions", q -> { post(q, true).published = true; return null; });
        r.get("v1/tweets/persons", this::persons);
        r.get("v1/tweets/notices", this::notices);
        r.post("v1/tweets/notices/cleans", q -> { notices.removeIf(n -> n.userId == q.user().id); return null; });
        r.post("v1/tweets/reports", this::report);
        r.get("v1/tweets/{id}", this::detail);
        r.delete("v1/tweets/{id}", q -> { posts.remove(post(q, true).id); return null; });
        r.post("v1/tweets/{id}/likes", this::like);
        r.post("v1/tweets/{id}/tops/goods", q -> { if (!"0".equals(q.params.get("id"))) post(q, true); return Store.map("lb_good", Store.map("amount", TOP_PRICE)); });
        r.post("v1/tweets/{id}/tops", this::top);
        r.get("v1/tweets/{id}/comments", this::comments);
        r.post("v1/tweets/{id}/comments", this::createComment);
        r.get("v1/tweets/{id}/comments/{cid}", this::commentDetail);
        r.delete("v1/tweets/{id}/comments/{cid}", this::deleteComment);
        r.post("v1/tweets/{id}/comments/{cid}/likes", this::likeComment);
        r.post("v1/tweets/0/comments/{cid}/completions", q -> { comment(q).published = true; return null; });
        server.uploads.onUploaded.put("tweet_comment_images", (g, res) -> uploaded(g, res, true));
        r.get("v1/users/{id}/rooms", this::room);
        r.post("v1/users/{id}/rooms/likes", q -> {
            roomLikes.computeIfAbsent(account(q.params.get("id")).id, k -> new HashSet<>()).add(q.user().id);
            return null;
        });
    }

    /** A new, unpublished post of the user (POST v1/tweets without the diary's fields). */
    Object create(Req q) {
        JsonObject body = q.json();
        Post p = new Post();
        p.id = store.nextId();
        p.userId = q.user().id;
        p.type = q.integer("type");
        p.anonymous = body.has("is_anonymous") && body.get("is_anonymous").getAsBoolean();
        p.contents = body.has("contents") ? body.get("contents") : new JsonArray();
        p.createdAt = Store.now();
        posts.put(p.id, p);
        notifyMentions(p.contents, p.userId, 1, p.id, null);
        return Store.map("tweet", Store.map("id", p.id));
    }

    /** A finished upload under a post's id (purpose "tweet") or a comment's (purpose "tweet_comment_images"). */
    Object uploaded(UploadRoutes.Grant g, Store.Resource res, boolean comment) {
        Integer id = g.id == null ? null : Integer.valueOf(g.id);
        if (comment) {
            Comment c = id == null ? null : comments.get(id);
            if (c != null && c.userId == g.userId) c.resources.add(res.id);
        } else {
            Post p = id == null ? null : posts.get(id);
            if (p != null && p.userId == g.userId) p.resources.add(res.id);
        }
        return Store.resourceBean(res);
    }

    private Account account(String uid) {
        Account a = uid == null ? null : store.accounts.get(Integer.valueOf(uid));
        if (a == null) throw new ApiError(200, 404, "用户不存在");
        return a;
    }

    private Post post(Req q, boolean own) {
        Post p = posts.get(Integer.valueOf(q.params.get("id")));
        if (p == null) throw new ApiError(200, 404, "当前动态已被删除");
        if (own && p.userId != q.user().id) throw new ApiError(403, "只能操作自己的动态");
        return p;
    }

    private Comment comment(Req q) {
        Comment c = comments.get(Integer.valueOf(q.params.get("cid")));
        if (c == null) throw new ApiError(200, 404, "评论已被删除");
        return c;
    }

    private Map<String, Object> user(Account a, boolean anonymous) {
        if (anonymous) return Store.map("uid", null, "nickname", "匿名用户", "avatar_url", "", "is_vip", false);
        return Store.map("uid", String.valueOf(a.id), "nickname", a.nickname, "avatar_url",
                a.avatarId == null ? "" : store.resources.get(a.avatarId).url, "is_vip", false);
    }

    private List<Object> resources(List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) list.add(Store.resourceBean(store.resources.get(id)));
        return list;
    }

    private boolean topped(Post p) {
        return p.topUntil != null && p.topUntil > Store.now();
    }

    private Map<String, Object> postBean(Post p, Account me) {
        int count = 0;
        for (Comment c : comments.values()) if (c.postId == p.id && c.published) count++;
        // the type the app sent (1 photos or text, 3 video); a post synced from a diary takes it from its media
        int type = p.type != null ? p.type : p.resources.isEmpty() || store.resources.get(p.resources.get(0)).type != 2 ? 1 : 3;
        return Store.map("id", p.id, "type", type, "ip_area", IP_AREA, "is_mine", p.userId == me.id, "is_top", topped(p),
                "is_top_tag_show", topped(p), "is_like", p.likes.contains(me.id), "likes_count", p.likes.size(),
                "comments_count", count, "contents", p.contents, "preview_contents", p.contents, "created_at", p.createdAt,
                "resources", resources(p.resources), "user", user(store.accounts.get(p.userId), p.anonymous),
                "top_expiration_time", p.topUntil);
    }

    private Map<String, Object> commentBean(Comment c, Account me, boolean withReplies) {
        List<Object> replies = new ArrayList<>();
        int count = 0;
        for (Comment s : comments.values()) {
            if (s.parentId != c.id || !s.published) continue;
            count++;
            if (withReplies && replies.size() < 2) replies.add(commentBean(s, me, false));
        }
        return Store.map("id", c.id, "ip_area", IP_AREA, "is_mine", c.userId == me.id, "contents", c.contents, "preview_contents", c.contents,
                "user", user(store.accounts.get(c.userId), c.anonymous),
                "to_user", c.toUserId == null ? null : user(store.accounts.get(c.toUserId), false),
                "sub_comments_count", count, "sub_comments", replies, "created_at", c.createdAt,
                "is_like", c.likes.contains(me.id), "likes_count", c.likes.size(), "resources", resources(c.resources));
    }

    /** One page of items after the cursor (the last item's position), with the next cursor while more remain. */
    private <T> Map<String, Object> page(List<T> items, String cursor, java.util.function.Function<T, Object> bean) {
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(items.size(), from + PAGE);
        List<Object> data = new ArrayList<>();
        for (T t : items.subList(Math.min(from, to), to)) data.add(bean.apply(t));
        return Store.map("data", data, "next_cursor", to < items.size() ? String.valueOf(to) : null);
    }

    private List<Post> visiblePosts(Predicate<Post> filter) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) if (p.published && filter.test(p)) list.add(p);
        return list;
    }

    /** Order type 1: hot (pinned first, then most liked); 2: newest first. */
    private Object feed(Req q) {
        Account me = q.user();
        List<Post> list = visiblePosts(p -> true);
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> -p.createdAt).thenComparingInt(p -> -p.id);
        list.sort(Integer.valueOf(1).equals(q.integer("tweets_order_type"))
                ? Comparator.comparing((Post p) -> !topped(p)).thenComparingInt(p -> -p.likes.size()).thenComparing(newest)
                : newest);
        return Store.map("tweets_paginate", page(list, q.str("tweets_cursor"), p -> postBean(p, me)));
    }

    /** A user's posts (show type 1) or the posts the user liked (2), with the counts the room shows. */
    private Object persons(Req q) {
        Account me = q.user();
        Account a = account(q.str("user_uid"));
        boolean liked = Integer.valueOf(2).equals(q.integer("tweets_show_type"));
        List<Post> list = visiblePosts(p -> liked ? p.likes.contains(a.id) : p.userId == a.id && (a.id == me.id || !p.anonymous));
        list.sort(Comparator.comparingLong((Post p) -> -p.createdAt).thenComparingInt(p -> -p.id));
        int mine = 0, likesGiven = 0, likesGot = 0;
        for (Post p : visiblePosts(p -> true)) {
            if (p.userId == a.id) { mine++; likesGot += p.likes.size(); }
            if (p.likes.contains(a.id)) likesGiven++;
        }
        return Store.map("user", user(a, false), "tweets_count", mine, "tweets_likes_count", likesGiven,
                "tweets_be_likes_count", likesGot, "tweets_paginate", page(list, q.str("tweets_cursor"), p -> postBean(p, me)));
    }

    private Object detail(Req q) {
        Account me = q.user();
        Post p = post(q, false);
        if (!p.published) throw new ApiError(200, 404, "当前动态已被删除");
        return Store.map("tweet", postBean(p, me), "tweet_comments_paginate", commentPage(q, p, null));
    }

    /** Top-level comments in order type 1 (most liked) or 2 (newest), or the replies of one comment. */
    private Map<String, Object> commentPage(Req q, Post p, Integer parentId) {
        Account me = q.user();
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.postId == p.id && c.published && (parentId == null ? c.parentId == 0 : c.parentId == parentId)) list.add(c);
        }
        if (parentId == null && !Integer.valueOf(2).equals(q.integer("tweet_comments_order_type"))) {
            list.sort(Comparator.comparingInt((Comment c) -> -c.likes.size()));
        } else if (parentId == null) {
            list.sort(Comparator.comparingLong((Comment c) -> -c.createdAt).thenComparingInt(c -> -c.id));
        }
        return page(list, q.str("tweet_comments_cursor"), c -> commentBean(c, me, parentId == null));
    }

    private Object comments(Req q) {
        Post p = post(q, false);
        return Store.map("tweet_comments_paginate", commentPage(q, p, q.integer("tweet_comments_parent_id")));
    }

    private Object commentDetail(Req q) {
        Comment c = comment(q);
        if (!c.published) throw new ApiError(200, 404, "评论已被删除");
        Post p = post(q, false);
        return Store.map("tweet_comment", commentBean(c, q.user(), false), "tweet_sub_comments_paginate", commentPage(q, p, c.id));
    }

    /** A comment on the post, or with to_id a reply to that comment (its thread's root keeps the replies). */
    private Object createComment(Req q) {
        Account me = q.user();
        Post p = post(q, false);
        JsonObject body = q.json();
        Comment c = new Comment();
        c.id = store.nextId();
        c.postId = p.id;
        c.userId = me.id;
        c.anonymous = body.has("is_anonymous") && body.get("is_anonymous").getAsBoolean();
        c.contents = body.has("contents") ? body.get("contents") : new JsonArray();
        c.createdAt = Store.now();
        Integer to = body.has("to_id") && !body.get("to_id").isJsonNull() ? body.get("to_id").getAsInt() : null;
        if (to != null) {
            Comment answered = comments.get(to);
            if (answered == null || answered.postId != p.id) throw new ApiError(200, 404, "评论已被删除");
            c.parentId = answered.parentId == 0 ? answered.id : answered.parentId;
            c.toUserId = answered.userId;
        }
        comments.put(c.id, c);
        notice(c.toUserId != null ? c.toUserId : p.userId, me.id, 1, c.toUserId != null ? 2 : 1, c.toUserId != null ? to : p.id, c.id);
        notifyMentions(c.contents, me.id, 2, c.id, c.id);
        return Store.map("tweet_comment", Store.map("id", c.id));
    }

    private Object deleteComment(Req q) {
        Comment c = comment(q);
        Post p = posts.get(c.postId);
        if (c.userId != q.user().id && (p == null || p.userId != q.user().id)) throw new ApiError(403, "只能删除自己的评论");
        comments.values().removeIf(s -> s.id == c.id || s.parentId == c.id);
        return null;
    }

    /** type 1 likes, 2 takes the like back. */
    private Object like(Req q) {
        Post p = post(q, false);
        if (Integer.valueOf(1).equals(q.integer("type"))) {
            if (p.likes.add(q.user().id)) notice(p.userId, q.user().id, 2, 1, p.id, null);
        } else p.likes.remove(q.user().id);
        return null;
    }

    private Object likeComment(Req q) {
        Comment c = comment(q);
        if (Integer.valueOf(1).equals(q.integer("type"))) {
            if (c.likes.add(q.user().id)) notice(c.userId, q.user().id, 2, 2, c.id, c.id);
        } else c.likes.remove(q.user().id);
        return null;
    }

    /** model_type 1 reports a post, 2 a comment; at least one reason. */
    private Object report(Req q) {
        JsonObject body = q.json();
        JsonElement reasons = body.get("reasons");
        if (!(reasons instanceof JsonArray) || ((JsonArray) reasons).size() == 0) throw new ApiError(422, "请选择举报原因");
        int type = body.get("model_type").getAsInt(), id = body.get("model_id").getAsInt();
        if (type == 1 ? !posts.containsKey(id) : !comments.containsKey(id)) throw new ApiError(200, 404, "内容已被删除");
        reports.add(new Object[]{q.user().id, type, id, reasons});
        return null;
    }

    /** An unpaid order for pinning one's own post a day; paying it pins the post. */
    private Object top(Req q) {
        Post p = post(q, true);
        Integer payType = q.integer("payment_type");
        OrderRoutes.Order o = server.orders.create(q.user(), TOP_PRICE, () -> p.topUntil = Store.now() + 24 * 3600);
        return server.orders.initiatePayment(q, o.no, payType);
    }

    /** A paired user's room (404 for one without a couple space or whose owner turned its room switch off); likes are counted per room owner. */
    private Object room(Req q) {
        Account a = account(q.params.get("id"));
        if (!a.settings.get("tweet_user_room_switch").getAsBoolean()) throw new ApiError(200, 404, "房间不存在");
        Set<Integer> likes = roomLikes.getOrDefault(a.id, new HashSet<>());
        Account couple = store.partner(a);
        Store.Space s = a.spaceId == null ? null : store.spaces.get(a.spaceId);
        if (s == null) throw new ApiError(200, 404, "房间不存在");
        return Store.map("user", Store.map("id", a.id, "nickname", a.nickname, "sex", a.sex, "love_started_at", s.startDate,
                        "alone_started_at", a.aloneStartedAt, "affection_type", a.affectionType, "show_love_started_at", true),
                "couple", couple == null ? null : Store.map("id", couple.id, "nickname", couple.nickname, "sex", couple.sex),
                "space", Store.map("figure_type", s.figureType, "likes_count", likes.size(), "started_at", s.startDate),
                "is_like_space", likes.contains(q.user().id));
    }

    /** Notice type 1 comments, 2 likes, 3 @mentions; type 4 (system) has none here. Its model is a post (model type 1) or a comment (2). */
    private void notice(Integer userId, int fromId, int type, int modelType, int modelId, Integer commentId) {
        if (userId == null || userId == fromId) return;
        // The receiver's notice switches (love-circle message settings) are on unless turned off.
        Account to = store.accounts.get(userId);
        JsonElement on = to == null ? null : to.settings.get(type == 1 ? "tweet_notice_comments_switch" : type == 2 ? "tweet_notice_likes_switch" : "tweet_notice_at_switch");
        if (to == null || (on != null && !on.isJsonNull() && !on.getAsBoolean())) return;
        Notice n = new Notice();
        n.id = store.nextId();
        n.userId = userId;
        n.fromId = fromId;
        n.type = type;
        n.modelType = modelType;
        n.modelId = modelId;
        n.commentId = commentId;
        n.createdAt = Store.now();
        notices.add(0, n);
        server.realtime.unread(to, "love_circle_unread_count", 1);
    }

    private void notifyMentions(JsonElement contents, int fromId, int modelType, int modelId, Integer commentId) {
        if (!(contents instanceof JsonArray)) return;
        for (JsonElement e : (JsonArray) contents) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("type") && o.get("type").getAsInt() == 3 && o.has("user_uid") && !o.get("user_uid").isJsonNull()) {
                notice(Integer.valueOf(o.get("user_uid").getAsString()), fromId, 3, modelType, modelId, commentId);
            }
        }
    }

    private Object notices(Req q) {
        Account me = q.user();
        server.realtime.unread(me, "love_circle_unread_count", 0);
        int type = q.integer("tweet_notices_type") == null ? 1 : q.integer("tweet_notices_type");
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) if (n.userId == me.id && n.type == type) list.add(n);
        return Store.map("tweet_notices_paginate", page(list, q.str("tweet_notices_cursor"), n -> {
            Comment c = n.commentId == null ? null : comments.get(n.commentId);
            Post p = n.modelType == 1 ? posts.get(n.modelId) : null;
            Comment m = n.modelType == 1 ? null : comments.get(n.modelId);
            return Store.map("tweet_comment_id", n.commentId == null ? 0 : n.commentId,
                    "tweet_comment_is_like", c != null && c.likes.contains(me.id),
                    "tweet_comment_resources", c == null ? new ArrayList<>() : resources(c.resources),
                    "contents", c == null ? new JsonArray() : c.contents, "created_at", n.createdAt,
                    "deleted_at", n.commentId != null && c == null ? n.createdAt : null,
                    "user", user(store.accounts.get(n.fromId), c != null && c.anonymous), "model_type", n.modelType,
                    "model", m != null ? Store.map("id", m.id, "tweet_id", m.postId, "type", 1, "preview_contents", m.contents,
                            "resources", resources(m.resources), "user", m.anonymous ? null : user(store.accounts.get(m.userId), false))
                            : p == null ? null : Store.map("id", n.commentId == null ? p.id : n.commentId, "tweet_id", p.id,
                            "type", 1, "preview_contents", p.contents, "resources", resources(p.resources),
                            "user", p.anonymous ? null : user(store.accounts.get(p.userId), false)));
        }));
    }
}
