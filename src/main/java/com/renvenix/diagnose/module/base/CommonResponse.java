package com.renvenix.diagnose.module.base;

/**
 * A reply that carries only code and message.
 */
public class CommonResponse extends BaseResponse {
}
