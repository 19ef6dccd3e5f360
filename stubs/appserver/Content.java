package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/** Community content: feeds (post, lists New/Hot/Following, detail, delete, collect), topics, follows, blacklist, reports. */
class Content {
    private final AppServer server;
    private final Store store;
    private final Accounts accounts;

    Content(AppServer server, Accounts accounts) {
        this.server = server;
        this.store = server.store;
        this.accounts = accounts;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    void register() {
        server.on("POST", "/api/v2/feeds/sendDynamic", r -> {
            User u = r.user();
            JsonObject feed = new JsonObject();
            feed.addProperty("id", store.nextId());
            feed.addProperty("user_id", u.id);
            feed.addProperty("feed_title", r.get("feed_title", ""));
            feed.addProperty("feed_content", r.get("feed_content", ""));
            feed.addProperty("forward_type", r.get("forward_type"));
            feed.addProperty("forward_id", r.get("forward_id"));
            if (r.get("topics") != null) feed.addProperty("topic_id", r.id("topics"));
            feed.addProperty("created_at", now());
            // the post's images (size, file, imgMimeType each), kept with the feed under ids of their own
            JsonArray images = new JsonArray();
            if (r.get("images") != null) {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.get("images")).getAsJsonArray()) {
                    JsonObject image = e.getAsJsonObject().deepCopy();
                    image.addProperty("id", store.nextId());
                    image.addProperty("feed_id", feed.get("id").getAsLong());
                    image.addProperty("created_at", feed.get("created_at").getAsString());
                    images.add(image);
                }
            }
            feed.add("images", images);
            store.list("feeds").add(feed);
            return feed(feed, u);
        });
        server.on("GET", "/api/v2/feeds/getDynamicListV2", r -> {
            User viewer = r.userOrNull();
            String type = r.get("type", "new");
            Predicate<JsonObject> which = type.equals("follow")
                    ? f -> viewer != null && viewer.following.contains(f.get("user_id").getAsLong())
                    : f -> type.equals("new") || type.equals("hot");
            Comparator<JsonObject> order = type.equals("hot")
                    ? Comparator.comparingLong((JsonObject f) -> count("likes", f) + count("comments", f)).reversed()
                    : Comparator.comparingLong((JsonObject f) -> f.get("id").getAsLong()).reversed();
            return page(feeds().filter(which).sorted(order), r).map(f -> feed(f, viewer)).collect(toArray());
        });
        server.on("GET", "/api/v2/feeds/getUserDynamicListV2", r -> page(
                feeds().filter(f -> f.get("user_id").getAsLong() == r.id("user_id")).sorted(newestFirst()), r)
                .map(f -> feed(f, r.userOrNull())).collect(toArray()));
        server.on("GET", "/api/v2/feeds/getPersonalPhotoListV2", r -> page(feeds()
                .filter(f -> f.get("user_id").getAsLong() == r.id("user_id") && f.has("images"))
                .flatMap(f -> java.util.stream.StreamSupport.stream(f.getAsJsonArray("images").spliterator(), false))
                .map(com.google.gson.JsonElement::getAsJsonObject).sorted(newestFirst()), r).collect(toArray()));
        server.on("GET", "/api/v2/feeds/getPersonalVideoListV2", r -> new JsonArray());
        server.on("GET", "/api/v2/feeds/getDynamicDetailBeanV2", r -> feed(byId("feeds", r.id("feed_id")), r.userOrNull()));
        server.on("POST", "/api/v2/feeds/deleteDynamic", r -> {
            JsonObject feed = byId("feeds", r.id("feed_id"));
            if (feed.get("user_id").getAsLong() != r.user().id) throw new Fail(403, 403, "Not your feed.");
            store.list("feeds").remove(feed);
            return new JsonObject();
        });
        server.on("POST", "/api/v2/feeds/handleCollect", r -> {
            long feed = byId("feeds", r.id("feed_id")).get("id").getAsLong();
            toggle("collections", r.user(), feed);
            return new JsonObject();
        });
        server.on("GET", "/api/v2/feeds/getDynamicDigListV2", r -> users(store.list("likes").stream()
                .filter(l -> l.get("target").getAsLong() == r.id("feed_id")), r));
        server.on("POST", "/api/v2/feeds/createTopic", r -> {
            JsonObject topic = new JsonObject();
            topic.addProperty("id", store.nextId());
            topic.addProperty("name", r.get("name"));
            topic.addProperty("desc", r.get("desc", ""));
            topic.addProperty("creator", r.user().id);
            store.list("topics").add(topic);
            return topic;
        });
        server.on("GET", "/api/v2/feeds/getTopicListBean", r -> {
            String q = r.get("q", "");
            long index = r.num("index", 0);
            return store.list("topics").stream().filter(t -> t.get("name").getAsString().contains(q))
                    .sorted(Comparator.comparingLong((JsonObject t) -> topicFeeds(t).count()).reversed())
                    .skip(index).limit(r.num("limit", 15)).map(t -> topic(t, r.userOrNull())).collect(toArray());
        });
        server.on("GET", "/api/v2/feeds/getTopicDetail", r -> topic(byId("topics", r.id("topic_id")), r.userOrNull()));
        server.on("GET", "/api/v2/feeds/getTopicDynamicList", r -> page(topicFeeds(byId("topics", r.id("topic_id")))
                .sorted(newestFirst()), r).map(f -> feed(f, r.userOrNull())).collect(toArray()));
        server.on("POST", "/api/v2/feeds/handleTopicFollow", r -> {
            long topic = byId("topics", r.id("topic_id")).get("id").getAsLong();
            boolean has = has("topic_follows", r.user(), topic);
            if (has != Boolean.parseBoolean(r.get("follow"))) toggle("topic_follows", r.user(), topic);
            return new JsonObject();
        });

