package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of the order creation; its callers read only whether it succeeded.
 */
public class OrderCreateResponse extends BaseResponse {
}
