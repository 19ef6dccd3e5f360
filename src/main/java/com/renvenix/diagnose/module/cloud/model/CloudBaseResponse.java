package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of the diagnosis cloud: the same code (0 is success) and message as the diagnosis server's.
 */
public class CloudBaseResponse extends BaseResponse {
}
