package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.Store.User;

/**
 * The wallet of the account screens (WalletClient): a recharge is an order that stays unpaid, as
 * payment is not rebuilt (only a test's markPaid with the recharge's id pays it); the balance is
 * what the user's paid recharges add up to, less what was withdrawn (never more than the balance).
 * The integration orders list is the user's recharges (action 1) and withdrawals (action 2), newest first.
 */
class Wallet {
    private final AppServer server;
    private final Store store;

    Wallet(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("GET", "/api/v2/wallet/getBalance", r -> wallet(store, r.user()));
        server.on("GET", "/api/v2/wallet/integrationOrders", r -> {
            User user = r.user();
            int after = r.num("after", 0), action = r.num("action", 0);
            JsonArray orders = new JsonArray();
            Stream.concat(recharges(store, user).peek(o -> paid(store, o)), store.list("withdrawals").stream()
                            .filter(o -> o.get("user_id").getAsLong() == user.id))
                    .filter(o -> after <= 0 || o.get("id").getAsLong() < after)
                    .filter(o -> action == 0 || o.get("action").getAsInt() == action)
                    .sorted(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed())
                    .limit(r.num("limit", 15)).forEach(orders::add);
            return orders;
        });
        server.on("POST", "/api/v2/wallet/withdraw", r -> {
            long amount = r.num("amount", 0);
            if (amount <= 0) throw new Fail(422, 422, "The amount must be more than 0.");
            if (amount > balance(store, r.user())) throw new Fail(422, 422, "The balance is not enough.");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", store.nextId());
            withdrawal.addProperty("user_id", r.user().id);
            withdrawal.addProperty("action", 2);
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("status", 1);
            withdrawal.addProperty("created_at", Content.now());
            store.list("withdrawals").add(withdrawal);
            return wallet(store, r.user());
        });
        server.on("POST", "/api/v2/wallet/recharge", r -> {
            long amount = r.num("amount", 0);
            if (amount <= 0) throw new Fail(422, 422, "The amount must be more than 0.");
            JsonObject recharge = new JsonObject();
            recharge.addProperty("id", store.nextId());
            recharge.addProperty("user_id", r.user().id);
            recharge.addProperty("action", 1);
            recharge.addProperty("amount", amount);
            recharge.addProperty("status", 0);
            recharge.addProperty("created_at", Content.now());
            store.list("recharges").add(recharge);
            return recharge;
        });
    }

    /** The user's wallet: whose it is and its balance. */
    static JsonObject wallet(Store store, User user) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("user_id", user.id);
        wallet.addProperty("balance", balance(store, user));
        return wallet;
    }

    /** The paid recharges less the withdrawals. */
    private static long balance(Store store, User user) {
        return recharges(store, user).filter(o -> paid(store, o)).mapToLong(o -> o.get("amount").getAsLong()).sum()
                - store.list("withdrawals").stream().filter(o -> o.get("user_id").getAsLong() == user.id)
                .mapToLong(o -> o.get("amount").getAsLong()).sum();
    }

    private static Stream<JsonObject> recharges(Store store, User user) {
        return store.list("recharges").stream().filter(o -> o.get("user_id").getAsLong() == user.id);
    }

    /** Whether the recharge is paid; its status says so. */
    private static boolean paid(Store store, JsonObject recharge) {
        boolean paid = store.paid.contains(recharge.get("id").getAsString());
        recharge.addProperty("status", paid ? 1 : 0);
        return paid;
    }
}
