package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/**
 * The address book of the account screens (AddressClient): each user's addresses, saved, edited,
 * deleted and listed (one default at a time), and the countries (with their telephone codes) and
 * states of catalogue.json that its form offers.
 */
class Addresses {
    private static final String[] FIELDS = {"name", "mobile", "phone", "zip_code", "country", "address", "province",
            "city", "district", "detail"};
    private final AppServer server;
    private final Store store;
    private final JsonObject catalogue;

    Addresses(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.catalogue = server.catalogue;
    }

    void register() {
        server.on("GET", "/api/v2/address/getAddressList", r -> AppServer.ok(mine(r.user()).collect(Content.toArray())));
        server.on("POST", "/api/v2/address/saveAddress", this::save);
        server.on("POST", "/api/v2/address/deleteAddress", r -> {
            store.list("address_book").remove(own(r));
            return AppServer.ok(new JsonObject());
        });
        server.on("GET", "/api/v2/address/getCountries", r -> {
            JsonArray countries = new JsonArray();
            for (JsonElement c : catalogue.getAsJsonArray("countries")) {
                JsonObject country = new JsonObject();
                country.addProperty("id", c.getAsJsonObject().get("id").getAsInt());
                country.addProperty("country", c.getAsJsonObject().get("name").getAsString());
                country.addProperty("phone_code", c.getAsJsonObject().get("phone_code").getAsString());
                countries.add(country);
            }
            return AppServer.ok(countries);
        });
        server.on("GET", "/api/v2/address/getStates", r -> AppServer.ok(Shop.states(catalogue, r.get("country_id"))));
    }

    /** A new address (id 0) or the user's own one edited; the first one, or one saved as default, is the default. */
    private Object save(Req r) {
        User user = r.user();
        JsonObject address;
        if (r.num("id", 0) == 0) {
            address = new JsonObject();
            address.addProperty("id", store.nextId());
            address.addProperty("user_id", user.id);
            address.addProperty("is_default", mine(user).findAny().isPresent() ? 0 : 1);
            store.list("address_book").add(address);
        } else {
            address = own(r);
        }
        for (String field : FIELDS) {
            if (r.get(field) != null) address.addProperty(field, r.get(field));
        }
        if (Boolean.parseBoolean(r.get("is_default"))) {
            mine(user).forEach(a -> a.addProperty("is_default", a == address ? 1 : 0));
        }
        return AppServer.ok(address);
    }

    private Stream<JsonObject> mine(User user) {
        return store.list("address_book").stream().filter(o -> o.get("user_id").getAsLong() == user.id);
    }

    private JsonObject own(Req r) {
        return mine(r.user()).filter(o -> o.get("id").getAsString().equals(r.get("id"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such address: " + r.get("id")));
    }
}
