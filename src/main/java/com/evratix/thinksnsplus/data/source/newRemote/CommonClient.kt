package com.evratix.thinksnsplus.data.source.newRemote

/**
 * Retrofit client of the common community API for the coroutine repositories (BaseRepository
 * makes it from the app's Retrofit).
 */
interface CommonClient
