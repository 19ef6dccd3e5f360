/*
 * Drives the screen that composes a community post, and also handles topic search and label
 * loading. Before createPost is called, the screen fills the mutable fields: media list, chosen
 * topic and label, report and its file path, forwarded post and thumbnail bitmap. createPostFlow
 * reads these fields to upload each file through uploadRepository, build a CreatePostBean, send it
 * as Gson JSON through communityRepository and report success on mCreatePost. Each public request
 * method launches a block from a private factory in viewModelScope, and that block runs
 * requestFlow with a request, an error handler and a result handler. Results reach the screen
 * through the EventLiveData fields, while loading and error tips go through inherited helpers.
 */
package com.evratix.thinksnsplus.community

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.ui.util.FileSizeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.baseproject.network.AppException
import com.renvenix.data.beans.BaseArrayResult
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.FileUpload
import com.google.gson.Gson
import com.evratix.baseproject.share.activity.ShareReportBean
import com.evratix.thinksnsplus.community.list.CommunitySearchViewModel
import com.evratix.thinksnsplus.data.beans.community.CreateFileBean
import com.evratix.thinksnsplus.data.beans.community.CreatePostBean
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * uploadRepository, communityRepository, loadingLiveData, setMaxId and getCurrentPage are used
 * here but not declared in this class.
 */
class CreatePostViewModel : CommunitySearchViewModel() {

    /**
     * Video thumbnail; when set, createPost writes it to ShareImg/shareImg.jpg before each video's
     * cover upload, and when null that save is skipped but the cover is still uploaded.
     */
    var bitmap: Bitmap? = null

    /**
     * When non-null, createPost uploads the file at reportPath before any media, and sends this
     * report's id and url plus that uploaded file's url as preview_url.
     */
    var report: ShareReportBean? = null

    /**
     * Uploaded by createPost in list order; an empty list adds no files to the post.
     */
    var listLocalMedia: List<LocalMedia> = ArrayList()

    /**
     * Its id, as a string, becomes the post's labels; selectTopic's id becomes topics the same
     * way.
     */
    var selectLabel: TopLabelBean? = null

    /**
     * Replaced by getLabel with each response's data.
     */
    var labelData: List<TopLabelBean>? = null

    var selectTopic: TopLabelBean? = null

    /**
     * Local file uploaded for the report, and again as the cover of each video in listLocalMedia.
     */
    var reportPath = ""

    /**
     * A post being forwarded; its id, redirect_type and report fields are copied into the new
     * post, but a non-null report replaces the report fields.
     */
    var share: PostsBean? = null

    /**
     * Set to true only when the server returns code 0 with data true; it is never set back to
     * false here.
     */
    val mCreatePost = EventLiveData<Boolean>()

    val mCreateTopics = EventLiveData<TopLabelBean>()

    /**
     * First page of a topic search; set to an empty list on a non-zero code.
     */
    val mTopicsLiveData = EventLiveData<List<TopLabelBean>>()

    /**
     * Later pages of the same search, following the same rules.
     */
    val mTopicsLoadMoreLiveData = EventLiveData<List<TopLabelBean>>()

    /**
     * Receives label lists from both getLabel and getLabelShowDialog.
     */
    val mLabelLiveData = EventLiveData<List<TopLabelBean>>()

    fun createPost(context: Context, content: String) {
        // showLoading is called before launch; createPostFlow calls hideLoading in both its error
        // handler and its result collector.
        showLoading("")
        this.viewModelScope.launch(block = createPostBlock(context, content))
    }

    fun createTopics(name: String) {
        showLoading("")
        this.viewModelScope.launch(block = createTopicsBlock(name))
    }

    /**
     * No showLoading here; both the error and result handlers set loadingLiveData to true instead.
     */
    fun getTopics(name: String) {
        this.viewModelScope.launch(block = getTopicsBlock(name))
    }

    fun getMoreTopics(name: String) {
        this.viewModelScope.launch(block = getMoreTopicsBlock(name))
    }

