/*
 * Saves a photo under a timestamped name in the directory FilePaths gives for "common", either by
 * downloading it or by copying a local file, and then asks the media scanner to index the result.
 * It returns the saved path, or an empty string when the input is blank or the copy fails.
 */
package cn.nordalix.bizcore.media

import android.content.Context
import android.media.MediaScannerConnection
import android.text.TextUtils
import cn.nordalix.bizbase.util.FilePaths
import cn.nordalix.common.util.FileUtil

object PhotoAlbumSaver {

    fun savePhoto(context: Context, photoPath: String, download: Boolean): String {
        if (TextUtils.isEmpty(photoPath)) return ""
        val targetPath = buildPhotoName(getAlbumDir(context))
        val savedPath = if (download) {
            try {
                PhotoDownloader.downloadSingle(targetPath, photoPath)
            } catch (e: Exception) {
                copyFileOrEmpty(photoPath, targetPath)
            }
        } else {
            copyFileOrEmpty(photoPath, targetPath)
        }
        scanMedia(context, savedPath)
        return savedPath
    }

    private fun copyFileOrEmpty(source: String, target: String): String {
        return if (FileUtil.copyFile(source, target)) {
            target
        } else {
            ""
        }
    }

    private fun getAlbumDir(context: Context): String {
        return FilePaths.getFileDir(context, "common", 1, 100)
    }

    private fun buildPhotoName(dir: String): String {
        return "${dir}zj_${System.currentTimeMillis()}.jpg"
    }

    private fun scanMedia(context: Context, path: String) {
        // Scanning is skipped when the copy failed and the path is empty.
        if (path.isNotEmpty()) {
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        }
    }
}
