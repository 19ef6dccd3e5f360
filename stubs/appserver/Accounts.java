package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/** Accounts: verify codes, sign-up, login (a token naming the user), the current user, edits, passwords, follows. */
class Accounts {
    private final AppServer server;
    private final Store store;

    Accounts(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", "/api/v2/user/getNonMemberVerifyCodeByEmail", r -> {
            if (store.find(r.get("email")) != null) throw new Fail(422, 422, "This e-mail already has an account.");
            issueCode(r.get("email"));
            return new JsonObject();
        });
        server.on("POST", "/api/v2/user/getVerifyCodeByEmail", r -> {
            issueCode(r.get("email", r.get("phone")));
            JsonObject data = new JsonObject();
            data.addProperty("interval", 60);
            data.addProperty("sendValidateCodeTime", 60);
            return AppServer.ok(data);
        });
        server.on("GET", "/api/v2/user/getCodeExists", r -> {
            checkCode(r.get("email"), r.get("code"));
            JsonObject data = new JsonObject();
            data.addProperty("interval", 60);
            return AppServer.ok(data);
        });
        server.on("GET", "/api/v2/user/getUserExists", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("user_exists", store.find(r.get("user")) != null);
            return AppServer.ok(data);
        });
        server.on("GET", "/api/v2/bootstrappers", r -> {
            // the site's launch configuration: the names no user may take
            JsonObject site = new JsonObject();
            JsonArray reserved = new JsonArray();
            reserved.add("admin");
            site.add("reserved_nickname", reserved);
            JsonObject config = new JsonObject();
            config.add("site", site);
            return config;
        });
        server.on("GET", "/api/v2/userNameCheck", r -> {
            JsonObject result = AppServer.ok(new JsonObject());
            if (store.find(r.get("user_name")) != null) result.addProperty("code", 10001);
            return result;
        });
        server.on("POST", "/api/v2/user/registerByEmail", r -> {
            User u = signUp(r.get("email"), r.get("verifiable_code"), r.get("password"), r.get("name"));
            u.userType = r.num("user_type", 0);
            u.sex = r.num("sex", 0);
            return auth(u);
        });
        server.on("POST", "/api/user/store", r ->
                AppServer.ok(auth(signUp(r.get("email"), r.get("verifiable_code"), r.get("password"), r.get("name")))));
        server.on("POST", "/api/v2/auth/login_new", r -> auth(login(r.get("login"), r.get("password"))));
        server.on("POST", "/api/login", r -> AppServer.ok(auth(login(r.get("user_name"), r.get("password")))));
        server.on("GET", "/api/v2/user", r -> user(r.user(), r.user()));
        server.on("GET", "/api/user", r -> AppServer.ok(flat(user(r.user(), r.user()))));
        server.on("GET", "/api/v2/user/getCurrentLoginUserPermissions", r -> {
            r.user();
            return new JsonArray();
        });
        server.on("GET", "/api/v2/users/{id}", r -> user(byId(r.id("id")), r.userOrNull()));
        server.on("GET", "/api/getUserById", r -> AppServer.ok(flat(user(byId(r.id("user_id")), r.userOrNull()))));
        server.on("POST", "/api/user/set", r -> {
            edit(r.user(), r);
            return AppServer.ok(new JsonObject());
        });
        server.on("PATCH", "/api/v2/user", r -> {
            edit(r.user(), r);
            return new JsonObject();
        });
        server.on("POST", "/api/user/updatePassword", r -> {
            User u = r.user();
            if (!u.password.equals(r.get("old_password"))) throw new Fail(422, 422, "The old password is wrong.");
            u.password = r.get("new_password");
            return AppServer.ok(new JsonObject());
        });
        server.on("GET", "/api/v2/tags", r -> server.catalogue.getAsJsonArray("tags"));
        server.on("GET", "/api/v2/user/tags", r -> tags(r.user()));
        server.on("GET", "/api/v2/user/getUserTags", r -> tags(byId(r.id("user_id"))));
        server.on("PUT", "/api/v2/user/tags/{id}", r -> {
            r.user().tags.add(tag(r.id("id")).get("id").getAsLong());
            return new JsonObject();
        });
        server.on("DELETE", "/api/v2/user/tags/{id}", r -> {
            r.user().tags.remove(r.id("id"));
            return new JsonObject();
        });
        // the Mine tab asks on each visit; no built screen sends a certification (the send screen stands
        // nowhere), so the signed-in user has none: an empty one (no id)
        server.on("GET", "/api/v2/user/getCertificationInfo", r -> {
            r.user();
            return new JsonObject();
        });
        server.on("GET", "/api/v2/user/getShareCode", r -> {
            JsonObject code = new JsonObject();
            code.addProperty("coupon_no", "SHARE" + r.user().id);
            return code;
        });
        server.on("POST", "/api/user/forgetPassword", r -> {
            User u = store.find(r.get("email"));
            if (u == null) throw new Fail(404, 404, "No such account.");
            checkCode(r.get("email"), r.get("verifiable_code"));
            u.password = r.get("password");
            return AppServer.ok(new JsonObject());
        });
        // the passport service's calls (api2.RemoteRepository)
        server.onAction("verifycode.send_code", r -> {
            issueCode(r.get("req_info"));
            return AppServer.ok(new JsonObject());
        });
        server.onAction("passport_service.reset_pass", r -> {
            User u = store.find(r.get("req"));
            if (u == null) throw new Fail(404, 404, "No such account.");
            checkCode(r.get("req"), r.get("verify_code"));
            store.codes.remove(r.get("req"));
            u.password = r.get("pass");
            return AppServer.ok(new JsonObject());
        });
    }

    private JsonObject tag(long id) {
        for (JsonElement category : server.catalogue.getAsJsonArray("tags")) {
            for (JsonElement tag : category.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsLong() == id) return tag.getAsJsonObject();
            }
        }
        throw new Fail(404, 404, "No such tag.");
    }

    private JsonArray tags(User u) {
        JsonArray tags = new JsonArray();
        for (long id : new java.util.TreeSet<>(u.tags)) {
            JsonObject tag = tag(id).deepCopy();
            tag.addProperty("mine_has", true);
            tags.add(tag);
        }
        return tags;
    }

    private void issueCode(String account) {
        if (account == null || account.isEmpty()) throw new Fail(422, 422, "No e-mail address given.");
        // a code stays valid until it is used: asking again sends the same one
        String code = store.codes.computeIfAbsent(account, a -> String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        System.out.println("appserver: verify code for " + account + " is " + code);
    }

    private void checkCode(String account, String code) {
        if (code == null || !code.equals(store.codes.get(account))) throw new Fail(422, 422, "The verify code is wrong.");
    }

    private User signUp(String email, String code, String password, String name) {
        checkCode(email, code);
        if (store.find(email) != null) throw new Fail(422, 422, "This e-mail already has an account.");
        if (name != null && store.find(name) != null) throw new Fail(422, 422, "This name is taken.");
        store.codes.remove(email);
        User u = new User(store.nextId());
        u.email = email;
        u.password = password == null ? "" : password;
        u.name = name == null || name.isEmpty() ? email.replaceAll("@.*", "") : name;
        store.users.put(u.id, u);
        return u;
    }

    private User login(String account, String password) {
        User u = store.find(account);
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) throw new Fail(422, 422, "The account or password is wrong.");
        return u;
    }

    User byId(long id) {
        User u = store.users.get(id);
        if (u == null) throw new Fail(404, 404, "No such user.");
        return u;
    }

    private JsonObject auth(User u) {
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, u);
        JsonObject auth = new JsonObject();
        auth.addProperty("token", token);
        auth.addProperty("user_id", u.id);
        auth.addProperty("cc", String.valueOf(u.id));
        auth.addProperty("goloToken", token);
        auth.add("user", user(u, u));
        return auth;
    }

    private void edit(User u, Req r) {
        if (r.get("name") != null) {
            User other = store.find(r.get("name"));
            if (other != null && other != u) throw new Fail(422, 10001, "This name is taken.");
            u.name = r.get("name");
        }
        if (r.get("bio") != null) u.intro = r.get("bio");
        if (r.get("intro") != null) u.intro = r.get("intro");
        if (r.get("avatar") != null) u.avatar = r.get("avatar");
        if (r.get("bg") != null) u.bg = r.get("bg");
        if (r.get("birthday") != null) u.birthday = r.get("birthday");
        if (r.get("sex") != null) u.sex = r.num("sex", u.sex);
        if (r.get("password") != null) u.password = r.get("password");
    }

    /** The newer user beans' form: the avatar is its URL. */
    static JsonObject flat(JsonObject user) {
        user.addProperty("avatar", user.getAsJsonObject("avatar").get("url").getAsString());
        return user;
    }

    /** A user as [viewer] sees them: UserInfoBean's fields (also id/avatar url for the newer beans). */
    JsonObject user(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("intro", u.intro);
        o.addProperty("bio", u.intro);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        JsonObject avatar = new JsonObject();
        avatar.addProperty("url", u.avatar);
        o.add("avatar", avatar);
        o.addProperty("initial_password", !u.password.isEmpty());
        // as the app's screens read them: follower = the viewer follows this user, following = this user follows the viewer
        o.addProperty("follower", viewer != null && viewer.following.contains(u.id));
        o.addProperty("following", viewer != null && u.following.contains(viewer.id));
        JsonObject extra = new JsonObject();
        extra.addProperty("followings_count", u.following.size());
        extra.addProperty("followers_count", store.users.values().stream().filter(x -> x.following.contains(u.id)).count());
        extra.addProperty("feeds_count", store.list("feeds").stream().filter(f -> f.get("user_id").getAsLong() == u.id).count());
        o.add("extra", extra);
        if (u == viewer) o.add("wallet", Wallet.wallet(store, u)); // one's own wallet only
        return o;
    }
}
