package app.diag.datastream;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Iterator;

/** The T-Box account's post body: the fields of its JSON (TBoxInfo) as a form, key=value joined by '&', URL-encoded. */
public class TBoxDataUtils {

    /** The form of the account JSON; empty for no JSON or JSON that is not an object. */
    public static String buildPostData(String accountInfo) {
        StringBuilder data = new StringBuilder();
        try {
            JSONObject json = new JSONObject(accountInfo);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (json.isNull(key)) continue;
                if (data.length() > 0) data.append('&');
                data.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(json.getString(key), "UTF-8"));
            }
        } catch (Exception e) {
            return "";
        }
        return data.toString();
    }
}
