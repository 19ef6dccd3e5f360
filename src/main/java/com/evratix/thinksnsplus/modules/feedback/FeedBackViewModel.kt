package com.evratix.thinksnsplus.modules.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean
import com.evratix.thinksnsplus.data.source.newRepository.HelpRepository
import com.evratix.thinksnsplus.data.source.newRepository.UploadRepository
import kotlinx.coroutines.launch
import java.io.File

class FeedBackViewModel : BaseViewModel() {
    private val helpRepository by lazy { HelpRepository() }
    private val uploadRepository by lazy { UploadRepository() }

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
        return when {
            // Picks the cut path only when the image is not also compressed; any compressed image,
            // cut or not, uses compressPath, and everything else uses the original path.
            item.isCut && !item.isCompressed -> item.cutPath
            item.isCompressed || (item.isCut && item.isCompressed) -> item.compressPath
            else -> item.path
        }
    }

    /**
     * 获取所有照片的有效路径
     */
    private fun collectPhotoPaths(): List<String> =
        originPhotos.mapNotNull { resolvePhotoPath(it) }

    // ==================== 业务方法 ====================

    fun getFeedbackHistories() {
        viewModelScope.launch {
            feedbackHistoriesLiveData.value = helpRepository.getFeedbackHistories()
        }
    }

    /**
     * 提交反馈：先上传 originPhotos 中的图片，再提交。
     */
    fun submitFeedback(desc: String, contact: String? = null) {
        viewModelScope.launch {
            val paths = collectPhotoPaths()
            val newUrls = if (paths.isNotEmpty()) {
                // Any image whose upload returns null is dropped, so the feedback can be sent with
                // fewer images than were picked and no error is reported.
                paths.mapNotNull { uploadRepository.uploadImage(File(it)) }
                    .takeIf { it.isNotEmpty() } ?: emptyList()
            } else emptyList()

            // Earlier uploaded URLs come first, then the new ones in the order of originPhotos;
            // photoUrls is cleared before the submit call, whatever its result.
            val imageUrls = photoUrls + newUrls
            photoUrls.clear() // 提交后重置
            val success = helpRepository.submitFeedback(
                description = desc,
                imagePaths = imageUrls,
                contact = contact
            )
            // Posts the raw result from the repository; observers get true or false once per
            // submit.
            feedbackSubmitLiveData.value = success
        }
    }
}
