package com.evratix.thinksnsplus.config;

/** What a background request task (BackgroundRequestTaskBean, posted by BackgroundTaskPublisher) asks for. */
public enum BackgroundTaskRequestMethodConfig {
    /** The signed-in user's IM account, fetched after sign-up or sign-in. */
    GET_IM_INFO
}
