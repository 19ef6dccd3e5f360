/*
 * Checks that `ApiParams.addCommonParams` adds app fields and a sign. The sign is the MD5 of the
 * key-sorted query of non-empty params with the token appended.
 */
package com.renvenix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.config2.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiParamsTest {

    @Test
    public void requestIsSignedOverItsSortedNonEmptyParamsAndToken() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000000");
        // An empty value is left out of the signed query; the expected query has no "empty" key.
        params.put("empty", "");
        Map<String, String> signed = ApiParams.addCommonParams("verifycode.send_code", "7", "tok", params);

        assertEquals("11220", signed.get("app_id"));
        // The keys appear in alphabetical order. The "lan" value is read from the result, not
        // fixed by the test.
        String query = "action=verifycode.send_code&app_id=11220&lan=" + signed.get("lan")
                + "&mobile=13800000000&user_id=7&ver=5.3.0";
        assertEquals(Md5Util.md5(query + "tok"), signed.get("sign"));
        // The query string built from the signed map leaves out the sign itself.
        assertFalse(ParamSigner.buildQueryString(signed).contains("sign="));
    }
}
