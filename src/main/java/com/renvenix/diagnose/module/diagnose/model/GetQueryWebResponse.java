package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * The reply to a web-site data query: code 200 and the data (the message) that is saved as the engine's file.
 */
public class GetQueryWebResponse extends BaseResponse {
}
