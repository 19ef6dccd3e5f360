/*
 * Static helpers that build a numeric local id from the current user id and the clock, and map
 * string keys to drawable resource ids. The two reset-icon lookups share one set of icons but
 * match differently. One needs the whole lowercased id to equal a key, while the other accepts any
 * id that contains a key. Every lookup returns 0 when nothing matches, so callers must treat 0 as
 * meaning no icon.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

public class CommonUtils {
    /**
     * @return  本地唯一标识
     * 规则：用户id+当前时间戳（去掉最后一位）
     */
    public static long getLocalMarkByUserID(){
        // The user id and the millisecond time are joined as decimal text, not added; for example,
        // id 42 and time 98765 give "4298765".
        StringBuilder stringBuilder=  new StringBuilder().append(AppApplication.getMyUserId())
                .append(System.currentTimeMillis());
        // Dropping the last digit turns "4298765" into "429876", so two calls by one user whose
        // times differ only in the last digit yield the same value.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        // parseLong throws NumberFormatException when the joined digits exceed the range of long.
        return Long.parseLong(stringBuilder.toString());
    }

    /** 获取诊断配置的复位图标
     */
    public static int getResetIcon(String packageId){
        // Lowercasing first makes the match case-insensitive, so "ResetOil" maps to the oil icon,
        // while "resetoil_x" matches no case and returns 0; a null packageId throws
        // NullPointerException here.
        switch (packageId.toLowerCase()){
            case "resetinjec":
                return R.mipmap.resetinjec;
            case "resetafs":
                return R.mipmap.resetafs;
            case "resetbms":
                return R.mipmap.resetbms;
            case "resetbox":
                return R.mipmap.resetbox;
            case "resetdpf":
                return R.mipmap.resetdpf;
            case "resetbrake":
                return R.mipmap.resetbrake;
            case "resetets":
                return R.mipmap.resetets;
            case "resetegr":
                return R.mipmap.resetegr;
            case "resetoil":
                return R.mipmap.resetoil;
            case "resetsas":
                return R.mipmap.resetsas;
            case "resetsun":
                return R.mipmap.resetsun;
            case "resetsus":
                return R.mipmap.resetsus;
            case "resetbleed":
                return R.mipmap.resetbleed;
            case "resettpms":
                return R.mipmap.resettpms;
            case "resetgear":
                return R.mipmap.resetgear;
            case "resetimmo":
                return R.mipmap.resetimmo;
            default:
                return 0;
        }
    }
    /** 获取诊断配置的复位图标
     */
    public static int getResetIconIfContain(String packageId){
        // Keys are tested in this fixed order and the first contained key wins, so "RESETOIL_V2"
        // returns the oil icon, and an id that contains two keys gets the one that comes earlier
        // in this chain.
        packageId = packageId.toLowerCase();
        if (packageId.contains( "resetafs")){
            return R.mipmap.resetafs;
        }else if(packageId.contains("resetbleed")){
            return R.mipmap.resetbleed;
        }else if(packageId.contains("resetbms")){
            return R.mipmap.resetbms;
        }else if(packageId.contains("resetbox")){
            return R.mipmap.resetbox;
        }else if(packageId.contains("resetbrake")){
            return R.mipmap.resetbrake;
        }else if(packageId.contains("resetdpf")){
            return R.mipmap.resetdpf;
        }else if(packageId.contains("resetegr")){
            return R.mipmap.resetegr;
        }else if(packageId.contains("resetets")){
            return R.mipmap.resetets;
        }else if(packageId.contains("resetgear")){
            return R.mipmap.resetgear;
        }else if(packageId.contains("resetimmo")){
            return R.mipmap.resetimmo;
        }else if(packageId.contains("resetinjec")){
            return R.mipmap.resetinjec;
        }else if(packageId.contains("resetoil")){
            return R.mipmap.resetoil;
        }else if(packageId.contains("resetsas")){
            return R.mipmap.resetsas;
        }else if(packageId.contains("resetsun")){
            return R.mipmap.resetsun;
        }else if(packageId.contains("resetsus")){
            return R.mipmap.resetsus;
        }else if(packageId.contains("resettpms")){
            return R.mipmap.resettpms;
        }
        return 0;
    }
    /**
     * 根据类型 来设置图标
     */
    public static int setHmlIcon(String alertInfo) {
        // Matching is exact and case-sensitive on the whole string, so "a", "E" or "AB" all fall
        // through to 0; equals is called on alertInfo, so a null value throws
        // NullPointerException.
        if (alertInfo.equals("A")) {
            return com.zenmeno.core.R.mipmap.ic_hml_a;
        } else if (alertInfo.equals("B")) {
            return com.zenmeno.core.R.mipmap.ic_hml_b;
        } else if (alertInfo.equals("C")) {
            return com.zenmeno.core.R.mipmap.ic_hml_c;
        } else if (alertInfo.equals("D")) {
            return com.zenmeno.core.R.mipmap.ic_hml_d;
        } else if (alertInfo.equals("F")) {
            return com.zenmeno.core.R.mipmap.ic_hml_f;
        } else if (alertInfo.equals("I")) {
            return com.zenmeno.core.R.mipmap.ic_hml_i;
        } else if (alertInfo.equals("J")) {
            return com.zenmeno.core.R.mipmap.ic_hml_j;
        } else if (alertInfo.equals("K")) {
            return com.zenmeno.core.R.mipmap.ic_hml_k;
        } else if (alertInfo.equals("M")) {
            return com.zenmeno.core.R.mipmap.ic_hml_m;
        } else if (alertInfo.equals("N")) {
            return com.zenmeno.core.R.mipmap.ic_hml_n;
        } else if (alertInfo.equals("O")) {
            return com.zenmeno.core.R.mipmap.ic_hml_o;
        } else if (alertInfo.equals("P")) {
            return com.zenmeno.core.R.mipmap.ic_hml_p;
        } else if (alertInfo.equals("S")) {
            return com.zenmeno.core.R.mipmap.ic_hml_s;
        } else if (alertInfo.equals("T")) {
            return com.zenmeno.core.R.mipmap.ic_hml_t;
        } else if (alertInfo.equals("V")) {
            return com.zenmeno.core.R.mipmap.ic_hml_v;
        } else if (alertInfo.equals("W")) {
            return com.zenmeno.core.R.mipmap.ic_hml_w;
        }

        return 0;
    }
}
