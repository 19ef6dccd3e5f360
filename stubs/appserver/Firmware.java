package appserver;

import com.google.gson.JsonObject;

import appserver.AppServer.Fail;

/**
 * The connector's Bluetooth module firmware (the Bluetooth firmware fix asks for it, EvtaVoOrderApi.getT100UpgradeFile):
 * where the catalogue's firmware file ("bluetooth_firmware") is downloaded, and that download. The file is its catalogue
 * record, as a soft package's is: the module that would take the image is not rebuilt.
 */
class Firmware {
    private final AppServer server;

    Firmware(AppServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "/api/get-t100-upgrade_file", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("url", server.url() + "firmware/" + firmware().get("file").getAsString());
            return AppServer.ok(info);
        });
        server.on("GET", "/firmware/{file}", r -> {
            if (!firmware().get("file").getAsString().equals(r.get("file"))) throw new Fail(404, 404, "No such firmware file.");
            return firmware().toString();
        });
    }

    private JsonObject firmware() {
        return server.catalogue.getAsJsonObject("bluetooth_firmware");
    }
}
