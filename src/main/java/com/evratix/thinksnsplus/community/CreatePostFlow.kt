package com.evratix.thinksnsplus.community

import android.content.Context
import com.renvenix.data.beans.FileUpload
import com.google.gson.Gson
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.community.CreateFileBean
import com.evratix.thinksnsplus.data.beans.community.CreatePostBean
import kotlinx.coroutines.flow.collect
import java.io.File

/**
 * Uploads the report file and each selected media first, then posts the collected file URLs with
 * the post fields as one JSON body.
 */
suspend fun CreatePostViewModel.createPostFlow(context: Context, content: String) {
    requestFlow(
        request = {
            var reportUrl = ""
            if (null != report){
                val uploadResult =
                    uploadRepository.uploadFile(File(reportPath),3,1)
                // A failed upload only hides loading and shows the message; the flow goes on, so
                // the post is still sent with reportUrl left empty.
                when(uploadResult.code != 0 || uploadResult.data == null) {
                    true -> {
                        hideLoading()
                        showErrorTips(uploadResult.msg)
                    }
                    false -> reportUrl  = (uploadResult.data as FileUpload).url?:""
                }
            }
            val createFileList = arrayListOf<CreateFileBean>()
            if (listLocalMedia.isNotEmpty()) {
                for (localMedia in listLocalMedia) {
                    if (isVideo(localMedia)) {
                        // 视频
                        val video = CreateFileBean()
                        video.type = 2
                        val uploadResult = uploadRepository.uploadFile(File(localMedia.androidQToPath),3,0)
                        // A failed video upload leaves it out of the file list, but its cover is
                        // still uploaded.
                        when(uploadResult.code != 0 || uploadResult.data == null) {
                            true -> {
                                hideLoading()
                                showErrorTips(uploadResult.msg)
                            }
                            false -> {
                                (uploadResult.data as FileUpload).url?.let { video.url = it }
                                createFileList.add(video)
                            }
                        }
                        // 视频缩略图
                        val cover = CreateFileBean()
                        cover.type = 4
                        //保存缩略图
                        bitmap?.let { saveBitmap(context,it,"shareImg") }
                        // The cover is uploaded from reportPath, not from a path taken from
                        // localMedia, so each video's cover is whatever file reportPath names.
                        val imageUploadResult = uploadRepository.uploadFile(File(reportPath),3,1)
                        when(imageUploadResult.code != 0 || imageUploadResult.data == null) {
                            true -> {
                                hideLoading()
                                showErrorTips(imageUploadResult.msg)
                            }
                            false -> {
                                (imageUploadResult.data as FileUpload).url?.let { cover.url = it }
                                createFileList.add(cover)
                            }
                        }
                    } else {
                        // 图片
                        val image = CreateFileBean()
                        image.type = 1
                        // Uploads use type 3 throughout; the last argument is 0 only for the video
                        // itself and 1 for images, covers and the report.
                        val uploadResult = uploadRepository.uploadFile(File(getMediaPath(localMedia)),3,1)
                        when(uploadResult.code != 0 || uploadResult.data == null) {
                            true -> {
                                hideLoading()
                                showErrorTips(uploadResult.msg)
                            }
                            false -> {
                                (uploadResult.data as FileUpload).url?.let { image.url = it }
                                createFileList.add(image)
                            }
                        }
                    }

                }
            }
            val createPost = CreatePostBean()
            createPost.content = content // 内容
            topic?.let {
                // Topics and labels are sent as a single id string, so only one of each can be
                // attached.
                createPost.topics = it.id.toString() // 话题id
            }
            selectLabel?.let {
                createPost.labels = it.id.toString() // 标签id
            }
            if (createFileList.isNotEmpty()) {
                // When nothing uploaded, files stays unset rather than an empty list.
                createPost.files = createFileList
            }
            share?.let {
                createPost.forward_id = it.id
                createPost.from = it.redirect_type
                createPost.report_id = it.report_id
                createPost.report_url = it.report_url
                createPost.preview_url = it.preview_url
            }
            report?.let {
                // Set after share, so with both present report_id, report_url and preview_url come
                // from report.
                createPost.report_id = it.report_id
                createPost.report_url = it.url
                createPost.preview_url = reportUrl
            }
            val gsonStr = Gson().toJson(createPost)
            communityRepository.createPost(gsonStr)
        },
        onError = {
            hideLoading()
            showErrorTips(it.errorMsg)
        },
        showLoading = true
    ).collect {
        hideLoading()
        when(it.code != 0) {
            true -> showErrorTips(it.msg)
            false -> {
                // The cast throws if data is not a Boolean; postCreated only ever goes to true
                // here, never back to false.
                if (it.data as Boolean) {
                    postCreated.value = true
                }
            }
        }
    }
}
