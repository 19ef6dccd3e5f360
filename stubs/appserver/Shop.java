package appserver;

import static appserver.AppServer.tree;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.stream.Stream;

import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/**
 * Shop, orders and the diagnosis cloud: addresses (countries and states from catalogue.json), orders
 * (created unpaid; payment is not rebuilt), serial numbers registered against the sold products of
 * catalogue.json and their lists, diagnosis feedback; the licence service always refuses.
 */
class Shop {
    private final AppServer server;
    private final Store store;
    private final JsonObject catalogue;
    /** The catalogue's service account (customer service; the news' author). */
    User service;

    Shop(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.catalogue = server.catalogue;
    }

    void register() {
        service = new User(store.nextId());
        service.name = catalogue.get("customer_service").getAsString();
        service.password = "";
        store.users.put(service.id, service);
        server.on("GET", "/api/v2/user/getCustomerInfo", r -> {
            JsonObject customer = new JsonObject();
            customer.addProperty("user_id", service.id);
            return AppServer.ok(customer);
        });
        // the app's own server's config (AdAndProductHelper): no ads, as no ad service is rebuilt, and the vendor's products
        server.on("GET", "/api/newAdvertise", r -> {
            JsonObject config = new JsonObject();
            config.add("advertising", new JsonArray());
            config.add("product", catalogue.get("shop_products"));
            return AppServer.ok(config);
        });
        // the OBD900 tile of the Tools screen (ToolsViewModel): open when the catalogue opens it
        server.on("GET", "/Home/Cloud/getConfigOBD900", r -> AppServer.ok(tree(Map.of("is_open", catalogue.get("obd900_open").getAsInt()))));
        // the pay screen's banners (PayFragment): ads, and no ad service is rebuilt
        server.on("GET", "/api/v2/user/getBannerList", r -> AppServer.ok(new JsonArray()));
        server.on("GET", "/api/v2/user/getFreeSoftPackageIds", r -> AppServer.ok(java.util.stream.StreamSupport.stream(
                catalogue.getAsJsonArray("softs").spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(soft -> soft.get("price").getAsDouble() == 0).map(soft -> soft.get("soft_package_id").getAsString())
                .collect(java.util.stream.Collectors.toList())));
        // a diagnosis report's comment prompt (CommentPresenter): code 10000 asks the user to rate the soft they have not rated yet
        server.on("POST", "/api/v2/user/checkUserComment", r -> {
            long user = r.user().id;
            boolean rated = store.list("point_comments").stream().anyMatch(c -> c.get("user_id").getAsString().equals(String.valueOf(user))
                    && r.get("soft_package_id", "").equals(c.get("soft_package_id").getAsString()));
            return result(rated ? 0 : 10000, rated ? "Rated already." : "Rate this soft.");
        });
        server.on("POST", "/Api/Index/countryList", r -> {
            JsonArray countries = new JsonArray();
            for (JsonElement c : catalogue.getAsJsonArray("countries")) {
                countries.add(named(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("name").getAsString()));
            }
            return AppServer.ok(countries);
        });
        server.on("POST", "/Api/Index/stateList", r -> AppServer.ok(states(catalogue, r.get("cid"))));
        server.on("GET", "/api/v2/user/getAddressList", r -> AppServer.ok(mine("addresses", r.user()).collect(Content.toArray())));
        server.on("POST", "/api/v2/user/addressAdd", r -> {
            JsonObject address = fields(r, "first_name", "last_name", "phone_number", "email", "country", "state", "city",
                    "street_address", "street_address_add", "zip_code");
            address.addProperty("id", String.valueOf(store.nextId()));
            address.addProperty("user_id", r.user().id);
            address.addProperty("is_default", mine("addresses", r.user()).findAny().isPresent() ? 0 : 1);
            store.list("addresses").add(address);
            return AppServer.ok(address);
        });
        server.on("POST", "/api/v2/user/editAddress", r -> {
            JsonObject address = own("addresses", r);
            for (Map.Entry<String, JsonElement> e : fields(r, "first_name", "last_name", "phone_number", "email", "country",
                    "state", "city", "street_address", "street_address_add", "zip_code").entrySet()) {
                address.add(e.getKey(), e.getValue());
            }
            return AppServer.ok(address);
        });
        server.on("POST", "/api/v2/user/delAddress", r -> {
            store.list("addresses").remove(own("addresses", r));
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/v2/user/addressSetDefault", r -> {
            JsonObject chosen = own("addresses", r);
            mine("addresses", r.user()).forEach(a -> a.addProperty("is_default", a == chosen ? 1 : 0));
            return AppServer.ok(new JsonObject());
        });

        server.on("POST", "/api/v2/user/createOrder", r -> {
            JsonObject order = order(r);
            JsonObject pay = new JsonObject();
            pay.addProperty("id", order.get("id").getAsLong());
            pay.addProperty("order_no", order.get("order_no").getAsString());
            pay.addProperty("pay_url", "");
            return AppServer.ok(pay);
        });
        server.on("POST", "/api/v2/user/getOderPayInfo", r -> {
            r.user();
            JsonObject expense = new JsonObject();
            expense.addProperty("pay_price", price(r));
            expense.addProperty("tax", 0);
            expense.addProperty("freight", 0);
            return AppServer.ok(expense);
        });
        server.on("POST", "/api/v2/user/getOrderList", r -> {
            if (r.get("device_sn") != null || r.get("page") != null) {
                JsonObject page = new JsonObject();
                page.add("data", orders(r).filter(o -> r.get("device_sn", "").isEmpty()
                        || r.get("device_sn").equals(o.get("device_sn").getAsString()))
                        .skip((r.num("page", 1) - 1) * 15L).limit(15).collect(Content.toArray())); // pages of 15, from 1
                return AppServer.ok(page);
            }
            return Content.page(orders(r), r).collect(Content.toArray());
        });
        server.on("POST", "/api/v2/user/getOrderInfo", r -> {
            JsonObject order = r.get("order_no") != null ? orders(r).filter(o -> o.get("order_no").getAsString()
                    .equals(r.get("order_no"))).findFirst().orElseThrow(() -> new Fail(404, 404, "No such order.")) : own("orders", r);
            return r.get("order_no") != null ? state(order) : AppServer.ok(state(order));
        });
        server.on("POST", "/api/v2/user/delOrder", r -> {
            JsonObject order = r.get("order_no") != null ? orders(r).filter(o -> o.get("order_no").getAsString()
                    .equals(r.get("order_no"))).findFirst().orElseThrow(() -> new Fail(404, 404, "No such order.")) : own("orders", r);
            store.list("orders").remove(order);
            return r.get("order_no") != null ? order : AppServer.ok(new JsonObject());
        });
        server.on("GET", "/api/v2/user/getPhysicalInfo", r -> AppServer.ok(orders(r).filter(o -> !r.get("number", "").isEmpty()
                && o.get("express_no").getAsString().equals(r.get("number"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such shipment."))));
        server.on("GET", "/api/v2/payPalAuthorizeCapture", r -> {
            orders(r).filter(o -> o.get("order_no").getAsString().equals(r.get("order_no"))).findFirst()
                    .orElseThrow(() -> new Fail(404, 404, "No such order."));
            throw new Fail(402, 402, "Payment is not available.");
        });
        server.on("POST", "/api/v2/user/payOrder", r -> {
            own("orders", r);
            throw new Fail(402, 402, "Payment is not available.");
        });
        // the other ways to pay an order (credit card, the vehicle purchase's nonce, the order list's pay, a prepaid T-code):
        // payment is not rebuilt, so each answers as payOrder does
        for (String pay : new String[]{"/api/v2/authStart", "/api/v2/brainValidate", "/api/diag/orderPay", "/api/v2/user/tcodePay",
                "/api/v2/user/tcodePayDiag"}) {
            server.on("*", pay, r -> {
                r.user();
                throw new Fail(402, 402, "Payment is not available.");
            });
        }

        server.on("POST", "/api/v2/user/getProductByPackage", r -> {
            // a soft package's shop page (SoftDetailFragment2): the catalogue's soft, bought when a paid order holds it
            JsonObject soft = soft(r.get("soft_package_id"));
            JsonObject info = new JsonObject();
            info.addProperty("soft_package_id", soft.get("soft_package_id").getAsString());
            info.addProperty("soft_name", soft.get("soft_name").getAsString());
            info.addProperty("version_no", soft.get("version").getAsString());
            info.addProperty("pay_price", soft.get("price").getAsString());
            info.addProperty("lan_id", r.num("lan_id", 1001));
            User user = r.userOrNull();
            info.addProperty("purchased", user != null && bought(user.id, soft.get("soft_package_id").getAsString()) ? 1 : 0);
            return AppServer.ok(info);
        });
        server.on("GET", "/api/v2/user/checkDeviceTcode", r -> {
            // how the user's registered device pays (PayFragment): no prepaid T-code card, so the pay choices are offered
            if (mine("devices", r.user()).noneMatch(d -> d.get("device_sn").getAsString().equals(r.get("device_sn")))) {
                return result(650, "The serial number is not registered.");
            }
            JsonObject reply = result(0, "success");
            reply.add("data", tree(Map.of("is_tcode", 0, "is_renew", 0)));
            return reply;
        });
        server.on("GET", "/api/v2/user/getPointTax", r -> {
            // the pay screen's sums of the cart (product_info): its price from the catalogue; no tax, reward points or freight are kept
            JsonObject sums = new JsonObject();
            sums.addProperty("product_price", cart(r.get("product_info", "[]"), new JsonArray()));
            sums.addProperty("tax", 0);
            sums.addProperty("point", 0);
            sums.addProperty("freight", 0);
            return AppServer.ok(sums);
        });
        server.on("POST", "/api/v2/user/makeDiagOrder", r -> {
            // the cart's order (PayFragment): its softs (product_info: product_id, num) priced from the catalogue, left unpaid
            if (mine("devices", r.user()).noneMatch(d -> d.get("device_sn").getAsString().equals(r.get("serialNo")))) {
                return result(650, "The serial number is not registered.");
            }
            JsonArray infos = new JsonArray();
            double price = cart(r.get("product_info", "[]"), infos);
            if (infos.size() == 0) return result(422, "The order holds nothing.");
            long id = store.nextId();
            JsonObject order = fields(r, "order_type", "app_name");
            order.addProperty("id", id);
            order.addProperty("order_no", "NO" + (100000 + id));
            order.addProperty("user_id", r.user().id);
            order.addProperty("device_sn", r.get("serialNo"));
            order.add("infos", infos);
            order.addProperty("pay_price", Math.round((price + Double.parseDouble(r.get("freight", "0"))) * 100) / 100.0);
            order.addProperty("created_at", Content.now());
            store.list("orders").add(order);
            JsonObject reply = result(0, "success");
            reply.addProperty("data", order.get("order_no").getAsString());
            return reply;
        });
        server.on("POST", "/api/v2/user/getProductDetail", r -> {
            JsonObject detail = new JsonObject();
            detail.add("product", plans(r.get("product_name", "1")).collect(Content.toArray()));
            JsonArray credit = new JsonArray();
            credit.add(tree(Map.of("sum", 0)));
            detail.add("credit", credit);
            detail.addProperty("is_tcode", 1);
            return detail;
        });
        server.on("POST", "/api/v2/brainToken", r -> {
            // the vehicle purchase's order: made unpaid; the payment gateway's token is not rebuilt
            double price = price(r);
            JsonObject order = fields(r, "vin", "device_sn", "product_name", "product_time", "car_make", "car_model", "car_year");
            long id = store.nextId();
            order.addProperty("id", id);
            order.addProperty("order_no", "NO" + (100000 + id));
            order.addProperty("user_id", r.user().id);
            order.addProperty("soft_name", r.get("car_make", "") + " " + r.get("product_time"));
            order.addProperty("pay_price", price);
            order.addProperty("created_at", Content.now());
            store.list("orders").add(order);
            throw new Fail(402, 402, "Payment is not available.");
        });
        server.on("POST", "/api/v2/ifBuyDevice", r -> {
            // whether the serial number is activated for the caller ("1") or not ("0"); no days offer ("100", "200") is
            // kept in the catalogue, so the clients go on to checkOrder
            User user = r.userOrNull();
            boolean mine = user != null && mine("devices", user).anyMatch(d -> d.get("device_sn").getAsString().equals(r.get("device_sn")));
            return tree(Map.of("message", mine ? "1" : "0", "days", 0, "content", ""));
        });
        server.on("POST", "/api/v2/checkOrder", r -> {
            // "1": the user has a paid order of this product for the car, "1002": none, to be purchased (the clients' codes)
            User user = r.userOrNull();
            boolean paid = user != null && store.list("orders").stream().anyMatch(o -> o.get("user_id").getAsLong() == user.id
                    && r.get("vin", "").equals(o.has("vin") ? o.get("vin").getAsString() : null)
                    && r.get("product_name", "").equals(o.has("product_name") ? o.get("product_name").getAsString() : null)
                    && store.paid.contains(o.get("order_no").getAsString()));
            return tree(Map.of("message", paid ? "1" : "1002"));
        });
        for (String path : new String[]{"/api/v2/member/getMemberActivity", "/api/v2/member/getRenewActivity"}) {
            server.on("GET", path, r -> {
                JsonObject home = new JsonObject();
                home.add("member_list", catalogue.get("members"));
                home.add("privileged", new JsonArray());
                JsonObject reply = AppServer.ok(home);
                reply.addProperty("message", "success");
                return reply;
            });
        }
        server.on("POST", "/api/v2/member/sendReport", r -> {
            JsonObject report = fields(r, "type", "other_id", "nominal", "reason_type", "content_type", "describe");
            report.addProperty("id", store.nextId());
            report.addProperty("user_id", r.user().id);
            store.list("reports").add(report);
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/v2/user/pointComment", r -> {
            JsonObject comment = fields(r, "soft_package_id", "comment", "client_type");
            comment.addProperty("id", store.nextId());
            comment.addProperty("user_id", String.valueOf(r.user().id));
            comment.addProperty("user_name", r.user().name);
            comment.addProperty("point", Math.max(1, Math.min(5, r.num("point", 5))));
            comment.addProperty("create_time", System.currentTimeMillis() / 1000);
            store.list("point_comments").add(comment);
            return AppServer.ok(new JsonObject());
        });
        server.on("GET", "/api/v2/user/getPointCommentList", r -> {
            java.util.List<JsonObject> all = store.list("point_comments").stream().filter(c -> c.has("soft_package_id")
                    && c.get("soft_package_id").getAsString().equals(r.get("soft_package_id"))).collect(java.util.stream.Collectors.toList());
            JsonObject page = new JsonObject();
            page.addProperty("avg", String.format(java.util.Locale.US, "%.1f", all.stream().mapToInt(c -> c.get("point").getAsInt()).average().orElse(0)));
            page.addProperty("count", all.size());
            page.add("list", Content.page(all.stream().sorted(Content.newestFirst()), r).collect(Content.toArray()));
            return AppServer.ok(page);
        });

        server.onAction("passport_service.login", this::registerSn);
        server.on("GET", "/api/device/list", r -> {
            JsonObject list = new JsonObject();
            list.add("list", devices(r.user()));
            return AppServer.ok(list);
        });
        server.on("GET", "/api/v2/user/getSnList", r -> r.get("app_name") != null ? devices(r.user())
                : AppServer.ok(tree(Map.of("list", devices(r.user())))));
        server.on("GET", "/api/v2/user/getTpmsSnList", r -> AppServer.ok(mine("tpms_devices", r.user()).collect(Content.toArray())));
        server.on("GET", "/api/v2/user/getPressDeviceList", r -> AppServer.ok(mine("tpms_devices", r.user()).collect(Content.toArray())));
        server.on("POST", "/api/v2/user/bindingPressureDevice", r -> {
            String sn = r.get("pressure_serial_number");
            JsonObject product = product(sn);
            if (product == null) return result(650, "No sales record for this serial number.");
            if (!product.get("password").getAsString().equals(r.get("verify_code"))) return result(655, "The verify code is wrong.");
            if (store.list("tpms_devices").stream().anyMatch(d -> d.get("device_sn").getAsString().equals(sn))) {
                return result(651, "Already registered.");
            }
            JsonObject device = device(r.user(), sn, product);
            device.addProperty("sn_type", 1);
            device.addProperty("diagnose_serial_number", r.get("diagnose_serial_number", ""));
            store.list("tpms_devices").add(device);
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/v2/user/unbindPressureDevice", r -> {
            String sn = r.get("pressure_serial_number", r.get("device_sn"));
            if (!store.list("tpms_devices").removeIf(d -> d.get("user_id").getAsLong() == r.user().id
                    && d.get("device_sn").getAsString().equals(sn))) {
                throw new Fail(404, 404, "No such device.");
            }
            return AppServer.ok(new JsonObject());
        });
        server.on("POST", "/api/v2/user/reportStore", r -> {
            JsonObject report = fields(r, "report_id", "device_sn", "vin", "car_brand", "car_style", "car_year", "fault_codes",
                    "fault_count", "url", "sub_report_type", "product_type");
            report.addProperty("id", store.nextId());
            report.addProperty("user_id", r.user().id);
            report.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            store.list("reports_diag").add(report);
            return report;
        });
        server.on("POST", "/api/v2/user/reportList", r -> Content.page(mine("reports_diag", r.user())
                .sorted(Content.newestFirst()), r).collect(Content.toArray()));
        server.on("POST", "/api/v2/user/delReport", r -> {
            JsonObject report = mine("reports_diag", r.user()).filter(o -> String.valueOf(r.get("report_id"))
                    .equals(o.has("report_id") ? o.get("report_id").getAsString() : null)).findFirst()
                    .orElseThrow(() -> new Fail(404, 404, "No such report."));
            store.list("reports_diag").remove(report);
            return report;
        });
        server.on("POST", "/api/v2/user/getLogDetail", r -> {
            JsonObject f = feedback(r);
            JsonObject detail = new JsonObject();
            detail.addProperty("errorMessage", f.has("content") ? f.get("content").getAsString() : "");
            detail.addProperty("userOperatePath", f.has("follow_up") ? f.get("follow_up").getAsString() : "");
            detail.addProperty("solution", "");
            JsonObject reply = result(0, "success");
            reply.add("diagLogDetailDTO", detail);
            return reply;
        });
        server.on("POST", "/api/v2/user/getLogCategory", r -> {
            JsonObject f = feedback(r);
            JsonObject category = new JsonObject();
            category.addProperty("model", f.has("softPackageId") ? f.get("softPackageId").getAsString() : "");
            category.addProperty("year", "");
            category.addProperty("vin", f.has("vin") ? f.get("vin").getAsString() : "");
            category.addProperty("subLogType", f.has("type") ? f.get("type").getAsString() : "");
            JsonArray list = new JsonArray();
            list.add(category);
            JsonObject reply = result(0, "success");
            reply.add("diagLogCategoryDTOList", list);
            return reply;
        });
        server.on("POST", "/api/v2/user/continueFeedback", r -> {
            JsonObject f = feedback(r);
            String before = f.has("follow_up") ? f.get("follow_up").getAsString() + "\n" : "";
            f.addProperty("follow_up", before + r.get("content", ""));
            return result(0, "success");
        });
        server.on("POST", "/api/v2/user/submitFeedback", r -> {
            JsonObject feedback = fields(r, "serialNo", "softPackageId", "vin", "content", "type", "logName");
            feedback.addProperty("id", store.nextId());
            feedback.addProperty("created_at", Content.now());
            store.list("feedback").add(feedback);
            JsonObject done = new JsonObject();
            done.addProperty("code", 0);
            done.addProperty("id", feedback.get("id").getAsLong());
            return done;
        });
    }

    /** The diagnosis feedback a log id names, with what the user added since (continueFeedback). */
    private JsonObject feedback(Req r) {
        return store.list("feedback").stream().filter(f -> f.get("id").getAsString().equals(r.get("logId"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such feedback."));
    }

    /** Registers a sold product's serial number to the signed-in user: the codes SnRegisterFragment tells apart. */
    private JsonObject registerSn(Req r) {
        return registerSn(r.user(), r.get("serialNo"), r.get("password"));
    }

    /** Registers [sn] to [user] when [password] is its activation code; the reply carries the code (0 when registered). */
    JsonObject registerSn(User user, String sn, String password) {
        JsonObject product = product(sn);
        if (product == null) return result(650, "No sales record for this serial number.");
        if (!product.get("password").getAsString().equals(password)) return result(655, "The verify code is wrong.");
        for (JsonObject d : store.list("devices")) {
            if (d.get("device_sn").getAsString().equals(sn)) {
                return d.get("user_id").getAsLong() == user.id ? result(651, "Already registered.")
                        : result(659, "Registered by another account.");
            }
        }
        store.list("devices").add(device(user, sn, product));
        JsonObject login = new JsonObject();
        login.addProperty("serialNo", sn);
        return AppServer.ok(login);
    }

    JsonObject product(String sn) {
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("serialNo").getAsString().equals(sn)) return p.getAsJsonObject();
        }
        return null;
    }

    private JsonObject device(User user, String sn, JsonObject product) {
        JsonObject device = new JsonObject();
        device.addProperty("id", store.nextId());
        device.addProperty("user_id", user.id);
        device.addProperty("device_sn", sn);
        device.addProperty("real_device_sn", sn);
        device.addProperty("device_name", product.get("device_name").getAsString());
        device.addProperty("reg_time", Content.now());
        return device;
    }

    JsonArray devices(User user) {
        return mine("devices", user).collect(Content.toArray());
    }

    static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private JsonObject order(Req r) {
        JsonObject order = fields(r, "device_sn", "soft_package_id", "soft_name", "vin", "channel", "address_id",
                "product_name", "product_time");
        long id = store.nextId();
        order.addProperty("id", id);
        order.addProperty("order_no", "NO" + (100000 + id));
        order.addProperty("user_id", r.user().id);
        order.addProperty("pay_price", price(r));
        order.addProperty("created_at", Content.now());
        if (!order.has("device_sn")) order.addProperty("device_sn", "");
        store.list("orders").add(order);
        return state(order);
    }

    /** The price of a cart's softs (product_info: product_id, num; a num under 1 counts one), each added to [infos]. */
    private double cart(String productInfo, JsonArray infos) {
        double price = 0;
        for (JsonElement item : com.google.gson.JsonParser.parseString(productInfo).getAsJsonArray()) {
            JsonObject soft = soft(item.getAsJsonObject().get("product_id").getAsString());
            int num = item.getAsJsonObject().has("num") ? Math.max(1, item.getAsJsonObject().get("num").getAsInt()) : 1;
            price += soft.get("price").getAsDouble() * num;
            infos.add(tree(Map.of("soft_package_id", soft.get("soft_package_id").getAsString(), "num", num)));
        }
        return Math.round(price * 100) / 100.0;
    }

    /** Whether a paid order of the user holds the soft package (only a test's markPaid pays one). */
    boolean bought(long userId, String packageId) {
        return store.list("orders").stream().anyMatch(o -> o.get("user_id").getAsLong() == userId
                && store.paid.contains(o.get("order_no").getAsString()) && (packageId.equals(o.has("soft_package_id")
                ? o.get("soft_package_id").getAsString() : null) || o.has("infos") && o.get("infos").toString().contains("\"" + packageId + "\"")));
    }

    /** The catalogue's soft package; 404 for an unknown one. */
    private JsonObject soft(String packageId) {
        for (JsonElement s : catalogue.getAsJsonArray("softs")) {
            if (s.getAsJsonObject().get("soft_package_id").getAsString().equals(packageId)) return s.getAsJsonObject();
        }
        throw new Fail(404, 404, "No such soft package: " + packageId);
    }

    /** The price of what an order buys: a plan of a product (product_name, product_time) or a soft package. */
    private double price(Req r) {
        if (r.get("product_time") != null) {
            return plans(r.get("product_name", "1")).filter(p -> p.get("product_time").getAsString().equals(r.get("product_time")))
                    .findFirst().orElseThrow(() -> new Fail(404, 404, "No such product.")).get("product_price").getAsDouble();
        }
        for (JsonElement s : catalogue.getAsJsonArray("softs")) {
            if (s.getAsJsonObject().get("soft_package_id").getAsString().equals(r.get("soft_package_id"))) {
                return s.getAsJsonObject().get("price").getAsDouble();
            }
        }
        throw new Fail(404, 404, "No such product.");
    }

    /** An order with its state: 0 unpaid, 1 paid (only a test's own markPaid), then shipped under an express number. */
    private JsonObject state(JsonObject order) {
        boolean paid = store.paid.contains(order.get("order_no").getAsString());
        order.addProperty("status", paid ? 1 : 0);
        order.addProperty("express_no", paid ? "EX" + order.get("id").getAsLong() : "");
        order.addProperty("shipment_enterprise", paid ? 2 : 0);
        return order;
    }

    private Stream<JsonObject> orders(Req r) {
        long user = r.user().id;
        return store.list("orders").stream().filter(o -> o.get("user_id").getAsLong() == user)
                .sorted(java.util.Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed()).map(this::state);
    }

    /** The catalogue's plans of a product (product_name: its type), as ProductDetail lists them. */
    private Stream<JsonObject> plans(String productName) {
        return java.util.stream.StreamSupport.stream(catalogue.getAsJsonArray("plans").spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(p -> p.get("product_name").getAsString().equals(productName))
                .map(p -> {
                    JsonObject plan = p.deepCopy();
                    plan.remove("product_name");
                    plan.addProperty("tax", 0);
                    plan.addProperty("freight", 0);
                    plan.addProperty("e_start", "");
                    plan.addProperty("e_end", "");
                    return plan;
                });
    }

    private Stream<JsonObject> mine(String kind, User user) {
        return store.list(kind).stream().filter(o -> o.get("user_id").getAsLong() == user.id);
    }

    /** The signed-in user's item named by the "id" field; another user's or an unknown one answers 404. */
    private JsonObject own(String kind, Req r) {
        String id = r.get("id");
        return mine(kind, r.user()).filter(o -> o.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such item: " + id));
    }

    private static JsonObject fields(Req r, String... names) {
        JsonObject o = new JsonObject();
        for (String name : names) {
            if (r.get(name) != null) o.addProperty(name, r.get(name));
        }
        return o;
    }

    /** The catalogue's states of a country ({id "countryId-n", name}); 404 for an unknown country. */
    static JsonArray states(JsonObject catalogue, String countryId) {
        for (JsonElement c : catalogue.getAsJsonArray("countries")) {
            if (!c.getAsJsonObject().get("id").getAsString().equals(countryId)) continue;
            JsonArray states = new JsonArray();
            int i = 0;
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("states")) states.add(named(countryId + "-" + ++i, s.getAsString()));
            return states;
        }
        throw new Fail(404, 404, "No such country.");
    }

    private static JsonObject named(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }
}
