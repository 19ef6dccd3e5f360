/*
 * Builds the fixed catalogue of software packages for a menu, as a list of string maps. The single
 * static method creates one map per package with seven keys and fills the display names by asking
 * the passed CarIconManager, once with the package id and once with the id plus a _zh suffix. It
 * appends the maps in a fixed order. Nothing is cached, so each call repeats the name lookups and
 * returns a new list.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoftPackageMenuBuilder {
    /**
     * Returns thirteen entries in insertion order, DEMO first and SGM last, so callers that index
     * into the list depend on that order. carIconManager is dereferenced for every entry, so a
     * null manager throws a NullPointerException at the first name lookup.
     */
    public static List<HashMap<String, String>> buildSoftPackageList(Context context, CarIconManager carIconManager) {
        // A new mutable ArrayList is built on each call, so a caller may add or remove entries
        // without affecting later calls.
        List<HashMap<String, String>> softPackageList = new ArrayList();
        HashMap<String, String> aSoftPackage = new HashMap();
        aSoftPackage = new HashMap();
        // Every entry carries the same seven keys: softPackageId, name, name_zh, icon, areaId,
        // sname and sname_zh. A consumer asking for any other key gets null from get.
        aSoftPackage.put("softPackageId", "DEMO");
        aSoftPackage.put("name", carIconManager.getName("DEMO"));
        // The Chinese name is looked up under the id with a _zh suffix, for example DEMO_zh, not
        // under the bare id.
        aSoftPackage.put("name_zh", carIconManager.getNameZh("DEMO_zh"));
        aSoftPackage.put("icon", "icon_demo");
        aSoftPackage.put("areaId", "USA");
        // The first three entries get hard-coded short codes for sname, while every later entry
        // uses the same getName lookup as name.
        aSoftPackage.put("sname", "A09");
        aSoftPackage.put("sname_zh", "09");
        softPackageList.add(aSoftPackage);
        // Each entry needs its own map because the list stores references. Refilling one map would
        // leave every element pointing at the same map, holding the last package's values.
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "EOBD2");
        aSoftPackage.put("name", carIconManager.getName("EOBD2"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("EOBD2_zh"));
        aSoftPackage.put("icon", "icon_eobd2");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", "A10");
        aSoftPackage.put("sname_zh", "10");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "AUTOSEARCH");
        aSoftPackage.put("name", carIconManager.getName("AUTOSEARCH"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("AUTOSEARCH_zh"));
        // AUTOSEARCH reuses the demo icon, so icon values repeat across entries and cannot serve
        // as a lookup key.
        aSoftPackage.put("icon", "icon_demo");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", "A06");
        // DEMO and EOBD2 use only digits for sname_zh, but this entry repeats its sname code
        // instead.
        aSoftPackage.put("sname_zh", "A06");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "AUSTFORD");
        aSoftPackage.put("name", carIconManager.getName("AUSTFORD"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("AUSTFORD_zh"));
        // AUSTFORD and USAFORD both use icon_ford, so only softPackageId tells them apart.
        aSoftPackage.put("icon", "icon_ford");
        aSoftPackage.put("areaId", "USA");
        // From here on, sname repeats the getName lookup and so follows whatever name the manager
        // returns. sname_zh stays a hard-coded literal per package.
        aSoftPackage.put("sname", carIconManager.getName("AUSTFORD"));
        aSoftPackage.put("sname_zh", "AUSTFORD");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "BENZNAPA");
        aSoftPackage.put("name", carIconManager.getName("BENZNAPA"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("BENZNAPA_zh"));
        aSoftPackage.put("icon", "icon_benznapa");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("BENZNAPA"));
        aSoftPackage.put("sname_zh", "BENZNAPA");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "BXFIAT");
        aSoftPackage.put("name", carIconManager.getName("BXFIAT"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("BXFIAT_zh"));
        aSoftPackage.put("icon", "icon_fiat");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("BXFIAT"));
        aSoftPackage.put("sname_zh", "BAXIFEIYATE");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "BXGM");
        aSoftPackage.put("name", carIconManager.getName("BXGM"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("BXGM_zh"));
        aSoftPackage.put("icon", "icon_bxgm");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("BXGM"));
        aSoftPackage.put("sname_zh", "BAXITONGYONG");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "CHEVY");
        aSoftPackage.put("name", carIconManager.getName("CHEVY"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("CHEVY_zh"));
        aSoftPackage.put("icon", "icon_chevy");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("CHEVY"));
        aSoftPackage.put("sname_zh", "XUEFOLAN");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "CHRYSLER");
        aSoftPackage.put("name", carIconManager.getName("CHRYSLER"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("CHRYSLER_zh"));
        aSoftPackage.put("icon", "icon_chrysler");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("CHRYSLER"));
        aSoftPackage.put("sname_zh", "KELAISILE");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "GM");
        aSoftPackage.put("name", carIconManager.getName("GM"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("GM_zh"));
        aSoftPackage.put("icon", "icon_gm");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("GM"));
        aSoftPackage.put("sname_zh", "TONGYONG");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "HOLDE_EV");
        aSoftPackage.put("name", carIconManager.getName("HOLDE_EV"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("HOLDE_EV_zh"));
        aSoftPackage.put("icon", "icon_holden");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("HOLDE_EV"));
        aSoftPackage.put("sname_zh", "HUODUNEV");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "USAFORD");
        aSoftPackage.put("name", carIconManager.getName("USAFORD"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("USAFORD_zh"));
        aSoftPackage.put("icon", "icon_ford");
        // areaId is USA in all thirteen entries, so a filter on areaId keeps either every package
        // or none.
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("USAFORD"));
        aSoftPackage.put("sname_zh", "FUTE");
        softPackageList.add(aSoftPackage);
        aSoftPackage = new HashMap();
        aSoftPackage.put("softPackageId", "SGM");
        aSoftPackage.put("name", carIconManager.getName("SGM"));
        aSoftPackage.put("name_zh", carIconManager.getNameZh("SGM_zh"));
        aSoftPackage.put("icon", "icon_sgm");
        aSoftPackage.put("areaId", "USA");
        aSoftPackage.put("sname", carIconManager.getName("SGM"));
        aSoftPackage.put("sname_zh", "ZHONGGUOTONGYONG");
        softPackageList.add(aSoftPackage);
        // No duplicate check runs before returning; each softPackageId happens to appear exactly
        // once in this list.
        return softPackageList;
    }
}
