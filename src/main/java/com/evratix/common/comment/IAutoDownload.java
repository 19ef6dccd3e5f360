/*
 * Controls downloads: starting an upgrade from a name and URL, and resuming or pausing requests.
 */
package com.evratix.common.comment;

public interface IAutoDownload {
    void startUpgrade(String apk_name, String apk_download_url);

    // 把正在下载的都开启
    void startAllRequest();

    // 把正在下载的都暂停
    void pauseAllRequest();

    // 暂停除 keepTag 外正在下载的
    void pauseOtherRequest(String keepTag);
}
