package appserver;

import com.google.gson.JsonObject;

/**
 * The account screens' feedback (CommonClient.systemFeedback): each text is kept with its sender
 * (the signed-in user, or the device mark of a guest) and time.
 */
class Feedback {
    Feedback(AppServer server) {
        server.on("POST", "/api/v2/systemFeedback", r -> {
            if (r.get("content", "").trim().isEmpty()) throw new AppServer.Fail(422, 422, "The content is empty.");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", server.store.nextId());
            Store.User user = r.userOrNull();
            if (user != null) feedback.addProperty("user_id", user.id);
            feedback.addProperty("system_mark", r.get("system_mark"));
            feedback.addProperty("content", r.get("content"));
            feedback.addProperty("created_at", Content.now());
            server.store.list("system_feedback").add(feedback);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "ok");
            return reply;
        });
    }
}
