/*
 * Registers this server's community HTTP handlers through register(): feed, news and circle-post
 * comments and likes, questions and answers, circles and posts, acceleration-timer records,
 * notifications, the comment log and new-fan counts. Each handler reads request values through Req
 * and reads or appends JSON records in the shared Store lists. item() builds each new record with
 * a fresh store id, the caller's user_id, the listed request fields (an absent one becomes "") and
 * created_at. Comments, answers and likes notify the target's owner through store.notify, unless
 * the caller is that owner. withUser returns a deep copy with the author, like and comment counts
 * and the caller's like flag added, so responses leave stored records unchanged. The rank list
 * keeps only the first record per user of the requested unit after sorting by speed_time, which is
 * each user's fastest.
 */
package appserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/**
 * Comments and likes (feeds, news, circle posts), news, questions and answers, circles and their
 * posts, and the messages they make: notifications, the comment log, new fans, the service account.
 */
class Community {
    private final AppServer server;
    private final Store store;
    private final Accounts accounts;
    private final Content content;

    Community(AppServer server, Accounts accounts, Content content) {
        this.server = server;
        this.store = server.store;
        this.accounts = accounts;
        this.content = content;
    }

    void register() {
        server.on("POST", "/api/v2/feeds/sendComment", r -> comment(r, content.byId("feeds", r.id("feed_id")),
                r.get("comment_content", r.get("content"))));
        server.on("GET", "/api/v2/feeds/getCommentList", r -> comments(content.byId("feeds", r.id("feed_id")), r));
        server.on("POST", "/api/v2/feeds/handleLike", r -> like(r, content.byId("feeds", r.id("feed_id"))));

        // the acceleration timer's records: the rank (each user's best time of a unit, fastest first) and the user's own
        server.on("POST", "/api/v2/user/speedMileRecord", r -> {
            JsonObject record = item("speed_records", r, "vin", "device_sn", "unit", "speed_type", "speed_time", "car_make", "car_model", "car_year");
            record.addProperty("create_time", Content.now());
            return AppServer.ok(record);
        });
        server.on("GET", "/api/v2/user/rankList", r -> {
            java.util.Set<Long> ranked = new java.util.HashSet<>();
            return AppServer.ok(store.list("speed_records").stream()
                    .filter(o -> r.get("unit", "").equals(o.get("unit").getAsString()))
                    .sorted(Comparator.comparingDouble((JsonObject o) -> o.get("speed_time").getAsDouble()))
                    .filter(o -> ranked.add(o.get("user_id").getAsLong()))
                    .map(o -> {
                        JsonObject rank = o.deepCopy();
                        rank.addProperty("speed", o.get("speed_time").getAsString());
                        return rank;
                    }).collect(Content.toArray()));
        });
        server.on("GET", "/api/v2/user/getMyRecordList", r -> AppServer.ok(Content.page(store.list("speed_records").stream()
                .filter(o -> o.get("user_id").getAsLong() == r.user().id).sorted(Content.newestFirst()), r).collect(Content.toArray())));

        server.on("POST", "/api/v2/news/sendInfo", r -> item("news", r, "title", "subject", "content"));
        server.on("GET", "/api/v2/news/getInfoDetail", r -> withUser(content.byId("news", r.id("news_id")), r));
        server.on("POST", "/api/v2/news/handleLike", r -> like(r, content.byId("news", r.id("news_id"))));
        server.on("GET", "/api/v2/news/getInfoDigListV2", r -> likers(content.byId("news", r.id("news_id")), r));

        server.on("POST", "/api/v2/qa/sendQuestion", r -> item("questions", r, "subject", "body"));
        server.on("POST", "/api/v2/qa/sendAnswer", r -> {
            JsonObject question = content.byId("questions", r.id("question_id"));
            JsonObject answer = item("answers", r, "body");
            answer.addProperty("question_id", question.get("id").getAsLong());
            long asker = question.get("user_id").getAsLong();
            if (asker != r.user().id) store.notify(asker, 1, "New answer", r.user().name + " answered: " + r.get("body"));
            return answer;
        });
        server.on("GET", "/api/v2/qa/getQuestionDetail", r -> {
            JsonObject question = withUser(content.byId("questions", r.id("question_id")), r);
            question.addProperty("answers_count", answers(question.get("id").getAsLong()).count());
            return question;
        });
        server.on("GET", "/api/v2/qa/getAnswerList", r -> answers(content.byId("questions", r.id("question_id"))
                .get("id").getAsLong()).map(a -> withUser(a, r)).collect(Content.toArray()));
        server.on("GET", "/api/v2/qa/getAnswerDetail", r -> withUser(content.byId("answers", r.id("answer_id")), r));

        server.on("POST", "/api/v2/groups/createCircle", r -> item("circles", r, "name", "summary"));
        server.on("POST", "/api/v2/groups/sendPost", r -> {
            long group = content.byId("circles", r.id("group_id")).get("id").getAsLong();
            JsonObject post = item("posts", r, "title", "body");
            post.addProperty("group_id", group);
            return post;
        });
        server.on("GET", "/api/v2/groups/getCircleInfo", r -> {
            JsonObject circle = withUser(content.byId("circles", r.id("group_id")), r);
            circle.addProperty("posts_count", posts(circle.get("id").getAsLong()).count());
            return circle;
        });
        server.on("GET", "/api/v2/groups/getPostList", r -> posts(content.byId("circles", r.id("group_id")).get("id").getAsLong())
                .map(p -> withUser(p, r)).collect(Content.toArray()));
        server.on("GET", "/api/v2/groups/getPostDetail", r -> {
            JsonObject post = withUser(content.byId("posts", r.id("post_id")), r);
            if (post.get("group_id").getAsLong() != r.id("group_id")) throw new Fail(404, 404, "No such post in this circle.");
            return post;
        });
        server.on("POST", "/api/v2/groups/sendPostComment", r -> comment(r, content.byId("posts", r.id("post_id")), r.get("content")));
        server.on("GET", "/api/v2/groups/getPostComments", r -> comments(content.byId("posts", r.id("post_id")), r));
        server.on("POST", "/api/v2/groups/handlePostLike", r -> like(r, content.byId("posts", r.id("post_id"))));
        server.on("GET", "/api/v2/groups/getPostDigList", r -> likers(content.byId("posts", r.id("post_id")), r));

        server.on("GET", "/api/get/notifications", r -> {
            int limit = r.num("limit", 15);
            int page = Math.max(1, r.num("page", 1));
            long me = r.user().id;
            JsonObject result = new JsonObject();
            result.addProperty("current_page", page);
            result.add("data", store.list("notifications").stream().filter(n -> n.get("user_id").getAsLong() == me)
                    .sorted(Content.newestFirst()).skip((long) (page - 1) * limit).limit(limit).collect(Content.toArray()));
            return AppServer.ok(result);
        });
        server.on("GET", "/api/v2/comment/log", r -> {
            User me = r.user();
            Stream<JsonObject> log = store.list("comments").stream().filter(c -> r.num("type", 1) == 2
                    ? c.get("user_id").getAsLong() == me.id
                    : c.get("owner_id").getAsLong() == me.id && c.get("user_id").getAsLong() != me.id);
            JsonObject result = new JsonObject();
            result.add("list", Content.page(log.sorted(Content.newestFirst()), afterLastId(r))
                    .map(c -> {
                        JsonObject o = withUser(c, r);
                        Accounts.flat(o.getAsJsonObject("user"));
                        // as InteractAdapter reads a record: the comment it answers (0: a comment on the post itself),
                        // and the feed or post commented on as its parent (none once that is deleted)
                        o.addProperty("comment_id", c.has("p_id") ? c.get("p_id").getAsLong() : 0);
                        JsonObject target = commented(c.get("target").getAsLong());
                        if (target != null) o.add("parent", parent(target));
                        return o;
                    }).collect(Content.toArray()));
            return AppServer.ok(result);
        });
        server.on("GET", "/api/v2/user/getNewFansCount", r -> {
            long me = r.user().id;
            return store.list("new_fans").stream().filter(f -> f.get("user_id").getAsLong() == me).count();
        });
        server.on("POST", "/api/v2/user/cleanNewFans", r -> {
            long me = r.user().id;
            store.list("new_fans").removeIf(f -> f.get("user_id").getAsLong() == me);
            return new JsonObject();
        });
    }

