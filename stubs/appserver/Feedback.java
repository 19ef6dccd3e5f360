package appserver;

import com.google.gson.JsonObject;

import appserver.AppServer.Fail;

/**
 * The upload service the diagnosis feedback sends its log package through (a multipart "file" part
 * and its "type"): each upload is kept ("uploads": its file name, type and the uploader) and
 * answered with the address its record is read back from; and the account screens' feedback
 * (CommonClient.systemFeedback): each text is kept with its sender (the signed-in user, or the
 * device mark of a guest) and time.
 */
class Feedback {
    private final AppServer server;

    Feedback(AppServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "/api/publicUpload", r -> {
            String file = r.get("file") != null ? r.get("file") : r.get("files");
            if (file == null) throw new Fail(422, 422, "No file.");
            JsonObject upload = new JsonObject();
            long id = server.store.nextId();
            upload.addProperty("id", id);
            upload.addProperty("name", file);
            upload.addProperty("type", r.get("type", ""));
            Store.User user = r.userOrNull();
            if (user != null) upload.addProperty("user_id", user.id);
            upload.addProperty("url", server.url() + "api/uploads/" + id + "/" + file);
            server.store.list("uploads").add(upload);
            JsonObject data = new JsonObject();
            data.addProperty("url", upload.get("url").getAsString());
            return AppServer.ok(data);
        });
        server.on("GET", "/api/uploads/{id}/{name}", r -> server.store.list("uploads").stream()
                .filter(u -> u.get("id").getAsLong() == r.id("id")).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such upload.")));
        server.on("POST", "/api/v2/systemFeedback", r -> {
            if (r.get("content", "").trim().isEmpty()) throw new Fail(422, 422, "The content is empty.");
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
