package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.FileUpload
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Uploads a feedback or post file (LaunchClient's publicUpload) and gives the address it is served from. */
class UploadRepository : BaseRepository() {
    private val launchRepository by lazy { LaunchRepository() }

    /** [sort] is the file's place among the caller's files; publicUpload takes only the file and its [type]. */
    suspend fun uploadFile(file: File, type: Int, sort: Int): BaseResult<FileUpload> =
        launchRepository.uploadFilePart(
            MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file)), type)
}
