// Stand-in for the app's backend, for tests and local runs: account paths (auth/*, users/*,
// image uploads), the app settings (social-media, ads/getMaxAds), notification and chat counters.
package com.normevan.stubserver;

import com.google.gson.JsonObject;

import java.util.Locale;

import com.normevan.stubserver.StubServer.FilePart;
import com.normevan.stubserver.StubServer.HttpError;
import com.normevan.stubserver.StubServer.Reply;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store();

        // ------------------------------------------------------------ auth
        s.route("POST", "auth/login", c -> {
            String email = c.requireField("email");
            String password = c.field("password");
            JsonObject u = store.userByEmail(email);
            if (u == null || password == null || !password.equals(Store.str(u, "password"))) {
                throw new HttpError(401, "البريد الإلكتروني أو كلمة المرور غير صحيحة");
            }
            return session(store, u);
        });

        s.route("POST", "auth/register", c -> {
            String username = c.requireField("username");
            String email = c.requireField("email");
            String password = c.field("password");
            if (password == null || password.isEmpty()) throw new HttpError(400, "Missing field: password");
            if (!email.contains("@")) throw new HttpError(400, "Invalid email");
            if (store.userByEmail(email) != null) throw new HttpError(409, "البريد الإلكتروني مستخدم بالفعل");
            JsonObject u = newUser(store, username, email, "email", "");
            u.addProperty("password", password);
            return Reply.json(201, sessionJson(store, u));
        });

        s.route("POST", "auth/register-google", c -> {
            String email = c.requireField("email");
            JsonObject u = store.userByEmail(email);
            if (u == null) {
                String name = c.field("displayName");
                if (name == null || name.trim().isEmpty()) name = email.substring(0, Math.max(1, email.indexOf('@')));
                u = newUser(store, name.trim(), email, "google", Store.orEmpty(c.field("photoUrl")));
            }
            return session(store, u);
        });

        s.route("POST", "auth/logout", c -> {
            if (c.token() != null) store.revokeToken(c.token());
            return Reply.ok("Logged out");
        });

        // ------------------------------------------------------------ users
        s.route("GET", "users/user/stats", c -> {
            int id = Store.id(c.requireUser());
            JsonObject o = Store.obj(
                    "savedNewsCount", store.where("savedNews", "userId", id).size(),
                    "favoriteAnimeCount", store.where("favoriteAnime", "userId", id).size(),
                    "favoriteCharacterCount", store.where("favoriteCharacters", "userId", id).size(),
                    "favoriteQuotesCount", store.where("quoteLikes", "userId", id).size());
            for (String status : LibraryRoutes.STATUSES) {
                o.addProperty(status, store.count("savedAnime",
                        r -> Store.same(r.get("userId"), id) && status.equals(Store.str(r, "status"))));
            }
            return Reply.json(o);
        });

        s.route("GET", "users/isadmin/([^/]+)", c -> {
            JsonObject u = store.user(c.param(1));
            if (u == null) throw new HttpError(404, "User not found");
            return Reply.json(Store.obj("isAdmin", Store.role(u) == 1));
        });

        s.route("GET", "users/([^/]+)/profile", c -> {
            JsonObject u = store.user(c.param(1));
            if (u == null) throw new HttpError(404, "User not found");
            return Reply.json(Store.obj("user", store.profileUser(u)));
        });

        s.route("PUT", "users/update", c -> {
            JsonObject u = c.user();
            if (u == null) u = store.userForToken(c.field("idToken"));
            if (u == null) throw new HttpError(401, "Unauthorized: log in first");
            boolean changed = false;
            // A password change (the profile's password dialog) needs the current password.
            if (c.body().has("newPassword")) {
                String password = c.field("newPassword");
                if (password == null || password.isEmpty()) throw new HttpError(400, "Missing field: newPassword");
                String old = Store.str(u, "password");
                if (old == null || !old.equals(c.field("oldPassword"))) {
                    throw new HttpError(403, "كلمة المرور الحالية غير صحيحة");
                }
                u.addProperty("password", password);
                changed = true;
            }
            if (c.body().has("username")) {
                String name = c.field("username");
                if (name == null || name.trim().isEmpty()) throw new HttpError(400, "Username must not be empty");
                u.addProperty("username", name.trim());
                changed = true;
            }
            if (c.body().has("bio")) {
                u.add("bio", Store.json(c.field("bio")));
                changed = true;
            }
            if (!changed) throw new HttpError(400, "Nothing to update: send username, bio or newPassword");
            return Reply.json(Store.obj("message", "تم تحديث البيانات", "user", store.profileUser(u)));
        });

        s.route("DELETE", "users/delete-account", c -> {
            store.deleteUser(Store.id(c.requireUser()));
            return Reply.ok("تم حذف الحساب");
        });

        // Premium after a watched rewarded ad: the server cannot verify any ad reward (the ad
        // stand-in never serves one), so it never grants premium.
        s.route("POST", "users/user/rewarded-ad", c -> {
            c.requireUser();
            throw new HttpError(403, "لا توجد مكافأة إعلان مؤكدة");
        });

        s.route("POST", "users/upload-image", c -> {
            JsonObject u = c.requireUser();
            String type = imageType(c.query("type"));
            String url = storeImage(store, c.file("image"), type + "-" + Store.id(u));
            u.addProperty(type, url);
            JsonObject user = store.profileUser(u);
            return Reply.json(Store.obj("message", "تم رفع الصورة", "url", url, "user", user));
        });

        s.route("DELETE", "users/delete-image", c -> {
            JsonObject u = c.requireUser();
            String type = imageType(c.query("type"));
            u.addProperty(type, "");
            return Reply.json(Store.obj("message", "تم حذف الصورة", "user", store.profileUser(u)));
        });

        s.route("POST", "chats/rooms/upload-image", c -> {
            c.requireUser();
            String type = c.query("type");
            if (!"cover".equals(type) && !"image".equals(type)) throw new HttpError(400, "type must be cover or image");
            return Reply.json(Store.obj("url", storeImage(store, c.file("image"), "room-" + type)));
        });

        // ------------------------------------------------------------ settings and counters
        s.route("GET", "social-media", c -> Reply.json(Store.obj("links", store.value("socialMedia"))));

        s.route("GET", "ads/getMaxAds", c -> Reply.json(Store.obj("maxAds", store.value("maxAds"))));

        s.route("GET", "notifications/user/([^/]+)/unread-status", c -> {
            String userId = c.param(1);
            int unread = store.count("notifications",
                    n -> Store.same(n.get("userId"), userId) && !Store.bool(n, "isRead"));
            return Reply.json(Store.obj("unreadCount", unread, "hasUnread", unread > 0));
        });

        s.route("GET", "chats/online-users", c -> Reply.json(Store.obj("onlineUsers", store.onlineUserIds().size())));
    }

    private static Reply session(Store store, JsonObject u) {
        return Reply.json(sessionJson(store, u));
    }

    private static JsonObject sessionJson(Store store, JsonObject u) {
        return Store.obj("token", store.issueToken(Store.id(u)), "user", store.accountUser(u));
    }

    private static JsonObject newUser(Store store, String username, String email, String loginMethod, String avatar) {
        return store.insert("users", Store.obj("username", username, "email", email.trim(),
                "loginMethod", loginMethod, "role", 0, "isPremium", false, "bio", null,
                "avatar", avatar, "backgroundImage", "", "createdAt", Store.now()));
    }

    private static String imageType(String type) {
        if ("avatar".equals(type) || "backgroundImage".equals(type)) return type;
        throw new HttpError(400, "type must be avatar or backgroundImage");
    }

    /** Keeps an uploaded image in the store and returns its public URL. */
    private static String storeImage(Store store, FilePart part, String namePrefix) {
        if (part == null || part.bytes.length == 0) throw new HttpError(400, "Missing file field: image");
        String ext = null;
        if (part.fileName != null && part.fileName.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = part.fileName.substring(part.fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        String type = part.contentType;
        if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
            type = ext == null ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                    : ext.equals("webp") ? "image/webp" : "image/jpeg";
        }
        if (ext == null) {
            ext = type.endsWith("png") ? "png" : type.endsWith("gif") ? "gif" : type.endsWith("webp") ? "webp" : "jpg";
        }
        return store.saveUpload(namePrefix, ext, type, part.bytes);
    }
}
