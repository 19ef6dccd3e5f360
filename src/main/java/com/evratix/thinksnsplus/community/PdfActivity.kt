/*
 * Resolves the path to a local file on the IO dispatcher, then hands it to the PDF view on the
 * main thread. Any exception while fetching, such as a missing file or a failed download, becomes
 * a null and only shows the failure tip.
 */
package com.evratix.thinksnsplus.community

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.us.evtavo.R
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A post's file (the "path" extra: a URL, fetched to the cache, or a file on the phone) shown page by page. */
class PdfActivity : BaseToolBarActivity<BaseViewModel>(R.layout.activity_community_pdf) {

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.community_file)

    override fun init() {
        val path = intent.getStringExtra("path") ?: ""
        val pages = findViewById<TextView>(R.id.tv_file_name)!!
        // Shows the last path part until the page count replaces it. An empty path shows nothing
        // and then fails in fetch.
        pages.text = path.substringAfterLast('/')
        lifecycleScope.launch {
            val file = runCatching { withContext(Dispatchers.IO) { fetch(path) } }.getOrNull()
            if (file == null) {
                mViewModel.showErrorTips(com.fenrerix.video.R.string.community_file_failed)
                return@launch
            }
            findViewById<PDFView>(R.id.pdf_view)!!.fromFile(file)
                .onLoad { count -> pages.text = getString(com.fenrerix.video.R.string.community_file_pages, file.name, count) }
                .load()
        }
    }

    private fun fetch(path: String): File {
        if (!path.contains("://")) return File(path).takeIf { it.isFile } ?: error("no file $path")
        // The cache name comes from the path's hash, so each opening of the same URL downloads
        // again over the same file. A negative hash gives a name such as community_-42.pdf.
        val file = File(cacheDir, "community_" + path.hashCode() + ".pdf")
        URL(path).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
