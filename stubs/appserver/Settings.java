package appserver;

import appserver.AppServer.Fail;
import appserver.Store.User;
import com.google.gson.JsonObject;

/** Settings and background reports: deleting the signed-in account with the code last sent to its e-mail; the app's click
 *  statistics; the diagnosis log reports that name a file uploaded through Feedback's api/publicUpload; the app's log
 *  upload; the battery tester's reports. */
class Settings {
    private final AppServer server;
    private final Store store;

    Settings(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", "/api/v2/user/deleteCount", r -> {
            User me = r.user();
            String code = r.get("code");
            if (!java.util.Objects.equals(me.email, r.get("email")) || code == null || !code.equals(store.codes.get(me.email))) {
                throw new Fail(422, 422, "The verify code is wrong.");
            }
            store.codes.remove(me.email);
            store.users.remove(me.id);
            store.sessions.values().removeIf(u -> u == me);
            return AppServer.ok(null);
        });
        server.on("POST", "/api/buried-point", r -> {
            if (r.get("content_json") == null) throw new Fail(422, 422, "No statistics given.");
            JsonObject report = new JsonObject();
            report.addProperty("content_json", r.get("content_json"));
            store.list("statistics").add(report);
            return AppServer.ok(null);
        });
        // the app's log upload (SettingsViewModel.uploadLog, to the observer-log hosts): the log file's name kept with its user
        server.on("POST", "/api/observer-log", r -> {
            if (r.get("file", "").isEmpty()) throw new Fail(422, 422, "No log file given.");
            JsonObject log = new JsonObject();
            log.addProperty("file", r.get("file"));
            log.addProperty("user_id", r.get("user_id", ""));
            store.list("observer_logs").add(log);
            return AppServer.ok(null);
        });
        // the battery tester's report (ThinkEasyModule): a test result is kept; the answer's data is the address of its page
        server.on("POST", "/uploadReport", r -> {
            JsonObject report = new JsonObject();
            long id = store.nextId();
            report.addProperty("id", id);
            for (String field : new String[]{"type", "startVoltageState", "startVoltage", "startTime", "testTime"}) {
                report.addProperty(field, r.get(field, ""));
            }
            store.list("battery_reports").add(report);
            return AppServer.ok(server.url() + "uploadReport/" + id);
        });
        server.on("GET", "/uploadReport/{id}", r -> store.list("battery_reports").stream()
                .filter(o -> o.get("id").getAsString().equals(r.get("id"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such report.")));
        server.on("POST", "/api/diagLog/save", r -> {
            boolean uploaded = store.list("uploads").stream().anyMatch(u -> u.get("url").getAsString().equals(r.get("file")));
            if (!uploaded) throw new Fail(422, 422, "No such uploaded file.");
            JsonObject log = new JsonObject();
            for (String field : new String[]{"email", "device_sn", "vin", "car_style", "inspection_date", "file"}) {
                log.addProperty(field, r.get(field));
            }
            store.list("diag_logs").add(log);
            return AppServer.ok(null);
        });
    }
}
