/*
 * Shows one item fetched by id and lets the user vote on it at most once per direction. launch
 * puts only the id in the Intent. init asks the view model for the item, and the observer fills
 * the title and the HTML content. The two views registered through the base constructor send
 * likeFaq with 1 for like or 2 for unlike. The like and unlike flags live on the view model, so a
 * repeated tap on the same button sends nothing more.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity

/** One FAQ answer (opened from the help screen), with like / unlike. */
class NotificationDetailActivityNew : BaseToolBarActivity<NotificationViewModel>(
    R.layout.activity_notification_detail, intArrayOf(R.id.tv_like, R.id.tv_unlike)
) {
    companion object {
        const val defaultType = 0
        const val requestKey = "app"

        @JvmStatic
        fun faqRequestParam(): String = requestKey

        @JvmStatic
        fun launch(context: Context, id: Int, type: Int, isFaq: Boolean) {
            context.startActivity(Intent(context, NotificationDetailActivityNew::class.java)
                .putExtra("id", id))
        }
    }

    private lateinit var tvTitle2: TextView
    private lateinit var tvContent: TextView
    /**
     * Read on first use. A missing extra gives 0, which is passed to loadFaqDetail as it stands.
     */
    private val faqId by lazy { intent.getIntExtra("id", 0) }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.func_help)

    override fun inflateId() {
        super.inflateId()
        tvTitle2 = findViewById(com.zenmeno.core.R.id.tv_title)!!
        tvContent = findViewById(com.zenmeno.core.R.id.tv_content)!!
    }

    override fun init() {
        mViewModel.loadFaqDetail(faqId)
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.faqDetailLiveData.observe(this, Observer {
            tvTitle2.text = it?.title
            // A null item or null content shows empty text instead of failing. Html.fromHtml turns
            // the markup into styled text.
            tvContent.text = Html.fromHtml(it?.content ?: "")
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The flag is set before the request, so a quick second tap is ignored while the first
            // is still running. The like and unlike flags are separate, so one user can send both
            // 1 and 2.
            R.id.tv_like -> if (!mViewModel.like) {
                mViewModel.like = true
                mViewModel.likeFaq(1, faqId)
            }
            R.id.tv_unlike -> if (!mViewModel.unlike) {
                mViewModel.unlike = true
                mViewModel.likeFaq(2, faqId)
            }
        }
    }
}
