package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of queryDiagSoftBaseInfos; the service turns its JSON into a LatestPublicSoftsResponse itself.
 */
public class DiagSoftBaseInfosResponse extends BaseResponse {
}
