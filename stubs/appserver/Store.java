package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** What the stand-in server keeps, in memory: accounts and their sessions, and what users store. */
class Store {
    static class User {
        final long id;
        String name;
        String email;
        String phone;
        String password;
        String intro = "";
        String avatar = "";
        String bg = "";
        String birthday = "";
        int sex;
        /** 1 car owner, 2 technician, as picked at sign-up. */
        int userType;
        /** Seconds. */
        final long registered = System.currentTimeMillis() / 1000;
        final Set<Long> following = ConcurrentHashMap.newKeySet();
        final Set<Long> blacklist = ConcurrentHashMap.newKeySet();
        final Set<Long> tags = ConcurrentHashMap.newKeySet();

        User(long id) {
            this.id = id;
        }
    }

    final AtomicLong ids = new AtomicLong(1);
    final Map<Long, User> users = new ConcurrentHashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** The verify code last issued to an e-mail address or phone. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** Other stored things by kind ("feeds", "comments", "orders", ...), newest last. */
    final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();

    /** Writes all it keeps to [file], so that the start command's server outlives one run of the app. */
    synchronized void save(Path file) throws IOException {
        Gson gson = new Gson();
        JsonObject all = new JsonObject();
        all.addProperty("ids", ids.get());
        all.add("users", gson.toJsonTree(users.values()));
        JsonObject tokens = new JsonObject();
        sessions.forEach((token, user) -> tokens.addProperty(token, user.id));
        all.add("sessions", tokens);
        all.add("codes", gson.toJsonTree(codes));
        all.add("paid", gson.toJsonTree(paid));
        all.add("lists", gson.toJsonTree(lists));
        Files.write(file, all.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Reads back what save wrote. */
    synchronized void load(Path file) throws IOException {
        Gson gson = new Gson();
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        ids.set(all.get("ids").getAsLong());
        for (JsonElement u : all.getAsJsonArray("users")) {
            User user = gson.fromJson(u, User.class);
            users.put(user.id, user);
        }
        all.getAsJsonObject("sessions").entrySet().forEach(e -> sessions.put(e.getKey(), users.get(e.getValue().getAsLong())));
        all.getAsJsonObject("codes").entrySet().forEach(e -> codes.put(e.getKey(), e.getValue().getAsString()));
        all.getAsJsonArray("paid").forEach(e -> paid.add(e.getAsString()));
        all.getAsJsonObject("lists").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(o -> list(e.getKey()).add(o.getAsJsonObject())));
    }

    long nextId() {
        return ids.getAndIncrement();
    }

    List<JsonObject> list(String kind) {
        return lists.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    /** A notification for user [to] (the Message tab's notification list; NotificationNewAdapter shows types 1 and 4 as text, 2 and 3 as a cover image). */
    void notify(long to, int type, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("user_id", to);
        n.addProperty("type", type);
        n.addProperty("msg_title", title);
        n.addProperty("content", content);
        n.addProperty("created_at", Content.now());
        list("notifications").add(n);
    }

    /** A user by e-mail, phone, name or id, or null. */
    User find(String account) {
        if (account == null) return null;
        for (User u : users.values()) {
            if (account.equalsIgnoreCase(u.email) || account.equals(u.phone) || account.equals(u.name)
                    || account.equals(String.valueOf(u.id))) {
                return u;
            }
        }
        return null;
    }
}
