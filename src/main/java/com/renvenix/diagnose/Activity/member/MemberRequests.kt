/*
 * Extension functions through which MemberViewModel calls the member service. Each one suspends on
 * a single shared Retrofit interface.
 */
package com.renvenix.diagnose.activity.member

import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.source.newRemote.MemberClient

/**
 * Built lazily, on the first request, from the shared Retrofit client.
 */
private val memberClient by lazy { HttpClientModule.getRetrofit().create(MemberClient::class.java) }

internal suspend fun MemberViewModel.memberActivityRequest() = memberClient.getMemberActivity()

internal suspend fun MemberViewModel.renewActivityRequest() = memberClient.getRenewActivity()

/**
 * Passes the arguments through unchanged, in this order.
 */
internal suspend fun MemberViewModel.sendReportRequest(
    type: Int, otherId: Int, nominal: Int, reasonType: Int, contentType: Int, describe: String
) = memberClient.sendReport(type, otherId, nominal, reasonType, contentType, describe)
