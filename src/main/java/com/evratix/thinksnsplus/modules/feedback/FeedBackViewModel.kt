/*
 * Holds the state of a feedback screen: the chosen type, the picked images with their uploaded
 * URLs, and LiveData for the history and the submit result. Loading history and submitting both
 * run in viewModelScope. Each delegates to helper objects built with this view model so they can
 * read and write its fields. Submitting goes through requestFlow with the loading indicator shown.
 * Its errors go to FeedbackSubmitErrorHandler and each emitted result to
 * FeedbackSubmitResultHandler.
 */
package com.evratix.thinksnsplus.modules.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.source.newRepository.UploadRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedBackViewModel : BaseViewModel() {
    internal val helpRepository by lazy(HelpRepositoryInitializer)
    internal val uploadRepository by lazy { UploadRepository() }

    /** 反馈类型 */
    var feedbackType: Int? = null

    // ==================== 图片管理 ====================

    /** 原始 LocalMedia 列表（含路径信息） */
    var originPhotos: MutableList<LocalMedia> = mutableListOf()

    /** 已上传图片的 URL 列表 */
    var photoUrls: MutableList<String> = mutableListOf()

    // ==================== LiveData ====================

    val feedbackHistoriesLiveData = MutableLiveData<List<FeedbackHistoryBean>>()
    val feedbackSubmitLiveData = MutableLiveData<Boolean>()

    // ==================== 工具 ====================

    /**
     * 从 LocalMedia 中提取最优路径（裁剪 → 压缩 → 原始）
     */
    fun resolvePhotoPath(item: LocalMedia): String {
        // Branch order decides the path: cut but not compressed gives cutPath, and any compressed
        // item gives compressPath; for example, isCut=true and isCompressed=true yields
        // compressPath, and neither flag falls through to the original path.
        return when {
            item.isCut && !item.isCompressed -> item.cutPath
            item.isCompressed || (item.isCut && item.isCompressed) -> item.compressPath
            else -> item.path
        }
    }

    /**
     * 获取所有照片的有效路径
     */
    val photoPaths: List<String>
        get() = originPhotos.mapNotNull { resolvePhotoPath(it) }

    // ==================== 业务方法 ====================

    fun getFeedbackHistories() {
        viewModelScope.launch {
            // A new loader is built on each call and invoked as a function inside the launched
            // coroutine, so repeated calls start independent loads.
            FeedbackHistoriesLoader(this@FeedBackViewModel)()
        }
    }

    /**
     * 提交反馈：先上传 originPhotos 中的图片，再提交。
     */
    fun submitFeedback(desc: String, contact: String? = null) {
        viewModelScope.launch {
            // A null contact becomes an empty string before the request is built. The handlers are
            // created inside this launch, so each submission gets its own pair.
            requestFlow({ FeedbackSubmitRequest(this@FeedBackViewModel, desc, contact ?: "")() },
                FeedbackSubmitErrorHandler(this@FeedBackViewModel)::invoke, showLoading = true)
                .collect { FeedbackSubmitResultHandler(this@FeedBackViewModel)(it) }
        }
    }
}
