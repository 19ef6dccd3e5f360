package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of the software document query; its callers read only the code and message.
 */
public class DiagSoftDocResult extends BaseResponse {
}
