package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/**
 * The community part's posts (CommunityClient's paths on its api.community.example host): posts with a topic, a label
 * and files, the topics (the feeds' topics), the catalogue's labels, comments and likes, shields, follows (the same
 * follows as the feeds' Following list), a user's page, the user search, a post's details (counting each signed-in viewer once) and deletes. Replies are BaseResult envelopes.
 */
class Posts {
    private final AppServer server;
    private final Store store;
    private final Accounts accounts;
    private final Content content;

    Posts(AppServer server, Accounts accounts, Content content) {
        this.server = server;
        this.store = server.store;
        this.accounts = accounts;
        this.content = content;
    }

    void register() {
        server.on("GET", "/api/v2/labels", r -> {
            JsonArray labels = new JsonArray();
            for (JsonElement l : server.catalogue.getAsJsonArray("labels")) {
                if (l.getAsJsonObject().get("type").getAsInt() == r.num("type", 1)) labels.add(l);
            }
            return AppServer.ok(labels);
        });
        server.on("GET", "/api/v2/topics", r -> {
            String name = r.get("name", "");
            return AppServer.ok(store.list("topics").stream().filter(t -> t.get("name").getAsString().contains(name))
                    .filter(t -> t.get("id").getAsLong() > r.num("last_id", 0)).limit(15).map(this::topic).collect(Content.toArray()));
        });
        server.on("POST", "/api/v2/topics/create", r -> {
            String name = r.get("topic_name", "").trim();
            if (name.isEmpty()) throw refused("The topic has no name.");
            if (store.list("topics").stream().anyMatch(t -> t.get("name").getAsString().equals(name))) {
                throw refused("This topic already exists.");
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("id", store.nextId());
            topic.addProperty("name", name);
            topic.addProperty("desc", "");
            topic.addProperty("creator", r.user().id);
            store.list("topics").add(topic);
            return AppServer.ok(topic(topic));
        });
        server.on("POST", "/api/v2/posts/create", r -> {
            User me = r.user();
            JsonObject post = new JsonObject();
            post.addProperty("id", store.nextId());
            post.addProperty("user_id", me.id);
            for (String f : new String[]{"content", "report_url", "preview_url"}) post.addProperty(f, r.get(f, ""));
            for (String f : new String[]{"forward_id", "from", "report_id"}) post.addProperty(f, r.num(f, 0));
            if (r.get("topics") != null) post.addProperty("topic_id", content.byId("topics", r.id("topics")).get("id").getAsLong());
            if (r.get("labels") != null) post.addProperty("label_id", label(r.num("labels", 0)).get("id").getAsLong());
            if (post.get("forward_id").getAsLong() > 0) content.byId("community_posts", post.get("forward_id").getAsLong());
            post.add("files", r.get("files") == null ? new JsonArray() : JsonParser.parseString(r.get("files")).getAsJsonArray());
            if (post.get("content").getAsString().isEmpty() && post.getAsJsonArray("files").size() == 0
                    && post.get("forward_id").getAsLong() == 0) throw refused("The post is empty.");
            post.addProperty("time", System.currentTimeMillis() / 1000);
            store.list("community_posts").add(post);
            return AppServer.ok(true);
        });
        server.on("GET", "/api/v2/topics/list", r -> {
            User viewer = r.userOrNull();
            long user = r.num("user_id", 0), topic = r.num("topic_id", 0), last = r.num("last_id", 0);
            String search = r.get("search", "");
            JsonObject page = new JsonObject();
            page.add("list", store.list("community_posts").stream().sorted(Content.newestFirst())
                    .filter(p -> last <= 0 || p.get("id").getAsLong() < last)
                    .filter(p -> user <= 0 || p.get("user_id").getAsLong() == user)
                    .filter(p -> topic <= 0 || p.has("topic_id") && p.get("topic_id").getAsLong() == topic)
                    .filter(p -> p.get("content").getAsString().contains(search))
                    .filter(p -> !shielded(viewer, 1, p.get("id").getAsLong()) && !shielded(viewer, 2, p.get("user_id").getAsLong()))
                    .limit(10).map(p -> post(p, viewer)).collect(Content.toArray()));
            return AppServer.ok(page);
        });
        server.on("POST", "/api/common/comment", r -> {
            String text = r.get("content", "").trim();
            if (text.isEmpty()) throw refused("The comment is empty.");
            User me = r.user();
            JsonObject target = content.byId("community_posts", r.id("data_id"));
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId());
            c.addProperty("user_id", me.id);
            c.addProperty("target", target.get("id").getAsLong());
            c.addProperty("p_id", r.num("p_id", 0));
            c.addProperty("reply_id", r.num("reply_id", 0));
            c.addProperty("content", text);
            c.addProperty("time", System.currentTimeMillis() / 1000);
            long owner = target.get("user_id").getAsLong();
            c.addProperty("owner_id", owner); // the comment log's "on my posts"
            store.list("comments").add(c);
            if (owner != me.id) store.notify(owner, 1, "New comment", me.name + ": " + text);
            return AppServer.ok(comment(c, me));
        });
        server.on("GET", "/api/common/comment/list", r -> {
            long target = content.byId("community_posts", r.id("data_id")).get("id").getAsLong();
            JsonObject page = new JsonObject();
            page.add("list", store.list("comments").stream().filter(c -> c.get("target").getAsLong() == target)
                    .filter(c -> c.get("id").getAsLong() > r.num("last_id", 0)).sorted(Comparator.comparingLong(c -> c.get("id").getAsLong()))
                    .limit(10).map(c -> comment(c, r.userOrNull())).collect(Content.toArray()));
            return AppServer.ok(page);
        });
        server.on("GET", "/api/common/thumb", r -> {
            User me = r.user();
            JsonObject target = liked(r.num("type", 1), r.id("data_id"));
            long id = target.get("id").getAsLong();
            content.toggle("likes", me, id);
            boolean liked = content.has("likes", me, id);
            long owner = target.get("user_id").getAsLong();
            if (liked && owner != me.id) store.notify(owner, 4, "New like", me.name + " likes your post");
            JsonObject like = new JsonObject();
            like.addProperty("is_thumbed", liked);
            like.addProperty("thumb_count", content.count("likes", target));
            return AppServer.ok(like);
        });
        server.on("GET", "/api/posts/shield", r -> {
            User me = r.user();
            int type = r.num("type", 1);
            long id = type == 2 ? accounts.byId(r.id("data_id")).id : content.byId("community_posts", r.id("data_id")).get("id").getAsLong();
            if (!shielded(me, type, id)) {
                JsonObject shield = new JsonObject();
                shield.addProperty("user_id", me.id);
                shield.addProperty("type", type);
                shield.addProperty("target", id);
                store.list("shields").add(shield);
            }
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/v2/follow/user", r -> {
            User me = r.user();
            User other = accounts.byId(r.id("target_user_id"));
            if (other.id == me.id) throw refused("You can't follow yourself.");
            if (!me.following.remove(other.id)) {
                me.following.add(other.id);
                store.notify(other.id, 1, "New follower", me.name + " follows you");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("is_followed", me.following.contains(other.id));
            return AppServer.ok(follow);
        });
        server.on("GET", "/api/v2/follow/list", r -> {
            User viewer = r.userOrNull();
            User whose = r.num("user_id", 0) > 0 ? accounts.byId(r.id("user_id")) : r.user();
            Stream<User> users = store.users.values().stream().filter(u -> r.num("type", 1) == 2
                    ? u.following.contains(whose.id) : whose.following.contains(u.id));
            return AppServer.ok(users(users, r.num("last_id", 0), r.num("size", 15), viewer));
        });
        server.on("GET", "/api/v2/user/list", r -> {
            String search = r.get("search", "").toLowerCase();
            return AppServer.ok(users(store.users.values().stream().filter(u -> u.name.toLowerCase().contains(search)),
                    r.num("last_id", 0), 15, r.userOrNull()));
        });
        server.on("GET", "/api/v2/community/info", r -> AppServer.ok(user(r.num("user_id", 0) > 0 ? accounts.byId(r.id("user_id")) : r.user(), r.userOrNull())));
        server.on("GET", "/api/v2/posts/info", r -> {
            JsonObject post = content.byId("community_posts", r.id("id"));
            User viewer = r.userOrNull();
            long id = post.get("id").getAsLong();
            if (viewer != null && !content.has("post_views", viewer, id)) content.toggle("post_views", viewer, id);
            return AppServer.ok(post(post, viewer));
        });
        server.on("GET", "/api/common/delete", r -> {
            JsonObject item = content.byId(r.num("type", 1) == 1 ? "community_posts" : "comments", r.id("data_id"));
            if (item.get("user_id").getAsLong() != r.user().id) throw new Fail(403, 403, "Only the author may delete it.");
            store.list(r.num("type", 1) == 1 ? "community_posts" : "comments").remove(item);
            return AppServer.ok(new JsonObject());
        });
    }

    /** A refusal (an empty post, a topic name taken, ...) comes in the envelope, code 422 and msg, as the BaseResult clients read it. */
    private static Fail refused(String message) {
        return new Fail(200, 422, message);
    }

    /** What a like's type names: 1 a post, 2 a comment. */
    private JsonObject liked(int type, long id) {
        return content.byId(type == 2 ? "comments" : "community_posts", id);
    }

    private JsonObject label(int id) {
        for (JsonElement l : server.catalogue.getAsJsonArray("labels")) {
            if (l.getAsJsonObject().get("id").getAsInt() == id) return l.getAsJsonObject();
        }
        throw new Fail(404, 404, "No such label: " + id);
    }

    private boolean shielded(User viewer, int type, long id) {
        return viewer != null && store.list("shields").stream().anyMatch(s -> s.get("user_id").getAsLong() == viewer.id
                && s.get("type").getAsInt() == type && s.get("target").getAsLong() == id);
    }

    private JsonObject topic(JsonObject stored) {
        JsonObject t = new JsonObject();
        long id = stored.get("id").getAsLong();
        t.addProperty("id", id);
        t.addProperty("name", stored.get("name").getAsString());
        t.addProperty("view_count", store.list("community_posts").stream()
                .filter(p -> p.has("topic_id") && p.get("topic_id").getAsLong() == id).count());
        return t;
    }

    /** A post as [viewer] sees it: type 5 forwards a post, 4 carries a report, 2 a video, else 1 (images or text). */
    private JsonObject post(JsonObject stored, User viewer) {
        JsonObject p = new JsonObject();
        long id = stored.get("id").getAsLong();
        for (String f : new String[]{"id", "content", "report_id", "report_url", "preview_url", "time"}) p.add(f, stored.get(f));
        p.add("redirect_type", stored.get("from"));
        JsonArray files = new JsonArray();
        int type = 1;
        for (JsonElement e : stored.getAsJsonArray("files")) {
            JsonObject file = e.getAsJsonObject();
            int fileType = file.get("type").getAsInt();
            if (fileType == 4) {
                p.addProperty("cover", file.get("url").getAsString());
                continue;
            }
            if (fileType == 2) type = 2;
            JsonObject f = new JsonObject();
            f.add("url", file.get("url"));
            f.addProperty("file_type", fileType);
            f.addProperty("fileable_id", id);
            files.add(f);
        }
        if (!stored.get("report_url").getAsString().isEmpty()) type = 4;
        long forward = stored.get("forward_id").getAsLong();
        if (forward > 0) {
            type = 5;
            p.add("forward", post(content.byId("community_posts", forward), viewer));
        }
        p.addProperty("type", type);
        p.add("post_file", files);
        JsonArray topics = new JsonArray();
        if (stored.has("topic_id")) {
            JsonObject topic = new JsonObject();
            topic.addProperty("id", stored.get("topic_id").getAsLong());
            topic.add("topic_name", content.byId("topics", stored.get("topic_id").getAsLong()).get("name"));
            topics.add(topic);
        }
        p.add("topics", topics);
        JsonArray labels = new JsonArray();
        if (stored.has("label_id")) labels.add(label(stored.get("label_id").getAsInt()));
        p.add("labels", labels);
        p.add("user", user(accounts.byId(stored.get("user_id").getAsLong()), viewer));
        p.addProperty("comment_count", store.list("comments").stream().filter(c -> c.get("target").getAsLong() == id).count());
        p.addProperty("thumb_count", content.count("likes", stored));
        p.addProperty("is_thumbed", content.has("likes", viewer, id));
        p.addProperty("view_count", content.count("post_views", stored));
        p.addProperty("forward_count", store.list("community_posts").stream().filter(f -> f.get("forward_id").getAsLong() == id).count());
        p.add("comments", store.list("comments").stream().filter(c -> c.get("target").getAsLong() == id).sorted(Content.newestFirst())
                .limit(3).map(c -> comment(c, viewer)).collect(Content.toArray()));
        return p;
    }

    private JsonObject comment(JsonObject stored, User viewer) {
        JsonObject c = stored.deepCopy();
        c.add("user", user(accounts.byId(stored.get("user_id").getAsLong()), viewer));
        c.addProperty("thumb_count", content.count("likes", stored));
        c.addProperty("is_thumbed", content.has("likes", viewer, stored.get("id").getAsLong()));
        return c;
    }

    private JsonObject user(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("is_followed", viewer != null && viewer.following.contains(u.id));
        o.addProperty("register_time", u.registered);
        return o;
    }

    /** A page of users in id order: those after [last], at most [size]. */
    private JsonObject users(Stream<User> users, long last, int size, User viewer) {
        JsonObject page = new JsonObject();
        page.add("list", users.filter(u -> u.id > last).sorted(Comparator.comparingLong(u -> u.id)).limit(size)
                .map(u -> user(u, viewer)).collect(Content.toArray()));
        return page;
    }
}
