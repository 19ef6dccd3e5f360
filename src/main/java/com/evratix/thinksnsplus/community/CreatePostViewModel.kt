package com.evratix.thinksnsplus.community

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.ui.util.FileSizeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.baseproject.share.activity.ShareReportBean
import com.evratix.thinksnsplus.community.list.CommunitySearchViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class CreatePostViewModel : CommunitySearchViewModel() {

    var bitmap: Bitmap? = null

    var report: ShareReportBean? = null

    var listLocalMedia: List<LocalMedia> = ArrayList()

    var selectLabel: TopLabelBean? = null

    var labelData: List<TopLabelBean>? = null

    var selectTopic: TopLabelBean? = null

    var reportPath = ""

    var share: PostsBean? = null

    val mCreatePost = EventLiveData<Boolean>()

    val mCreateTopics = EventLiveData<TopLabelBean>()

    val mTopicsLiveData = EventLiveData<List<TopLabelBean>>()

    val mTopicsLoadMoreLiveData = EventLiveData<List<TopLabelBean>>()

    val mLabelLiveData = EventLiveData<List<TopLabelBean>>()

    fun createPost(context: Context, content: String) {
        // The loading indicator is shown before the coroutine starts, so it is already visible
        // while the request runs.
        showLoading("")
        this.viewModelScope.launch(block = createPostBlock(context, content))
    }

    fun createTopics(name: String) {
        showLoading("")
        this.viewModelScope.launch(block = createTopicsBlock(name))
    }

    fun getTopics(name: String) {
        this.viewModelScope.launch(block = getTopicsBlock(name))
    }

    fun getMoreTopics(name: String) {
        this.viewModelScope.launch(block = getMoreTopicsBlock(name))
    }

    fun getLabel(type: Int) {
        this.viewModelScope.launch(block = getLabelBlock(type))
    }

    fun getLabelShowDialog(type: Int) {
        this.viewModelScope.launch(block = getLabelShowDialogBlock(type))
    }

    fun isFileSizeValid(localMedia: LocalMedia): Boolean {
        val isVideo = localMedia.mimeType.contains("video")
        var string = this.getMediaPath(localMedia)
        val type = if (isVideo) {
            2
        } else {
            0
        }

        // For videos the androidQToPath value replaces the path from getMediaPath, so crop and
        // compress results never apply to videos.
        if (type == 2) {
            string = localMedia.androidQToPath
        }
        val file: File? = if (string != null) {
            File(string)
        } else {
            null
        }
        // The file is valid only when a path exists, is non-empty and points to an existing file,
        // and its size is within 300 MB. A missing file counts as invalid.
        return if (string != null && !TextUtils.isEmpty(string) && file!!.exists()) {
            val isExceedsSize = FileSizeUtils.exceedsSize(string, "MB", 300)
            return !isExceedsSize
        } else {
            false
        }
    }


    fun isVideo(item: LocalMedia): Boolean {
        return item.mimeType.contains("video")
    }

    fun getMediaPath(item: LocalMedia): String {
        var path: String
        // A compressed path wins over a cropped one, and the original path is used only when the
        // item was neither cropped nor compressed.
        if (item.isCut && !item.isCompressed) {
            path = item.cutPath
        } else {// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            if (item.isCompressed || item.isCut && item.isCompressed) {
                path = item.compressPath
            } else {
                path = item.path
            }
        }

        // A content URI is returned as the same string only for untouched media. Cropped or
        // compressed paths are returned directly.
        if (path.startsWith("content://") && !item.isCut && !item.isCompressed) {
            val uri = Uri.parse(path)
            return uri.toString()
        }
        return path
    }

    fun saveBitmap(context: Context, mybitmap: Bitmap, name: String): Boolean {
        // The directory is app-specific external storage, so writing here needs no storage
        // permission.
        val dirPath = "${(context.getExternalFilesDir("ShareImg"))}/"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdir()
        }

        val file = File(dirPath + name + ".jpg")
        // Removing any earlier file first means saving under the same name replaces the old image.
        if(file.exists()){
            file.delete()
        }

        try {
            val fOut: FileOutputStream = FileOutputStream(file)

            mybitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
            //保存图片后发送广播通知更新数据库
            val uri: Uri = Uri.fromFile(file)
            // The scanner broadcast makes the saved image show up in the media database.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

            return true;
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
        } catch (e: IOException) {
            e.printStackTrace();
        }
        return false;
    }

}
