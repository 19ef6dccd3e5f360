/*
 * Turns byte counts into short text with one decimal and a B, KB, MB or G suffix, stepping by
 * 1024; one method reads the length from a path, another takes it directly, and a third compares a
 * file's length with a limit in a chosen unit.
 */
package app.ui.util

import com.blankj.utilcode.util.FileUtils

object FileSizeUtils {
    fun formatFileSize(filePath: String): String {
        val length = FileUtils.getFileLength(filePath)
        // Zero and negative lengths both give the placeholder text rather than "0B".
        if (length <= 0) {
            return "未知大小"
        }
        return when {
            length < 1024 -> "${length}B"
            length < 1024 * 1024 -> String.format("%.1f", length / 1024f) + "KB"
            // Integer division by 1024 drops the remainder below one KB before the float division,
            // e.g. 1572864 bytes becomes 1536 and then "1.5MB".
            length < 1024 * 1024 * 1024 -> String.format("%.1f", length / 1024 / 1024f) + "MB"
            else -> String.format("%.1f", length / 1024 / 1024 / 1024f) + "G"
        }
    }

    fun formatByteSize(length: Long):String{
       return when {
            length <= 0 -> "未知大小"
            length < 1024 -> "${length}B"
           length < 1024*1024 -> String.format("%.1f", length / 1024f) + "KB"
           length < 1024*1024*1024 -> String.format("%.1f", length / 1024 / 1024f) + "MB"
            else -> String.format("%.1f", length / 1024 / 1024 / 1024f) + "G"
        }
    }
    /** Tells whether the file is larger than [size] in the given unit ("KB", "MB" or "G"). */
    fun exceedsSize(filePath: String, unit: String, size: Int): Boolean {
        val length = FileUtils.getFileLength(filePath)
        // Any unit other than "KB", "MB" or "G" returns false.
        return when (unit) {
            "KB" -> { length / 1024f > size }
            "MB" -> { length / 1024 / 1024f > size }
            "G" -> { length / 1024 / 1024 / 1024f > size }
            else -> false
        }
    }
}
