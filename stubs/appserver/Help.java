package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;

/**
 * The help centre (HelpClient): the FAQ of stubs/appserver/faq.json in the asked language ("en" when it has
 * none): its common questions, the questions grouped by category and paged, a title search, one answer,
 * the users' helpful / not helpful votes (kept, one per user and question), and the users' feedback (kept, listed
 * back to its writer).
 */
class Help {
    private final AppServer server;
    private final JsonObject faq;

    Help(AppServer server) throws IOException {
        this.server = server;
        faq = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/appserver/faq.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register() {
        server.on("GET", "/api/get/commonList", r -> {
            JsonArray common = new JsonArray();
            for (JsonObject q : questions(r)) if (q.get("common").getAsBoolean()) common.add(bean(q));
            return AppServer.ok(common);
        });
        server.on("GET", "/api/get/moreData", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject q : questions(r)) groups.computeIfAbsent(q.get("category").getAsString(), c -> new JsonArray()).add(bean(q));
            List<JsonObject> all = new ArrayList<>();
            groups.forEach((title, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("title", title);
                group.add("list", list);
                all.add(group);
            });
            return AppServer.ok(page(all, r));
        });
        server.on("GET", "/api/search/faq", r -> {
            String text = r.get("title", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : questions(r)) if (q.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)) found.add(bean(q));
            return AppServer.ok(page(found, r));
        });
        server.on("GET", "/api/get/faqDetail", r -> {
            JsonObject q = find(r, r.id("id"));
            JsonObject detail = new JsonObject();
            detail.add("title", q.get("title"));
            detail.add("content", q.get("content"));
            return AppServer.ok(detail);
        });
        server.on("POST", "/api/user/faqAction", r -> {
            long user = r.user().id;
            long id = find(r, r.id("faq_id")).get("id").getAsLong();
            List<JsonObject> votes = server.store.list("faq_votes");
            votes.removeIf(v -> v.get("user_id").getAsLong() == user && v.get("faq_id").getAsLong() == id);
            JsonObject vote = new JsonObject();
            vote.addProperty("user_id", user);
            vote.addProperty("faq_id", id);
            vote.addProperty("type", r.num("type", 1));
            votes.add(vote);
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/add/feedback", r -> {
            long user = r.user().id;
            if (r.get("description", "").isEmpty()) throw new Fail(422, 422, "The description is required.");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", user);
            feedback.addProperty("contact", r.get("contact", ""));
            feedback.addProperty("description", r.get("description"));
            feedback.add("photos", JsonParser.parseString(r.get("photos", "[]")));
            feedback.addProperty("type", r.num("type", 0));
            feedback.addProperty("created_at", System.currentTimeMillis() / 1000);
            server.store.list("help_feedback").add(feedback);
            return AppServer.ok(new JsonObject());
        });
        server.on("GET", "/api/get/feedback", r -> {
            long user = r.user().id;
            return AppServer.ok(server.store.list("help_feedback").stream()
                    .filter(f -> f.get("user_id").getAsLong() == user).collect(Content.toArray()));
        });
    }

    private List<JsonObject> questions(Req r) {
        String lang = r.get("lang", "en");
        JsonArray list = faq.getAsJsonArray(faq.has(lang) ? lang : "en");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement q : list) questions.add(q.getAsJsonObject());
        return questions;
    }

    private JsonObject find(Req r, long id) {
        for (JsonObject q : questions(r)) if (q.get("id").getAsLong() == id) return q;
        throw new Fail(404, 404, "No such question.");
    }

    /** A question as the app's QuestionBean reads it (id, type, title, content, link). */
    private static JsonObject bean(JsonObject q) {
        JsonObject bean = new JsonObject();
        bean.add("id", q.get("id"));
        bean.addProperty("type", q.get("common").getAsBoolean() ? 1 : 0);
        bean.add("title", q.get("title"));
        bean.add("content", q.get("content"));
        bean.addProperty("link", "");
        return bean;
    }

    /** Page "page" (from 1) of "limit" entries (10 by default). */
    private static JsonArray page(List<JsonObject> all, Req r) {
        int limit = Math.max(1, r.num("limit", 10));
        int from = (Math.max(1, r.num("page", 1)) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) page.add(all.get(i));
        return page;
    }
}