    /** The comment log pages by last_id. */
    private static Req afterLastId(Req r) {
        if (r.get("last_id") != null) r.params.put("after", r.get("last_id"));
        return r;
    }

    /** The feed or post a comment is on, or null once it is deleted. */
    private JsonObject commented(long id) {
        return Stream.of("feeds", "posts", "community_posts").flatMap(kind -> store.list(kind).stream())
                .filter(o -> o.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    /** A comment's parent in the comment log: the feed or post and its text. */
    private static JsonObject parent(JsonObject target) {
        JsonObject p = new JsonObject();
        p.add("id", target.get("id"));
        p.add("user_id", target.get("user_id"));
        Stream.of("content", "feed_content", "body").filter(target::has).findFirst().ifPresent(f -> p.add("content", target.get(f)));
        return p;
    }

    private JsonObject item(String kind, Req r, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store.nextId());
        o.addProperty("user_id", r.user().id);
        for (String f : fields) o.addProperty(f, r.get(f, ""));
        o.addProperty("created_at", Content.now());
        store.list(kind).add(o);
        return o;
    }

    private JsonObject comment(Req r, JsonObject target, String text) {
        if (text == null || text.isEmpty()) throw new Fail(422, 422, "The comment is empty.");
        User me = r.user();
        JsonObject c = item("comments", r);
        c.addProperty("target", target.get("id").getAsLong());
        c.addProperty("comment_id", c.get("id").getAsLong());
        c.addProperty("content", text);
        c.addProperty("time", System.currentTimeMillis() / 1000);
        long owner = target.get("user_id").getAsLong();
        c.addProperty("owner_id", owner);
        if (r.get("reply_user_id") != null) c.addProperty("reply_user_id", r.get("reply_user_id"));
        if (owner != me.id) store.notify(owner, 1, "New comment", me.name + ": " + text);
        return withUser(c, r);
    }

    private Object comments(JsonObject target, Req r) {
        long id = target.get("id").getAsLong();
        return Content.page(store.list("comments").stream().filter(c -> c.get("target").getAsLong() == id)
                .sorted(Comparator.comparingLong(c -> c.get("id").getAsLong())), r).map(c -> {
                    JsonObject o = withUser(c, r);
                    o.add("comment_content", o.get("content")); // the names of the feed detail's DynamicCommentBean
                    o.add("commentUser", o.get("user"));
                    return o;
                }).collect(Content.toArray());
    }

    private Object like(Req r, JsonObject target) {
        long id = target.get("id").getAsLong();
        content.toggle("likes", r.user(), id);
        long owner = target.get("user_id").getAsLong();
        boolean liked = content.has("likes", r.user(), id);
        if (liked && owner != r.user().id) store.notify(owner, 4, "New like", r.user().name + " likes your post");
        JsonObject result = new JsonObject();
        result.addProperty("has_digg", liked);
        result.addProperty("digg_count", content.count("likes", target));
        return result;
    }

    private Object likers(JsonObject target, Req r) {
        long id = target.get("id").getAsLong();
        return Content.page(store.list("likes").stream().filter(l -> l.get("target").getAsLong() == id)
                .sorted(Content.newestFirst()), r).map(l -> accounts.user(accounts.byId(l.get("user_id").getAsLong()),
                r.userOrNull())).collect(Content.toArray());
    }

    private Stream<JsonObject> answers(long question) {
        return store.list("answers").stream().filter(a -> a.get("question_id").getAsLong() == question);
    }

    private Stream<JsonObject> posts(long circle) {
        return store.list("posts").stream().filter(p -> p.get("group_id").getAsLong() == circle);
    }

    /** An item with its author ("user") and like/comment counts. */
    private JsonObject withUser(JsonObject stored, Req r) {
        JsonObject o = stored.deepCopy();
        o.add("user", accounts.user(accounts.byId(o.get("user_id").getAsLong()), r.userOrNull()));
        o.addProperty("likes_count", content.count("likes", o));
        o.addProperty("comments_count", content.count("comments", o));
        o.addProperty("has_like", content.has("likes", r.userOrNull(), o.get("id").getAsLong()));
        return o;
    }
}