    /**
     * Passes no error handler of its own and never calls showLoading.
     */
    fun getLabel(type: Int) {
        this.viewModelScope.launch(block = getLabelBlock(type))
    }

    fun getLabelShowDialog(type: Int) {
        // showLoading runs inside the launched block, and both handlers of loadLabelsShowDialog
        // call hideLoading.
        this.viewModelScope.launch(block = getLabelShowDialogBlock(type))
    }

    /**
     * Valid means the path names an existing file that FileSizeUtils does not find over 300 MB.
     * Videos use androidQToPath and other media use getMediaPath; for example, mimeType
     * "video/mp4" gives type 2, so androidQToPath is checked. A null or empty path, or a missing
     * file, returns false.
     */
    fun isFileSizeValid(localMedia: LocalMedia): Boolean {
        val isVideo = localMedia.mimeType.contains("video")
        var string = this.getMediaPath(localMedia)
        val type = if (isVideo) {
            2
        } else {
            0
        }

        if (type == 2) {
            string = localMedia.androidQToPath
        }
        val file: File? = if (string != null) {
            File(string)
        } else {
            null
        }
        // string != null is tested first, so file is non-null wherever the !! is reached.
        return if (string != null && !TextUtils.isEmpty(string) && file!!.exists()) {
            // exceedsSize returning true means too large, so the value is negated and true means
            // within the limit.
            val isExceedsSize = FileSizeUtils.exceedsSize(string, "MB", 300)
            return !isExceedsSize
        } else {
            false
        }
    }


    fun isVideo(item: LocalMedia): Boolean {
        return item.mimeType.contains("video")
    }

    /**
     * Picks the most processed version. A cut but uncompressed item gives cutPath, and any
     * compressed item gives compressPath whether or not it was also cut. An untouched item gives
     * path. Example: isCut=true and isCompressed=true lead to compressPath.
     */
    fun getMediaPath(item: LocalMedia): String {
        var path: String
        if (item.isCut && !item.isCompressed) {
            path = item.cutPath
        } else {// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            if (item.isCompressed || item.isCut && item.isCompressed) {
                path = item.compressPath
            } else {
                path = item.path
            }
        }

