/*
 * Builds share links: a redirect URL wrapping URL-encoded data, and a feed link whose last segment
 * mixes an MD5 slice with the feed id in hex.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.baseproject.config.ApiConfig;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.common.utils.ConvertUtils;

/**
 * @Describe 分享工具类
 */
public class TSShareUtils {


    /**
     * 转化为分享链接
     *
     * @param mData 分享类型参数
     * @return 生成第三方分享链接
     */
    public static String convert2ShareUrl(String mData) {
        return ApiConfig.APP_DOMAIN + "redirect?target=" + ConvertUtils.urlencode(mData);
    }

    public static String getShareURL(Long feedID){
        try {
            String source = ApiConfig.H5ApiConfig.APP_PATH_THIRD_SHAREURL +"/lang/"+ LanguageUtils.getLanguage()+"/feed/";
            String rawString =  "YOUR_SHARE_SALT"+feedID;
            String md5= ConvertUtils.getStringMD5(rawString).substring(8, 24);

            // Ids outside the int range make parseInt throw, and the catch then returns an empty
            // string. For example, id 255 gives hex "ff" of length 2, so "ff" is inserted at index
            // 2 of the 16-character digest slice.
            int fid = Integer.parseInt(String.valueOf(feedID));
            String fidHex = Integer.toHexString(fid);
            int position = fidHex.length();
            StringBuffer sb = new StringBuffer(md5);
            sb.insert(position,fidHex);
            return source + sb.toString();
        }catch (Exception e){
            return "";
        }

    }
}
