package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;

/**
 * The news list: the articles of stubs/appserver/news.json (nothing in the tree publishes news), taken into the store's
 * news (by the catalogue's service account) the first time the list is read, so that their pages, likes and comments
 * (Community) find them, with those users published (news/sendInfo); newest first, a page at a time.
 */
class Information {
    private final AppServer server;
    private final Shop shop;
    private final JsonArray file;

    Information(AppServer server, Shop shop) throws IOException {
        this.server = server;
        this.shop = shop;
        file = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/appserver/news.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    void register() {
        server.on("GET", "/api/v2/news/getInfoList", r -> Content.page(news().stream()
                .sorted(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString()).reversed()
                        .thenComparing(Content.newestFirst())), r).collect(Content.toArray()));
    }

    /** The store's news, with the file's articles it does not hold yet. */
    private synchronized List<JsonObject> news() {
        List<JsonObject> news = server.store.list("news");
        for (JsonElement e : file) {
            JsonElement fileId = e.getAsJsonObject().get("id");
            if (news.stream().anyMatch(n -> fileId.equals(n.get("file_id")))) continue;
            JsonObject article = e.getAsJsonObject().deepCopy();
            article.add("file_id", fileId);
            article.addProperty("id", server.store.nextId());
            article.addProperty("user_id", shop.service.id);
            news.add(article);
        }
        return news;
    }
}