        server.on("PUT", "/api/v2/user/followUser/{id}", r -> {
            User followed = accounts.byId(r.id("id"));
            if (r.user().following.add(followed.id)) {
                JsonObject fan = new JsonObject();
                fan.addProperty("user_id", followed.id);
                fan.addProperty("target", r.user().id);
                store.list("new_fans").add(fan);
                store.notify(followed.id, 1, "New follower", r.user().name + " follows you");
            }
            return new JsonObject();
        });
        server.on("DELETE", "/api/v2/user/cancleFollowUser/{id}", r -> {
            r.user().following.remove(accounts.byId(r.id("id")).id);
            return new JsonObject();
        });
        server.on("GET", "/api/v2/users/{id}/followers", r -> {
            long id = accounts.byId(r.id("id")).id;
            return userPage(store.users.values().stream().filter(u -> u.following.contains(id)), r);
        });
        server.on("GET", "/api/v2/users/{id}/followings", r -> {
            User u = accounts.byId(r.id("id"));
            return userPage(store.users.values().stream().filter(x -> u.following.contains(x.id)), r);
        });
        server.on("GET", "/api/v2/user/follow-mutual", r -> {
            User me = r.user();
            String keyword = r.get("keyword", "");
            return userPage(store.users.values().stream().filter(x -> me.following.contains(x.id)
                    && x.following.contains(me.id) && x.name.contains(keyword)), r);
        });
        server.on("GET", "/api/v2/user/getUserInfo", r -> {
            JsonArray found = new JsonArray();
            for (String key : r.get("user", "").split(",")) {
                User u = store.find(key.trim());
                if (u != null) found.add(accounts.user(u, r.userOrNull()));
            }
            return found;
        });
        server.on("POST", "/api/v2/user/black/{id}", r -> {
            r.user().blacklist.add(accounts.byId(r.id("id")).id);
            return new JsonObject();
        });
        server.on("DELETE", "/api/v2/user/black/{id}", r -> {
            r.user().blacklist.remove(accounts.byId(r.id("id")).id);
            return new JsonObject();
        });
        server.on("GET", "/api/v2/user/getUserBlackList", r ->
                userPage(store.users.values().stream().filter(x -> r.user().blacklist.contains(x.id)), r));
        server.on("GET", "/api/user/shields", r -> {
            JsonObject list = new JsonObject();
            list.add("list", userPage(store.users.values().stream().filter(x -> r.user().blacklist.contains(x.id)), r));
            return AppServer.ok(list);
        });
        server.on("POST", "/api/v2/report", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("id", store.nextId());
            report.addProperty("user_id", r.user().id);
            report.addProperty("type", r.get("type"));
            report.addProperty("target", r.get("id"));
            report.addProperty("reason", r.get("reason", ""));
            store.list("reports").add(report);
            return report;
        });
        // pinning is paid (amount a day): kept unpaid and answered as payOrder is, since payment is not rebuilt
        server.on("POST", "/api/v2/stickTop", r -> {
            JsonObject request = new JsonObject();
            request.addProperty("id", store.nextId());
            request.addProperty("user_id", r.user().id);
            request.addProperty("type", r.get("type"));
            request.addProperty("target", r.get("id"));
            request.addProperty("amount", r.num("amount", 0));
            request.addProperty("day", r.num("day", 0));
            request.addProperty("state", "unpaid");
            store.list("stick_top").add(request);
            throw new Fail(402, 402, "Payment is not available.");
        });
    }

    private Stream<JsonObject> feeds() {
        return store.list("feeds").stream();
    }

    private Stream<JsonObject> topicFeeds(JsonObject topic) {
        return feeds().filter(f -> f.has("topic_id") && f.get("topic_id").getAsLong() == topic.get("id").getAsLong());
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject f) -> f.get("id").getAsLong()).reversed();
    }

    /** A page as the clients ask: after (or max_id) an id of the list, offset, limit. */
    static Stream<JsonObject> page(Stream<JsonObject> items, Req r) {
        long after = r.num("after", r.num("max_id", 0));
        List<JsonObject> all = items.collect(Collectors.toList());
        int from = 0;
        if (after > 0) {
            while (from < all.size() && all.get(from).get("id").getAsLong() != after) from++;
            from = from < all.size() ? from + 1 : all.size();
        }
        return all.stream().skip(from + r.num("offset", 0)).limit(r.num("limit", 15));
    }

    private JsonArray userPage(Stream<User> users, Req r) {
        return users.sorted(Comparator.comparingLong(u -> u.id)).skip(r.num("offset", 0)).limit(r.num("limit", 15))
                .map(u -> accounts.user(u, r.userOrNull())).collect(toArray());
    }

    private JsonArray users(Stream<JsonObject> marks, Req r) {
        return page(marks.sorted(newestFirst()), r).map(m -> accounts.user(accounts.byId(m.get("user_id").getAsLong()),
                r.userOrNull())).collect(toArray());
    }

    JsonObject byId(String kind, long id) {
        return store.list(kind).stream().filter(o -> o.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such item: " + id));
    }

    long count(String kind, JsonObject target) {
        long id = target.get("id").getAsLong();
        return store.list(kind).stream().filter(o -> o.has("target") && o.get("target").getAsLong() == id).count();
    }

    boolean has(String kind, User user, long target) {
        return user != null && store.list(kind).stream().anyMatch(o -> o.get("target").getAsLong() == target
                && o.get("user_id").getAsLong() == user.id);
    }

    /** Adds the user's mark (like, collection, follow) on a target, or takes it away. */
    void toggle(String kind, User user, long target) {
        List<JsonObject> marks = store.list(kind);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : marks) {
            if (o.get("target").getAsLong() == target && o.get("user_id").getAsLong() == user.id) mine.add(o);
        }
        if (!mine.isEmpty()) {
            marks.removeAll(mine);
            return;
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("id", store.nextId());
        mark.addProperty("user_id", user.id);
        mark.addProperty("target", target);
        mark.addProperty("created_at", now());
        marks.add(mark);
    }

    /** A feed as [viewer] sees it: its author and the counts the screens show. */
    JsonObject feed(JsonObject stored, User viewer) {
        JsonObject f = stored.deepCopy();
        long id = f.get("id").getAsLong();
        f.add("user", accounts.user(accounts.byId(f.get("user_id").getAsLong()), viewer));
        if (!f.has("images")) f.add("images", new JsonArray());
        f.addProperty("feed_digg_count", count("likes", f));
        f.addProperty("feed_comment_count", count("comments", f));
        f.addProperty("feed_view_count", 0);
        f.addProperty("has_digg", has("likes", viewer, id));
        f.addProperty("has_collect", has("collections", viewer, id));
        return f;
    }

    private JsonObject topic(JsonObject stored, User viewer) {
        JsonObject t = stored.deepCopy();
        t.add("creator_user", accounts.user(accounts.byId(t.get("creator").getAsLong()), viewer));
        t.addProperty("feeds_count", topicFeeds(stored).count());
        t.addProperty("has_followed", has("topic_follows", viewer, t.get("id").getAsLong()));
        return t;
    }

    static java.util.stream.Collector<JsonObject, JsonArray, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (a, b) -> {
            a.addAll(b);
            return a;
        });
    }
}
