// Stand-in for RxDownload3's RealMission (zlc.season.rxdownload3.core, here com.zhiyi.rxdownload3.core; not served):
// the running form of a download mission, the one a DownloadTask2 downloads; the tree calls none of its members.
package com.zhiyi.rxdownload3.core;

public class RealMission {
}
