/*
 * Builds request signatures from a string parameter map. Every variant orders parameters by key in
 * natural String order, concatenates them, appends a token or key and passes the text to
 * Md5Util.md5. The variants differ in what they drop and whether keys appear: buildQueryString
 * keeps "k=v" pairs, while signValues and signValuesHash keep only the values.
 */
package app.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtils {
    @SuppressWarnings("unchecked")
    public static class ParamKeyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    }

    /**
     * Empty values and any "sign" key are dropped first. For example, {b="2", a="1", sign="x",
     * c=""} gives "a=1&b=2". Values are not URL-encoded.
     */
    public static String buildQueryString(Map<String, String> map) {
        String key = "";
        String value = "";
        String queryString = "";
        Map<String, String> filterMap = filterParams(map);
        List<String> keys = new ArrayList<String>(filterMap.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            key = (String) keys.get(i);
            value = (String) filterMap.get(key);

            if (i == keys.size() - 1) {//拼接时，不包括最后一个&字符
                queryString = queryString + key + "=" + value;
            } else {
                queryString = queryString + key + "=" + value + "&";
            }
        }

        return queryString;
    }

    public static String signWithToken(String token, Map<String, String> map) {
        String body = buildQueryString(map);
        // The token is appended directly after the last value with no separator, for example
        // md5("a=1&b=2" + token).
        return Md5Util.md5(body + token);
    }

    public static String signValues(Map<String, String> map, @NonNull String key) {
        if (map != null) {
            try {
                // A null or empty map makes sortParams return null, the next line then throws, and
                // the catch returns "". So empty input gives "", not a hash.
                Map<String, String> treeMap = sortParams(map);
                Set<?> entries = treeMap.entrySet();
                if (entries != null) {
                    StringBuilder builder = new StringBuilder();
                    Iterator<?> iterator = entries.iterator();
                    Map.Entry next = null;
                    Object value = null;

                    while (iterator.hasNext()) {

                        next = (Map.Entry<String, String>) iterator.next();
                        value = next.getValue();
                        // This variant skips empty values and the keys "serialVersionUID" and
                        // "requestHead", but keeps a "sign" key, unlike filterParams. For {b="2",
                        // a="1"} with key "k", the hashed text is "12k".
                        if (TextUtils.isEmpty((CharSequence) value) || (((String) next.getKey()).equals("serialVersionUID")) || (((String) next.getKey()).equals("requestHead"))) {
                            continue;
                        }
                        builder.append(value);

                    }

                    // An empty key adds nothing, so the hash then covers only the values.
                    if (!TextUtils.isEmpty(key)) {
                        builder.append(key);
                    }
                    return Md5Util.md5(builder.toString());
                } else {
                    return "";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String signValuesHash(String token, Map<String, String> map) {
        String key = "";
        String value = "";

        Map<String, String> filterMap = filterParams(map);
        List<String> keys = new ArrayList<String>(filterMap.keySet());
        // Only values are joined, with no keys or separators, in sorted key order after
        // filterParams. For example, {a="1", b="2"} with token "t" hashes "12t".
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            key = (String) keys.get(i);
            value = (String) filterMap.get(key);
            builder.append(value);
        }
        builder.append(token);
        return Md5Util.md5(builder.toString());
    }

    /**
     * 过滤请求报文中为空的参数
     */
    public static Map<String, String> filterParams(Map<String, String> map) {
        // The result is a new unordered HashMap, which is why each caller sorts the keys itself.
        // Null or empty input gives an empty map.
        Map<String, String> result = new HashMap();
        if ((map == null) || (map.size() <= 0)) {
            return result;
        }
        for (String key : map.keySet()) {
            String value = (String) map.get(key);
            // Keys are kept case-sensitively, but any spelling of "sign" (such as "SIGN") is
            // removed so that an existing signature never feeds into a new one.
            if ((value != null) && (!value.equals("")) && (!key.equalsIgnoreCase("sign"))) {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * 对所有传入参数按照字段名的 ASCII 码从小到大排序
     */
    public static Map<String, String> sortParams(Map<String, String> map) {
        // Returns null, not an empty map, for null or empty input; callers must handle that.
        if ((map == null) || (map.isEmpty()))
            return null;

        Map<String, String> treeMap = new TreeMap(new ParamKeyComparator());
        treeMap.putAll(map);
        return treeMap;
    }
}
