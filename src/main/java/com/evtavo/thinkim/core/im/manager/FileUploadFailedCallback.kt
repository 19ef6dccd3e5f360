/*
 * An upload-failure callback that ignores the file and shows a short toast.
 */
package com.evtavo.thinkim.core.im.manager

import com.blankj.utilcode.util.ToastUtils

import java.io.File

object FileUploadFailedCallback : (File) -> Unit {
    override fun invoke(file: File) {
        ToastUtils.showShort("File upload failed")
    }
}
