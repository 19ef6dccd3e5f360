/*
 * Each method is a suspend pass-through to one CommunityClient call, with no caching or error
 * handling here. Callers wrap these calls in requestFlow and check code and data themselves.
 */
package com.evratix.thinksnsplus.community.adapter.net

import com.evratix.common.dagger.module.HttpClientModule
import okhttp3.MediaType
import okhttp3.RequestBody

/** The community part's calls, over CommunityClient (its *.example hosts go to the api.base.url server). */
class CommunityRepository {
    /**
     * Built from the shared Retrofit on the first call and reused for every later one.
     */
    private val client by lazy { HttpClientModule.getRetrofit().create(CommunityClient::class.java) }

    suspend fun getTopLabels(type: Int) = client.getLabel(type)

    /**
     * The argument order changes here: search goes to the client first, then type.
     */
    suspend fun getUserPosts(type: String, search: String, topicId: Int, lastId: Int, userId: Int) =
        client.getCommunityList(search, type, topicId, lastId, userId)

    suspend fun getTopicLabels(name: String, lastId: Int) = client.getTopics(name, lastId)

    suspend fun createTopic(name: String) = client.createTopics(name)

    /** [json]: the post's fields (CreatePostBean) as JSON. */
    suspend fun createPost(json: String) =
        client.createPost(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))

    suspend fun communityInfo(id: Int) = client.communityInfo(id)

    suspend fun caseInfo(id: Int) = client.caseInfo(id)

    /**
     * The order is reversed for the client: lastId, type, id. A lastId of 0 asks for the first
     * page, as the refresh calls do.
     */
    suspend fun getComments(id: Int, type: Int, lastId: Int) = client.commentList(lastId, type, id)

    /**
     * content and img move ahead of type for the client; the comment view model passes an empty
     * img.
     */
    suspend fun sendComment(pid: Int, replyId: Int?, dataId: Int, type: Int, content: String, img: String?, category: Int) =
        client.sendComment(pid, replyId, dataId, content, img, type, category)

    suspend fun likeComment(id: Int, type: Int, category: Int, categoryId: Int) = client.likeInfo(id, type, category, categoryId)

    suspend fun shield(type: Int, id: Int) = client.shield(type, id)

    suspend fun delete(type: Int, id: Int) = client.delete(type, id)

    suspend fun followList(userId: Int, type: Int, lastId: Int, size: Int) = client.followList(userId, type, lastId, size)

    /** The server's follow call turns a follow on or off: for a followed user it un-follows. */
    suspend fun unFollowUser(id: Int) = client.followUser(id)

    suspend fun getUserInfo(id: Int) = client.getUserInfo(id)

    suspend fun searchUser(search: String, lastId: Int) = client.searchUser(search, lastId)
}
