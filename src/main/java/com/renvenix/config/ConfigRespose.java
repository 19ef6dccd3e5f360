package com.renvenix.config;

import com.renvenix.diagnose.module.base.BaseResponse;

/** Reply of the diagnosis data upload's config request (ConfigUploadService.fetchConfig): its code and message. */
public class ConfigRespose extends BaseResponse {
}
