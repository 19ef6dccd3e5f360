/*
 * Builds an MD5 signature over request parameters. It drops null or empty values and any key named
 * sign in any case, sorts the remaining keys, and joins them as raw key=value pairs with
 * ampersands. It then hashes that string with the secret code appended.
 */
package com.renvenix.utils;

import app.config2.Md5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamSigner {

	public static Map<String, String> filterParams(Map<String, String> params) {
		Map<String, String> filteredParams = new HashMap<String, String>();
		if (params != null && params.size() > 0) {
			Iterator<String> nameIterator = params.keySet().iterator();
			while (nameIterator.hasNext()) {
				String name = nameIterator.next();
				String value = params.get(name);
				// 过滤掉参数值为null或等于""的参数，及命名为sign的参数
				if (value != null && !value.equals("") && !name.equalsIgnoreCase("sign")) {
					filteredParams.put(name, value);
				}
			}
		}
		return filteredParams;
	}

	public static String buildQueryString(Map<String, String> params) {
		String queryString = "";

		String key, value;
		Map<String, String> filteredParams = filterParams(params);
		// 将参数按key进行排序
		List<String> keys = new ArrayList<String>(filteredParams.keySet());
		// Natural String order is case-sensitive, so uppercase keys sort before lowercase ones;
		// for example {b=2, A=1, sign=x} gives "A=1&b=2".
		Collections.sort(keys);

		for (int i = 0; i < keys.size(); i++) {
			key = keys.get(i);
			value = filteredParams.get(key);
			if (i == keys.size() - 1) {
				queryString += key + "=" + value;
			} else {
				queryString += key + "=" + value + "&";
			}
		}

		return queryString;
	}

	public static String sign(String encryptCode, Map<String, String> params) {
		// A null or empty map yields an empty query, so only the code itself is hashed.
		return Md5Util.md5(buildQueryString(params) + encryptCode);
	}
}