        if (path.startsWith("content://") && !item.isCut && !item.isCompressed) {
            val uri = Uri.parse(path)
            return uri.toString()
        }
        return path
    }

    /**
     * Writes the bitmap as name.jpg in the app's external ShareImg folder, replacing any earlier
     * file, then broadcasts a media scan for it. Returns true once written and broadcast, and
     * false when opening or writing the stream throws.
     */
    fun saveBitmap(context: Context, mybitmap: Bitmap, name: String): Boolean {
        val dirPath = "${(context.getExternalFilesDir("ShareImg"))}/"
        val dir = File(dirPath)
        if (!dir.exists()) {
            // mkdir creates only the last folder, so the parent must already exist.
            dir.mkdir()
        }

        val file = File(dirPath + name + ".jpg")
        if(file.exists()){
            file.delete()
        }

        try {
            val fOut: FileOutputStream = FileOutputStream(file)

            // PNG is lossless, so the quality value 100 has no effect.
            mybitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
            //保存图片后发送广播通知更新数据库
            val uri: Uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

            return true;
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
        } catch (e: IOException) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each factory wraps a call in a suspend CoroutineScope lambda, so the public methods can pass
     * it straight to launch.
     */
    private fun createPostBlock(context: Context, content: String): suspend CoroutineScope.() -> Unit = { createPostFlow(context, content) }

    private fun createTopicsBlock(name: String): suspend CoroutineScope.() -> Unit = { createTopicsFlow(name) }

    private fun getTopicsBlock(name: String): suspend CoroutineScope.() -> Unit = {
        requestFlow({ getTopicsRequest(name) }, { getTopicsError(it) }).collectLatest { getTopicsResult(it) }
    }

    private fun getMoreTopicsBlock(topicsName: String): suspend CoroutineScope.() -> Unit = {
        requestFlow({ getMoreTopicsRequest(topicsName) }, { getMoreTopicsError(it) }).collectLatest {
            getMoreTopicsResult(it)
        }
    }

    private fun getLabelBlock(type: Int): suspend CoroutineScope.() -> Unit = { loadLabels(type) }

    private fun getLabelShowDialogBlock(type: Int): suspend CoroutineScope.() -> Unit = {
        showLoading("")
        loadLabelsShowDialog(type)
    }

    private suspend fun createPostFlow(context: Context, content: String) {
        // Every upload happens inside request, before the post is sent. Any failed upload throws
        // AppException, which skips the remaining uploads and the post itself, and onError then
        // reports the message.
        requestFlow(
            request = {
                var reportUrl = ""
                if (null != report){
                    val uploadResult =
                        uploadRepository.uploadFile(File(reportPath),3,1)
                    // A failed upload ends the request: onError hides loading and shows the message,
                    // and no post is sent.
                    when(uploadResult.code != 0 || uploadResult.data == null) {
                        true -> throw AppException(uploadResult.msg ?: "")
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
                            // Videos upload from androidQToPath with last argument 0, while images
                            // and covers pass 1.
                            val uploadResult = uploadRepository.uploadFile(File(localMedia.androidQToPath),3,0)
                            // A failed video upload ends the request as the report's does.
                            when(uploadResult.code != 0 || uploadResult.data == null) {
                                true -> throw AppException(uploadResult.msg ?: "")
                                false -> {
                                    (uploadResult.data as FileUpload).url?.let { video.url = it }
                                    createFileList.add(video)
                                }
                            }
                            // 视频缩略图
                            val cover = CreateFileBean()
                            // For a list [image, video], files ends as image type 1, video type 2,
                            // cover type 4; each video adds one cover right after itself.
                            cover.type = 4
                            //保存缩略图
                            bitmap?.let { saveBitmap(context,it,"shareImg") }
                            val imageUploadResult = uploadRepository.uploadFile(File(reportPath),3,1)
                            when(imageUploadResult.code != 0 || imageUploadResult.data == null) {
                                true -> throw AppException(imageUploadResult.msg ?: "")
                                false -> {
                                    (imageUploadResult.data as FileUpload).url?.let { cover.url = it }
                                    createFileList.add(cover)
                                }
                            }
                        } else {
                            // 图片
                            val image = CreateFileBean()
                            image.type = 1
                            val uploadResult = uploadRepository.uploadFile(File(getMediaPath(localMedia)),3,1)
                            when(uploadResult.code != 0 || uploadResult.data == null) {
                                true -> throw AppException(uploadResult.msg ?: "")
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
                selectTopic?.let {
                    createPost.topics = it.id.toString() // 话题id
                }
                selectLabel?.let {
                    createPost.labels = it.id.toString() // 标签id
                }
                if (createFileList.isNotEmpty()) {
                    // With no media, files is left at CreatePostBean's default.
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
                    // Applied after share, so when both exist, report_id, report_url and
                    // preview_url come from report, and preview_url is the uploaded report file's
                    // url.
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
            // A non-zero code shows the server message; code 0 with data false only hides loading
            // and shows nothing.
            when(it.code != 0) {
                true -> showErrorTips(it.msg)
                false -> {
                    // The cast throws if data is not a Boolean; mCreatePost only ever goes to true
                    // here, never back to false.
                    if (it.data as Boolean) {
                        mCreatePost.value = true
                    }
                }
            }
        }
    }

    /**
     * The created topic goes to handleCreateTopicsResult, and failures go to showCreateTopicError.
     * collectLatest drops unfinished handling when a newer value arrives.
     */
    private suspend fun createTopicsFlow(name: String) {
        requestFlow(
            request = { createTopicRequest(name) },
            onError = { showCreateTopicError(it) }
        ).collectLatest { handleCreateTopicsResult(it) }
    }

    private suspend fun createTopicRequest(name: String): BaseResult<TopLabelBean> {
        return communityRepository.createTopic(name)
    }

    /**
     * Hides loading and shows the error message.
     */
    private fun showCreateTopicError(it: AppException) {
        hideLoading()
        showErrorTips(it.errorMsg)
    }

    private fun handleCreateTopicsResult(result: BaseResult<TopLabelBean>) {
        hideLoading()
        if (result.code != 0) {
            showErrorTips(result.msg)
        } else {
            // mCreateTopics is set only when the code is 0. On a non-zero code it keeps its previous
            // value.
            mCreateTopics.value = result.data
        }
    }

    /**
     * The first page passes 0, where getMoreTopicsRequest passes getCurrentPage().
     */
    private suspend fun getTopicsRequest(topicsName: String): BaseArrayResult<TopLabelBean> {
        return communityRepository.getTopicLabels(topicsName, 0)
    }

    /**
     * Unlike getMoreTopicsError, this shows no tip; it only updates loadingLiveData.
     */
    private fun getTopicsError(it: AppException) {
        loadingLiveData.value = true
    }

    private fun getTopicsResult(it: BaseArrayResult<TopLabelBean>) {
        // loadingLiveData is set before the code check, so it updates on success and failure
        // alike.
        loadingLiveData.value = true
        if (it.code == 0) {
            mTopicsLiveData.value = it.data
            // remember the last loaded id for the next page
            if (!it.data.isNullOrEmpty()) setMaxId(it.data.last().id)
        } else {
            mTopicsLiveData.value = arrayListOf()
        }
    }

    private suspend fun getMoreTopicsRequest(topicsName: String): BaseArrayResult<TopLabelBean> {
        return communityRepository.getTopicLabels(topicsName, getCurrentPage())
    }

    private fun getMoreTopicsError(it: AppException) {
        showErrorTips(it.errorMsg)
        loadingLiveData.value = true
    }

    /**
     * Mirrors getTopicsResult but feeds mTopicsLoadMoreLiveData.
     */
    private fun getMoreTopicsResult(it: BaseArrayResult<TopLabelBean>) {
        loadingLiveData.value = true
        if (it.code == 0) {
            mTopicsLoadMoreLiveData.value = it.data
            // remember the last loaded id for the next page
            if (!it.data.isNullOrEmpty()) setMaxId(it.data.last().id)
        } else {
            mTopicsLoadMoreLiveData.value = arrayListOf()
        }
    }

    private suspend fun fetchTopLabels(elementType: Int): BaseArrayResult<TopLabelBean> {
        return communityRepository.getTopLabels(elementType)
    }

    private suspend fun loadLabels(elementType: Int) {
        // Only a request is given, so failures take requestFlow's default handling and labelData
        // is left unchanged.
        requestFlow(request = { fetchTopLabels(elementType) })
            .collectLatest { handleLabels(it) }
    }

    private suspend fun loadLabelsShowDialog(elementType: Int) {
        requestFlow(
            request = { fetchTopLabels(elementType) },
            onError = { showLabelDialogError(it) }
        ).collectLatest { handleLabelDialogResult(it) }
    }

    /**
     * Does not check result.code; labelData and mLabelLiveData both take whatever data came back.
     */
    private fun handleLabels(result: BaseArrayResult<TopLabelBean>) {
        labelData = result.data
        mLabelLiveData.value = result.data
    }

    /**
     * This hides loading, like the result handler.
     */
    private fun showLabelDialogError(it: AppException) {
        hideLoading()
        showErrorTips(it.errorMsg)
    }

    /**
     * The dialog path sets only mLabelLiveData and leaves labelData as it was.
     */
    private fun handleLabelDialogResult(result: BaseArrayResult<TopLabelBean>) {
        hideLoading()
        if (result.code != 0) {
            showErrorTips(result.msg)
        } else {
            // On a non-zero code, mLabelLiveData keeps its previous list.
            mLabelLiveData.value = result.data
        }
    }
}
