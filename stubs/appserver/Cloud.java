package appserver;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenix.framework.cache.PreferenceHelper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import app.config2.SignUtils;
import appserver.AppServer.Fail;
import appserver.AppServer.Req;
import appserver.Store.User;

/**
 * The diagnosis cloud, whose addresses are PreferenceHelper settings (pointSettings): the SOAP services under
 * services/ (a call's operation is the first element of the SOAP body; the reply is its "return" element) and the
 * JSON calls under cloud/, over the serial numbers registered in Shop: the account of a serial number, the soft
 * list (with prices) of a registered device, product registration, reports uploaded and listed by VIN or plate.
 * The texts and help of the engine's online fault codes come from stubs/appserver/faultcodes.json.
 * The licence service always refuses.
 */
class Cloud {
    /** The settings the diagnosis services read their addresses from, and the path of this server each names. */
    private static final String[][] SETTINGS = {
            {"sys_user_service_url", "services/sysUserService"},
            {"diag_soft_service_url", "services/x431PadDiagSoftService"},
            {"diag_soft_ezdiag_service_url", "services/x431PadDiagSoftService"},
            {"product_register_url", "services/productService"},
            {"registered_products_url", "cloud/getRegisteredProducts"},
            {"bind_product_url", "cloud/bindProduct"},
            {"upload_report", "cloud/uploadReport"},
            {"get_latest_reports_url", "cloud/getLatestReports"},
            {"get_report_list_url", "cloud/getReportList"},
            {"get_report_list_by_vehicle_url", "cloud/getReportListByVehicle"},
            {"tbox_account_url", "crmeps/interface/accountAfterLoad"},
            {"online_fault_code_url", "cloud/onlineFaultCode"},
            {"online_fault_code_help_url", "cloud/onlineFaultCodeHelp"},
            {"online_fault_codes_with_sys_url", "cloud/onlineFaultCodesWithSys"},
    };

    /** The key the T-Box account server shares with the app (TBoxAccountService signs with it). */
    private static final String TBOX_KEY = "NTAzNWRlNjA2ZDhlOWM1YzdlYmI1NjBhM2YxMmIyNzM=";

    private final AppServer server;
    private final Store store;
    private final Shop shop;
    private final Map<String, Function<Map<String, String>, JsonObject>> operations = new LinkedHashMap<>();

    Cloud(AppServer server, Shop shop) {
        this.server = server;
        this.store = server.store;
        this.shop = shop;
    }

    /** Points the diagnosis cloud's address settings of the app at the server of [baseUrl] (this machine). */
    static void pointSettings(Context context, String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        for (String[] setting : SETTINGS) PreferenceHelper.getInstance(context).putString(setting[0], base + setting[1]);
    }

