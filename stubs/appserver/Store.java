package appserver;

import com.google.gson.JsonObject;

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

    long nextId() {
        return ids.getAndIncrement();
    }

    List<JsonObject> list(String kind) {
        return lists.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    /** A notification for user [to] (the Message tab's notification list). */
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
