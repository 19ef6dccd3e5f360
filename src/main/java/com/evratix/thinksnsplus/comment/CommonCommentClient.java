package com.evratix.thinksnsplus.comment;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface CommonCommentClient {
}
