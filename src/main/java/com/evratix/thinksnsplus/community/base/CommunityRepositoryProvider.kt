/*
 * Supplies CommunityRepository instances through a callable singleton object.
 */
package com.evratix.thinksnsplus.community.base

import com.evratix.thinksnsplus.community.adapter.net.CommunityRepository

/**
 * Each call delegates to the lambda and builds a new repository.
 */
object CommunityRepositoryProvider : () -> CommunityRepository by { CommunityRepository() }