    void register() {
        operations.put("getUserInfoBySerialNo", p -> {
            JsonObject device = device(p.get("serialNo"));
            if (device == null) return code(650, "The serial number is not registered.");
            JsonObject info = code(0, "success");
            info.addProperty("cc", device.get("user_id").getAsString());
            info.addProperty("userName", store.users.get(device.get("user_id").getAsLong()).name);
            return info;
        });
        operations.put("queryLatestDiagSofts", this::softs);
        operations.put("queryLatestDiagSoftsForEzDiag", this::softs);
        operations.put("getDiagSoftLatestInfoBySoftIdForEzDiag", this::softs);
        operations.put("registerProductForPad", p -> {
            User user = p.get("cc") == null ? null : store.users.get(Long.valueOf(p.get("cc")));  // a signed call's user
            if (user == null) return code(-1, "Please log in.");
            // the pad sends the connector's identification, not the card's code: a connector the user activated is registered
            JsonObject device = device(p.get("serialNo"));
            if (device != null && device.get("user_id").getAsLong() == user.id) return code(651, "Already registered.");
            JsonObject result = shop.registerSn(user, p.get("serialNo"), p.get("password"));
            return code(result.get("code").getAsInt(), result.get("msg").getAsString());
        });
        server.on("POST", "/services/{service}", this::soap);

        server.on("POST", "/api/dataSync/getNewAppSoftList", r -> {
            JsonObject list = new JsonObject();
            JsonObject softs = softs(Map.of("serialNo", r.get("sn", "")));
            list.add("appSoftInfoList", softs.has("x431PadSoftList") ? softs.get("x431PadSoftList") : new JsonArray());
            JsonObject reply = new JsonObject();
            reply.add("result", list);
            return reply;
        });
        // the soft list of a registered serial number (SoftDataManager.loadAllCars: the Tools and Car tabs' software)
        server.on("GET", "/api/v2/device/getSoftwareList", r -> {
            JsonObject softs = softs(Map.of("serialNo", r.get("device_sn", "")));
            if (!softs.has("x431PadSoftList")) throw new Fail(200, 650, "The serial number is not registered.");
            JsonObject data = new JsonObject();
            data.add("list", softs.get("x431PadSoftList"));
            return AppServer.ok(data);
        });
        // a package of a registered serial number (the soft list's url; SoftUpdateChecker's downloads.example/diagpointdown):
        // a priced soft only once a paid order of the device's owner holds it (payment is not rebuilt: only a test's markPaid pays)
        server.on("GET", "/(cloud/download|diagpointdown)", r -> {
            JsonObject softs = softs(Map.of("serialNo", r.get("serialNo", "")));
            for (JsonElement soft : softs.has("x431PadSoftList") ? softs.getAsJsonArray("x431PadSoftList") : new JsonArray()) {
                if (!soft.getAsJsonObject().get("versionDetailId").getAsString().equals(r.get("versionDetailId"))) continue;
                if (!held(soft.getAsJsonObject())) throw new Fail(402, 402, "This soft is not paid for.");
                JsonObject download = soft.getAsJsonObject().deepCopy();
                download.addProperty("id", store.nextId());
                download.addProperty("serialNo", r.get("serialNo"));
                download.addProperty("created_at", Content.now());
                store.list("downloads").add(download);
                return pack(soft.getAsJsonObject());
            }
            throw new Fail(404, 404, "No such package for this serial number.");
        });
        // whether the serial number holds all its softs (SoftDetailFragment2): 1 when each is free or bought by its owner
        server.on("POST", "/api/v2/user/checkSoftAll", r -> {
            JsonObject softs = softs(Map.of("serialNo", r.get("device_sn", "")));
            if (!softs.has("x431PadSoftList")) throw new Fail(200, 650, "The serial number is not registered.");
            boolean all = true;
            for (JsonElement soft : softs.getAsJsonArray("x431PadSoftList")) {
                all &= held(soft.getAsJsonObject());
            }
            return AppServer.ok(all ? 1 : 0);
        });
        // the OBD900 reader's reports (ObdReportViewModel): a packet the reader sent is kept as a report of the signed-in
        // user, read at its page (decoding the packet is the reader's engine, not rebuilt); listed by type (0 all), newest first
        server.on("POST", "/Home/Cloud/reportObd900", r -> {
            User user = r.user();
            if (r.get("data", "").isEmpty()) throw new Fail(422, 422, "The report holds no data.");
            JsonObject report = new JsonObject();
            long id = store.nextId();
            report.addProperty("id", id);
            report.addProperty("user_id", user.id);
            report.addProperty("data_type", r.get("sub_report_type", ""));
            report.addProperty("data", r.get("data"));
            report.addProperty("language", r.get("language", ""));
            report.addProperty("created_at", Content.now());
            report.addProperty("url", server.url() + "Home/Cloud/report/" + id);
            store.list("obd900_reports").add(report);
            return AppServer.ok(AppServer.tree(Map.of("report_url", report.get("url").getAsString())));
        });
        server.on("GET", "/Home/Cloud/userReportList", r -> {
            long user = r.user().id;
            String type = r.get("sub_report_type", "0");
            int limit = Math.max(1, r.num("limit", 10));
            JsonObject data = new JsonObject();
            data.add("list", store.list("obd900_reports").stream().filter(o -> o.get("user_id").getAsLong() == user
                    && (type.equals("0") || type.equals(o.get("data_type").getAsString()))).sorted(Content.newestFirst())
                    .skip((long) (Math.max(1, r.num("page", 1)) - 1) * limit).limit(limit).collect(Content.toArray()));
            return AppServer.ok(data);
        });
        server.on("GET", "/Home/Cloud/deleteReport", r -> {
            long user = r.user().id;
            if (!store.list("obd900_reports").removeIf(o -> o.get("user_id").getAsLong() == user
                    && o.get("id").getAsString().equals(r.get("id")))) {
                throw new Fail(404, 404, "No such report.");
            }
            return AppServer.ok(new JsonObject());
        });
        server.on("GET", "/Home/Cloud/report/{id}", r -> store.list("obd900_reports").stream()
                .filter(o -> o.get("id").getAsString().equals(r.get("id"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such report.")));
        server.on("GET", "/api/getBrandByVin", r -> AppServer.ok(car(r.get("vin", ""))));
        server.on("GET", "/rest/ct/ctSystem/getAutoCodeByVin.json", r -> {
            // the same car, under the name VehicleCloudService reads it (code 0: found)
            JsonObject car = car(r.get("vin", ""));
            car.addProperty("code", 0);
            JsonObject reply = new JsonObject();
            reply.add("ctAutoCodeResult", car);
            return reply;
        });
        server.on("POST", "/cloud/getRegisteredProducts", r -> {
            JsonObject reply = code(0, "success");
            JsonArray products = new JsonArray();
            for (JsonElement d : shop.devices(user(r))) {
                JsonObject product = new JsonObject();
                product.addProperty("serialNo", d.getAsJsonObject().get("device_sn").getAsString());
                product.addProperty("regTime", d.getAsJsonObject().get("reg_time").getAsString());
                product.addProperty("pdtType", d.getAsJsonObject().get("device_name").getAsString());
                products.add(product);
            }
            reply.add("productDTOs", products);
            return reply;
        });
        server.on("POST", "/cloud/bindProduct", r -> {
            JsonObject result = shop.registerSn(user(r), r.get("serialNo"), r.get("password"));
            return code(result.get("code").getAsInt(), result.get("msg").getAsString());
        });
        server.on("POST", "/cloud/uploadReport", r -> {
            if (device(r.get("serial_no")) == null) return code(650, "The serial number is not registered.");
            JsonObject report = new JsonObject();
            long id = store.nextId();
            JsonObject car = parse(r.get("car_info"));
            report.addProperty("id", id);
            report.addProperty("report_id", String.valueOf(id));
            report.addProperty("serial_no", r.get("serial_no"));
            report.addProperty("vin", text(car, "vin"));
            report.addProperty("plate_number", text(car, "plate_number"));
            report.addProperty("vehicle_series", text(car, "car_series"));
            report.addProperty("model_years", text(car, "car_producing_year"));
            report.addProperty("softpackageid", text(car, "car_model"));
            report.addProperty("sysnumber", car.has("sys_num") ? car.get("sys_num").getAsInt() : 0);
            report.addProperty("rec_date", r.get("create_date", Content.now()));
            report.addProperty("report_url", server.url() + "cloud/report/" + id);
            report.addProperty("json_data", r.get("json_data", ""));
            store.list("cloud_reports").add(report);
            JsonObject reply = code(0, "success");
            reply.addProperty("report_id", String.valueOf(id));
            reply.addProperty("url", report.get("report_url").getAsString());
            return reply;
        });
        for (String list : new String[]{"getLatestReports", "getReportList", "getReportListByVehicle"}) {
            server.on("POST", "/cloud/" + list, this::reports);
        }
        server.on("GET", "/cloud/report/{id}", r -> store.list("cloud_reports").stream()
                .filter(o -> o.get("report_id").getAsString().equals(r.get("id"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "No such report.")));
        // the diagnosis data upload (ConfigUploadService.upload): a session's packets (start_flag) of a serial number, by type
        server.on("POST", "/VinList/Index/upload_data", r -> {
            if (r.get("serial_number", "").isEmpty() || r.get("start_flag", "").isEmpty()) return code(400, "serial_number and start_flag are required.");
            JsonObject upload = new JsonObject();
            upload.addProperty("id", store.nextId());
            for (String field : new String[]{"serial_number", "start_flag", "type", "content"}) upload.addProperty(field, r.get(field, ""));
            upload.addProperty("created_at", Content.now());
            store.list("vin_list_uploads").add(upload);
            return code(0, "success");
        });
        // the T-Box account (TBoxAccountService): its form, signed over the key, VIN, serial number and ICCID; one per VIN
        server.on("POST", "/crmeps/interface/accountAfterLoad", r -> {
            Map<String, String> account = new LinkedHashMap<>();
            for (String pair : r.body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) account.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String vin = account.getOrDefault("vin", ""), sn = account.getOrDefault("serialNumber", ""), iccid = account.getOrDefault("iccid", "");
            if (vin.isEmpty() || sn.isEmpty() || iccid.isEmpty()) return tbox("001", "The VIN, serial number and ICCID are required.");
            if (!app.printer2.SignUtils.sign(TBOX_KEY + vin + sn + iccid).equals(r.headers.getFirst("sign"))) {
                return tbox("001", "The signature does not match.");
            }
            JsonObject stored = AppServer.tree(account).getAsJsonObject();
            stored.addProperty("created_at", Content.now());
            store.list("tbox_accounts").removeIf(o -> vin.equals(o.get("vin").getAsString()));
            store.list("tbox_accounts").add(stored);
            return tbox("", "success");
        });
        // a running diagnosis' online fault codes (DiagnoseRequester): one code's text, its help, a system's codes in their order
        server.on("POST", "/cloud/onlineFaultCode", r -> faultCode(r.get("codeId", ""), r.get("smallCode", "")));
        server.on("POST", "/cloud/onlineFaultCodeHelp", r -> {
            JsonObject code = faultCodes().getAsJsonObject("codes").getAsJsonObject(r.get("codeId", ""));
            if (code == null || !code.has("help")) return code(404, "No help for this fault code.");
            JsonObject reply = code(0, "success");
            reply.addProperty("dtcHelpType", "TXT");
            reply.add("dtcHelpData", code.get("help"));
            return reply;
        });
        server.on("POST", "/cloud/onlineFaultCodesWithSys", r -> {
            JsonArray dtcs = new JsonArray();
            for (JsonElement lib : com.google.gson.JsonParser.parseString(r.get("dtcs", "[]")).getAsJsonArray()) {
                JsonObject codeLib = lib.getAsJsonObject();
                String id = codeLib.has("codeID") ? codeLib.get("codeID").getAsString() : "";
                JsonObject dtc = faultCode(id, codeLib.has("smallCode") ? codeLib.get("smallCode").getAsString() : "");
                if (!dtc.has("dtcCode")) dtc.addProperty("dtcCode", id); // a code without a text keeps its place in the order
                dtcs.add(dtc);
            }
            JsonObject reply = code(0, "success");
            reply.add("dtcs", dtcs);
            return reply;
        });
        // the licence service (its hosts' paths): no licence is ever issued
        for (String licence : new String[]{"/api/api/encryptInfo/.*", "/api/api/zyOnline/get\\w*Licen[cs]e",
                "/rest/syscode/get\\w*Licen[cs]e\\.json"}) {
            server.on("*", licence, r -> {
                throw new Fail(403, 403, "No licence for this device.");
            });
        }
    }

    /** The fault codes' texts (stubs/appserver/faultcodes.json). */
    private static JsonObject faultCodes() {
        try {
            return com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/appserver/faultcodes.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new Fail(500, 500, "No fault code texts: " + e);
        }
    }

    /** The text of a fault code (with its sub code's, when the sub code is not FFFFFFFF); code 404 when none is known. */
    private static JsonObject faultCode(String codeId, String smallCode) {
        JsonObject texts = faultCodes(), code = texts.getAsJsonObject("codes").getAsJsonObject(codeId);
        if (code == null) return code(404, "No text for this fault code.");
        JsonObject reply = code(0, "success");
        reply.add("dtcCode", code.get("code"));
        reply.add("dtcDesc", code.get("desc"));
        reply.add("dtcStatus", code.get("status"));
        if (texts.getAsJsonObject("small").has(smallCode)) reply.add("dtcSmallDesc", texts.getAsJsonObject("small").get(smallCode));
        return reply;
    }

    /** The reports uploaded for a VIN or plate number, newest first, a page at a time when asked. */
    private Object reports(Req r) {
        String vin = r.get("vin", ""), plate = r.get("plate_number", "");
        int size = r.num("page_size", Integer.MAX_VALUE), page = Math.max(r.num("page_no", 1), 1);
        JsonArray data = new JsonArray();
        store.list("cloud_reports").stream()
                .filter(o -> !vin.isEmpty() && vin.equals(o.get("vin").getAsString())
                        || !plate.isEmpty() && plate.equals(o.get("plate_number").getAsString()))
                .sorted(Content.newestFirst()).skip((long) (page - 1) * size).limit(size).forEach(o -> {
                    JsonObject item = o.deepCopy();
                    item.remove("json_data");
                    data.add(item);
                });
        JsonObject reply = code(0, "success");
        reply.add("data", data);
        return reply;
    }

    /** The soft list of a registered serial number (one package when softId names it), with version and price. */
    private JsonObject softs(Map<String, String> p) {
        JsonObject device = device(p.get("serialNo"));
        if (device == null) return code(650, "The serial number is not registered.");
        JsonArray list = new JsonArray();
        JsonArray sold = shop.product(p.get("serialNo")).getAsJsonArray("softs");
        for (JsonElement s : server.catalogue.getAsJsonArray("softs")) {
            JsonObject soft = s.getAsJsonObject();
            String id = soft.get("soft_package_id").getAsString();
            if (!sold.contains(soft.get("soft_package_id")) || p.get("softId") != null && !p.get("softId").equals(id)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("softId", id);
            item.addProperty("softPackageID", id);
            item.addProperty("softName", soft.get("soft_name").getAsString());
            item.addProperty("versionNo", soft.get("version").getAsString());
            item.addProperty("versionDetailId", id + "-" + soft.get("version").getAsString());
            item.addProperty("price", soft.get("price").getAsDouble());
            item.addProperty("isFree", soft.get("price").getAsDouble() == 0 ? 1 : 0);
            if (soft.has("area")) item.addProperty("softApplicableArea", soft.get("area").getAsString());
            item.addProperty("isNewPath", true);  // unpacked under the app's own folder (PathUtils.getSoftPath(sn, true))
            item.addProperty("fileSize", pack(item).length);  // the file pack() serves
            item.addProperty("lanId", p.getOrDefault("lanId", "1001"));
            item.addProperty("url", server.url() + "cloud/download");
            // where the app downloads the package (SoftDataManager): this server, for this serial number and version
            item.addProperty("downloadLink", server.url() + "cloud/download?serialNo=" + p.get("serialNo") + "&versionDetailId="
                    + item.get("versionDetailId").getAsString());
            item.addProperty("purchased", shop.bought(device.get("user_id").getAsLong(), id) ? 1 : 0);
            list.add(item);
        }
        JsonObject reply = code(0, "success");
        reply.add("x431PadSoftList", list);
        return reply;
    }

    /**
     * A package's file as the download step unpacks it (ZipDecode into the device's Diagnostic folder): a zip holding
     * Vehicles/PACKAGE/VERSION/ANDROID.DEV, the version folder's marker, whose text is the soft list record (the
     * diagnosis engine that would be in it is not rebuilt).
     */
    private static byte[] pack(JsonObject soft) {
        JsonObject file = soft.deepCopy();
        for (String field : new String[]{"fileSize", "url", "lanId", "downloadLink", "purchased", "isNewPath"}) file.remove(field);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("Vehicles/" + file.get("softPackageID").getAsString() + "/"
                    + file.get("versionNo").getAsString() + "/ANDROID.DEV");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(file.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new Fail(500, 500, "No package: " + e);
        }
        return bytes.toByteArray();
    }

    private JsonObject device(String sn) {
        return store.list("devices").stream().filter(d -> d.get("device_sn").getAsString().equals(sn)).findFirst().orElse(null);
    }

    /** The user of a JSON cloud call: its token, or else its cc (user id). */
    private User user(Req r) {
        User user = r.userOrNull();
        if (user == null && r.get("cc") != null) user = store.users.get(r.id("cc"));
        if (user == null) throw new Fail(401, 401, "Unauthenticated.");
        return user;
    }

    /** A SOAP call: the operation's fields and the header's cc go to the operation; its answer is the "return" element. */
    private Object soap(Req r) {
        Element body, header;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(r.body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            body = child(envelope, "Body");
            header = child(envelope, "Header");
        } catch (Exception e) {
            throw new Fail(400, 400, "Not a SOAP request: " + e);
        }
        Element call = body == null ? null : first(body);
        if (call == null || !operations.containsKey(call.getLocalName())) {
            throw new Fail(404, 404, "No such operation.");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (Element e = first(call); e != null; e = next(e)) fields.put(e.getLocalName(), e.getTextContent());
        Element auth = header == null ? null : first(header);
        Element cc = auth == null ? null : child(auth, "cc"), sign = auth == null ? null : child(auth, "sign");
        User user = cc == null || !cc.getTextContent().matches("\\d+") ? null : store.users.get(Long.valueOf(cc.getTextContent()));
        String op = call.getLocalName();
        if (user != null) {
            // a known user's call is signed with one of their tokens (BaseService.buildHeader)
            boolean signed = false;
            for (Map.Entry<String, User> session : store.sessions.entrySet()) {
                signed |= session.getValue() == user && sign != null
                        && SignUtils.signValues(fields, session.getKey()).equals(sign.getTextContent());
            }
            if (!signed) return soapReply(op, code(-1, "User expired, please re login"));
            fields.put("cc", String.valueOf(user.id));
        }
        return soapReply(op, operations.get(op).apply(fields));
    }

    private static String soapReply(String op, JsonObject reply) {
        return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns:" + op
                + "Response xmlns:ns=\"http://www.x431.com\">" + xml("return", reply)
                + "</ns:" + op + "Response></soap:Body></soap:Envelope>";
    }

    private static String xml(String name, JsonElement value) {
        StringBuilder out = new StringBuilder();
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) out.append(xml(name, e));
            return out.toString();
        }
        out.append('<').append(name).append('>');
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.append(xml(e.getKey(), e.getValue()));
        } else if (!value.isJsonNull()) {
            out.append(value.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return out.append("</").append(name).append('>').toString();
    }

    private static Element child(Element parent, String localName) {
        for (Element e = first(parent); e != null; e = next(e)) {
            if (localName.equals(e.getLocalName())) return e;
        }
        return null;
    }

    private static Element first(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    private static Element next(Node node) {
        Node n = node.getNextSibling();
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    /** A T-Box account reply: status "0" without an error code, else "1" with it. */
    private static JsonObject tbox(String errorCode, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", errorCode.isEmpty() ? "0" : "1");
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject code(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject parse(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** Whether the serial number's owner holds a soft of its list: free, or bought. */
    private static boolean held(JsonObject soft) {
        return soft.get("isFree").getAsInt() == 1 || soft.get("purchased").getAsInt() == 1;
    }

    /** A VIN's car: the maker from its first three characters (catalogue.json "makers"), the model year from its tenth. */
    private JsonObject car(String vin) {
        vin = vin.toUpperCase(java.util.Locale.US);
        int year = vin.length() == 17 ? "123456789ABCDEFGHJKLMNPRSTVWXY".indexOf(vin.charAt(9)) : -1;
        for (JsonElement m : server.catalogue.getAsJsonArray("makers")) {
            JsonObject maker = m.getAsJsonObject();
            if (year < 0 || !vin.startsWith(maker.get("wmi").getAsString())) continue;
            JsonObject car = new JsonObject();
            car.addProperty("autoCode", maker.get("brand").getAsString());
            car.addProperty("carBrand", maker.get("brand").getAsString());
            car.addProperty("carVender", maker.get("vender").getAsString());
            car.addProperty("year", String.valueOf(2001 + year));
            return car;
        }
        throw new Fail(404, 404, "Unknown VIN.");
    }
}
