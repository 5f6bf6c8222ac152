// Backend stand-in (not the real backend): the couple's photo albums (list, create, rename and cover, delete), their
// photos (uploaded through the OSS callback, favourite, move, delete; the favourites collection) and the desktop
// shares a partner's home-screen widget shows (sent as an upload, listed, deleted; the desktop album).
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;
import server.Store.Space;

/**
 * Keeps albums, photos and desktop shares in maps on this object, each tied to a couple space id;
 * the routes look up the caller's space through the couples routes and refuse records of another
 * space. In this file, photos and shares are created in upload callbacks registered on the upload
 * routes. A photo upload is answered with an error code in an HTTP 200 body when its album is
 * missing, or, without unexpired VIP, when the space's photo bytes plus the new file pass 10 MiB;
 * otherwise the album is marked unread for the partner. Lists go through page, which sorts ids
 * descending and hands back the last id served as the cursor.
 */
final class AlbumRoutes {
    static final int PAGE = 30;
    /** Album storage of a couple without VIP; an upload past it is refused (40604) and the app offers VIP. */
    static final long FREE_BYTES = 10L << 20;

    static final class Album {
        int id, spaceId, createUid;
        String title;
        Integer coverPhotoId;
        long createdAt;
    }

    static final class Photo {
        int id, albumId, resourceId, createUid;
        long createdAt;
        boolean favourite;
    }

    static final class Share {
        int id, spaceId, createUid, resourceId;
        long createdAt;
    }

    private final StubServer server;
    private final Store store;
    final Map<Integer, Album> albums = new HashMap<>();
    final Map<Integer, Photo> photos = new HashMap<>();
    final Map<Integer, Share> shares = new HashMap<>();
    /** The albums with photos each account has not opened since its partner added them. */
    final Map<Integer, Set<Integer>> unreadAlbums = new HashMap<>();

    AlbumRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.get("v1/couple/album", q -> page(list(albums, a -> a.spaceId == space(q).id), q.query.get("cursor"), a -> a.id, this::albumBean));
        r.post("v1/couple/album", this::create);
        r.post("v1/couple/album/{album_id}", this::update);
        r.delete("v1/couple/album/{album_id}", q -> { deleteAlbum(album(q, q.params.get("album_id"))); return null; });
        r.get("v2/couple/album", this::detail);
        r.delete("v1/couple/album/{album_id}/photo/{photo_id}", q -> {
            int id = Integer.parseInt(q.params.get("photo_id"));
            // the desktop album (id 0) holds the couple's desktop shares
            Share share = q.params.get("album_id").equals("0") ? shares.get(id) : null;
            if (share != null && share.spaceId == space(q).id) {
                shares.remove(id);
                return null;
            }
            Photo p = photos.get(id);
            if (p == null || p.albumId != album(q, q.params.get("album_id")).id) throw new ApiError(200, 41221, "图片已被删除");
            photos.remove(p.id);
            return null;
        });
        r.delete("v1/couple/album/{album_id}/photo/delete", q -> {
            Album a = album(q, q.params.get("album_id"));
            for (int id : ids(q, "photo_ids")) photos.values().removeIf(p -> p.id == id && p.albumId == a.id);
            return null;
        });
        r.patch("v1/photo_albums/images", this::patchPhotos);
        server.uploads.onUploaded.put("photo_album_images", (g, res) -> uploaded(g, res));
        r.get("v1/desktop_shares", this::desktopShares);
        r.delete("v1/desktop_shares/{id}", q -> {
            Share s = shares.get(Integer.parseInt(q.params.get("id")));
            if (s == null || s.spaceId != space(q).id) throw new ApiError(404, "图片不存在");
            shares.remove(s.id);
            return null;
        });
        server.uploads.onUploaded.put("desktop_share", (g, res) -> {
            Account a = store.accounts.get(g.userId);
            Share s = new Share();
            s.id = store.nextId();
            s.spaceId = server.couples.space(a).id;
            s.createUid = a.id;
            s.resourceId = res.id;
            s.createdAt = Store.now();
            shares.put(s.id, s);
            server.realtime.publish(store.partner(a), "desktop.updated", Store.map());
            return Store.resourceBean(res);
        });
    }

    private Space space(Req q) {
        return server.couples.space(q.user());
    }

    private Album album(Req q, String id) {
        Album a = id == null ? null : albums.get(Integer.parseInt(id));
        if (a == null || a.spaceId != space(q).id) throw new ApiError(200, 404, "相册不存在");
        return a;
    }

    private static <T> List<T> list(Map<Integer, T> all, java.util.function.Predicate<T> keep) {
        List<T> l = new ArrayList<>();
        for (T t : all.values()) if (keep.test(t)) l.add(t);
        return l;
    }

    private static List<Integer> ids(Req q, String name) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = q.json().get(name);
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsInt());
        return ids;
    }

    /** Newest first, PAGE at a time after the cursor (the last id of the page before). */
    private static <T> Map<String, Object> page(List<T> items, String cursor, java.util.function.ToIntFunction<T> id,
                                                Function<T, Map<String, Object>> bean) {
        return page(items, cursor, id, bean, PAGE);
    }

    private static <T> Map<String, Object> page(List<T> items, String cursor, java.util.function.ToIntFunction<T> id,
                                                Function<T, Map<String, Object>> bean, int size) {
        items.sort((a, b) -> id.applyAsInt(b) - id.applyAsInt(a));
        int after = cursor == null || cursor.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(cursor);
        List<Object> data = new ArrayList<>();
        String next = null;
        for (T t : items) {
            if (id.applyAsInt(t) >= after) continue;
            if (data.size() == size) {
                next = String.valueOf(id.applyAsInt(items.get(items.indexOf(t) - 1)));
                break;
            }
            data.add(bean.apply(t));
        }
        return Store.map("data", data, "total", items.size(), "per_page", size, "next_cursor", next);
    }

    private List<Photo> photosOf(Album a) {
        return list(photos, p -> p.albumId == a.id);
    }

    private Map<String, Object> albumBean(Album a) {
        List<Photo> in = photosOf(a);
        Photo cover = a.coverPhotoId != null ? photos.get(a.coverPhotoId) : null;
        if (cover == null) for (Photo p : in) if (cover == null || p.id > cover.id) cover = p;
        return Store.map("id", a.id, "title", a.title, "count", in.size(), "status", 1, "public_at", a.createdAt,
                "create_uid", a.createUid, "space_id", a.spaceId,
                "cover_resource_id", cover == null ? null : String.valueOf(cover.resourceId),
                "cover_pic", cover == null ? null : Store.resourceBean(store.resources.get(cover.resourceId)));
    }

    private Map<String, Object> photoBean(int id, int resourceId, long createdAt, boolean favourite) {
        return Store.map("id", id, "resource_id", resourceId, "resource", Store.resourceBean(store.resources.get(resourceId)),
                "created_at", String.valueOf(createdAt), "is_favourite", favourite, "diary_id", 0, "summary", "");
    }

    private Object create(Req q) {
        Space s = space(q);
        Album a = new Album();
        a.id = store.nextId();
        a.spaceId = s.id;
        a.createUid = q.user().id;
        a.title = q.required("title", "请输入相册名");
        a.createdAt = Store.now();
        albums.put(a.id, a);
        return albumBean(a);
    }

    private Object update(Req q) {
        Album a = album(q, q.params.get("album_id"));
        String name = q.str("name");
        if (name != null && name.trim().isEmpty()) throw new ApiError(422, "请输入相册名");
        Integer cover = q.integer("cover_photo_id");
        if (cover != null && (photos.get(cover) == null || photos.get(cover).albumId != a.id)) throw new ApiError(200, 404, "封面照片不存在");
        if (name != null) a.title = name.trim();
        if (cover != null) a.coverPhotoId = cover;
        return albumBean(a);
    }

    private void deleteAlbum(Album a) {
        albums.remove(a.id);
        photos.values().removeIf(p -> p.albumId == a.id);
    }

    /** type 1 one album (id), 2 the favourites of all albums, 3 the desktop album (the couple's desktop shares). */
    private Object detail(Req q) {
        Space s = space(q);
        int type = q.integer("type") == null ? 1 : q.integer("type");
        String cursor = q.query.get("cursor");
        if (type == 3) {
            List<Share> list = list(shares, x -> x.spaceId == s.id);
            return Store.map("album_info", Store.map("id", 0, "title", "桌面相册", "count", list.size()),
                    "photo_list", page(list, cursor, x -> x.id, x -> photoBean(x.id, x.resourceId, x.createdAt, false)));
        }
        List<Photo> list;
        Map<String, Object> info;
        if (type == 2) {
            list = list(photos, p -> p.favourite && albums.get(p.albumId).spaceId == s.id);
            info = Store.map("id", 0, "title", "收藏", "count", list.size());
        } else {
            Album a = album(q, q.str("id"));
            Set<Integer> unread = unreadAlbums.getOrDefault(q.user().id, new HashSet<>());
            if (unread.remove(a.id)) server.realtime.unread(q.user(), "album_unread_ids", unread);
            list = photosOf(a);
            info = albumBean(a);
        }
        // select_all=1 (batch management): every photo on one page
        Map<String, Object> page = page(list, cursor, p -> p.id, p -> photoBean(p.id, p.resourceId, p.createdAt, p.favourite),
                Integer.valueOf(1).equals(q.integer("select_all")) ? Integer.MAX_VALUE : PAGE);
        return Store.map("album_info", info, "photo_list", page);
    }

    /** One verb for two changes, told apart by the body: a move names the album to go to, else the favourite flag. */
    private Object patchPhotos(Req q) {
        Space s = space(q);
        List<Photo> chosen = new ArrayList<>();
        for (int id : ids(q, "ids")) {
            Photo p = photos.get(id);
            if (p != null && albums.get(p.albumId).spaceId == s.id) chosen.add(p);
        }
        if (q.str("photo_album_id") != null) {
            Album from = albums.get(q.integer("old_photo_album_id"));
            Album to = albums.get(q.integer("photo_album_id"));
            if (from == null || from.spaceId != s.id) throw new ApiError(200, 40602, "当前相册已被删除");
            if (to == null || to.spaceId != s.id) throw new ApiError(200, 40601, "目标相册已被删除");
            if (chosen.size() != ids(q, "ids").size() || chosen.stream().anyMatch(p -> p.albumId != from.id)) {
                throw new ApiError(200, 40603, "部分照片已被删除或移动");
            }
            for (Photo p : chosen) p.albumId = to.id;
        } else {
            boolean favourite = Boolean.parseBoolean(q.required("is_favourite", "参数错误"));
            for (Photo p : chosen) p.favourite = favourite;
        }
        return null;
    }

    /** An album photo's upload callback: 40601 when its album is gone, 40604 when a couple without VIP has no room left. */
    private Object uploaded(UploadRoutes.Grant g, Store.Resource res) {
        Account a = store.accounts.get(g.userId);
        Space s = server.couples.space(a);
        Album album = g.albumId == null ? null : albums.get(Integer.parseInt(g.albumId));
        if (album == null || album.spaceId != s.id) return failure(40601, "相册已被删除");
        long used = res.size;
        for (Photo p : list(photos, p -> albums.get(p.albumId).spaceId == s.id)) used += store.resources.get(p.resourceId).size;
        boolean vip = s.vipExpiredAt != null && s.vipExpiredAt > Store.now();
        if (!vip && used > FREE_BYTES) return failure(40604, "相册空间已满，开通会员可获得更多空间");
        Photo p = new Photo();
        p.id = store.nextId();
        p.albumId = album.id;
        p.resourceId = res.id;
        p.createUid = a.id;
        p.createdAt = Store.now();
        photos.put(p.id, p);
        Account partner = store.partner(a);
        Set<Integer> unread = partner == null ? null : unreadAlbums.computeIfAbsent(partner.id, k -> new HashSet<>());
        if (unread != null && unread.add(album.id)) server.realtime.unread(partner, "album_unread_ids", unread);
        return Store.resourceBean(res);
    }

    /** The callback's answer for a refused upload: HTTP 200 (OSS takes it) with the reason in the envelope. */
    private static Router.Raw failure(int code, String message) {
        return StubServer.json(200, Store.map("code", code, "message", message));
    }

    /** type 4 both partners' shares, 2 only the partner's (what the widget shows when the user's own are off), 1 only mine. */
    private Object desktopShares(Req q) {
        Account me = q.user();
        Space s = server.couples.space(me);
        int type = q.integer("type") == null ? 4 : q.integer("type");
        List<Share> list = list(shares, x -> x.spaceId == s.id && (type == 4 || (type == 2) == (x.createUid != me.id)));
        return Store.map("desktop_shares_paginate", page(list, q.query.get("desktop_shares_cursor"), x -> x.id, x -> {
            Store.Resource r = store.resources.get(x.resourceId);
            return Store.map("id", x.id, "created_at", x.createdAt, "is_self", x.createUid == me.id,
                    "image", Store.map("url", r.url, "thumb_url", r.url, "width", r.width, "height", r.height));
        }));
    }
}
