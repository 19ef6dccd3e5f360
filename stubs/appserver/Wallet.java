package appserver;

import com.google.gson.JsonObject;

import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.Store.User;

/**
 * The wallet of the account screens (WalletClient): a recharge is an order that stays unpaid, as
 * payment is not rebuilt (only a test's markPaid with the recharge's id pays it); the balance is
 * what the user's paid recharges add up to, less what was withdrawn (never more than the balance).
 */
class Wallet {
    private final AppServer server;
    private final Store store;

    Wallet(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("GET", "/api/v2/wallet/getBalance", r -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("user_id", r.user().id);
            wallet.addProperty("balance", balance(r.user()));
            return wallet;
        });
        server.on("POST", "/api/v2/wallet/withdraw", r -> {
            long amount = r.num("amount", 0);
            if (amount <= 0) throw new Fail(422, 422, "The amount must be more than 0.");
            if (amount > balance(r.user())) throw new Fail(422, 422, "The balance is not enough.");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", store.nextId());
            withdrawal.addProperty("user_id", r.user().id);
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("created_at", Content.now());
            store.list("withdrawals").add(withdrawal);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("user_id", r.user().id);
            wallet.addProperty("balance", balance(r.user()));
            return wallet;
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

    /** The paid recharges less the withdrawals. */
    private long balance(User user) {
        return recharges(user).filter(this::paid).mapToLong(o -> o.get("amount").getAsLong()).sum()
                - store.list("withdrawals").stream().filter(o -> o.get("user_id").getAsLong() == user.id)
                .mapToLong(o -> o.get("amount").getAsLong()).sum();
    }

    private Stream<JsonObject> recharges(User user) {
        return store.list("recharges").stream().filter(o -> o.get("user_id").getAsLong() == user.id);
    }

    private boolean paid(JsonObject recharge) {
        boolean paid = store.paid.contains(recharge.get("id").getAsString());
        recharge.addProperty("status", paid ? 1 : 0);
        return paid;
    }
}
