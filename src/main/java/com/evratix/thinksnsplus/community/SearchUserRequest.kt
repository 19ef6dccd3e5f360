package com.evratix.thinksnsplus.community

class SearchUserRequest(private val owner: SearchUserCoroutine) {
    /**
     * Passes the search text and lastId unchanged to the repository.
     */
    suspend fun invoke() = owner.viewModel.repository().searchUser(owner.search, owner.lastId)
}
