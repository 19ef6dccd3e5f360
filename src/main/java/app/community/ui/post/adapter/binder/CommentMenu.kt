/*
 * Builds bottom-sheet action menus for community posts, comments and users. Each menu is a
 * one-shot XPopup list, and its listener maps the tapped index in a when block to one of four
 * actions: a clipboard copy, a report screen launch, a block call, or a delete confirmation on the
 * passed BaseCommentViewModel. Copy options write plain text through a ClipboardManager that is
 * fetched lazily and kept in the shared manager field. Delete options never delete directly: they
 * go through showVipTip, which asks for confirmation in a VipTipDialog and calls delete only from
 * its sure callback.
 */
package app.community.ui.post.adapter.binder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.evratix.thinksnsplus.VipTipDialog
import com.evratix.thinksnsplus.community.ReportReasonActivity
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.fenrerix.video.R

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Apart from the two cached objects below, the class keeps no state between menus, so one instance
 * can serve every menu for a screen. Both caches keep the Context from the call that first created
 * them.
 */
class CommentMenu {
    /**
     * Stays null until a menu that fetches the clipboard opens. After that, every menu reuses it,
     * so the service always comes from the first Context that reached one of those methods.
     */
    var manager: ClipboardManager? = null
    /**
     * Built by the first showVipTip call and reused by every later delete request.
     */
    private var vipTipDialog: VipTipDialog? = null

    /**
     * Comment menu where index 0 asks to delete and index 1 copies message. type and id are used
     * only by the delete path through showVipTip.
     */
    fun showCommentDeleteOrCopy(context: Context, message: String, mViewModel: BaseCommentViewModel, type: Int, id: Int){
        if (manager ==null) {
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        // After the icons come XPopup's checked position (-1 leaves no row marked as selected),
        // the drag flag, the listener, and the custom sheet and row layouts. The label and icon
        // arrays must match index for index.
        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.delete_community_comment),
                    context.getString(R.string.copy_community_comment)),
                intArrayOf(R.mipmap.ic_shield_posts, R.mipmap.ic_copy_posts), -1, true, object :
                    OnSelectListener {
                // position is the index into the label array above, so branch 0 is the delete
                // label and branch 1 is the copy label.
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            showVipTip(context, type, id, mViewModel)
                        }
                        1 -> {
                            // The ClipData label is a fixed string; only message is placed on the
                            // clipboard as text.
                            var mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            // showErrorTips also carries the copy_success confirmation, not just
                            // errors.
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Copy and report menu for a comment. The report screen gets postId with code 2, while the
     * post menus below pass 1 and the user menu passes 6.
     */
    fun showCommentCopyOrReport(context: Context, message: String, postId: Int, mViewModel: BaseCommentViewModel) {
        if (manager ==null){
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.copy_community_comment),
                    context.getString(R.string.report_community_comment)),
                intArrayOf( R.mipmap.ic_copy_posts, R.mipmap.ic_report_posts), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            var mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                        1 -> {
                            // Reporting leaves this popup and starts the report screen from the
                            // same Context the menu was shown with.
                            ReportReasonActivity.Launcher.launch(context, postId, 2)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Single-option menu, so only position 0 has a branch.
     */
    fun showPostCopy(context: Context, message: String, mViewModel: BaseCommentViewModel) {
        if (manager ==null){
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.copy_community_post)),
                intArrayOf(R.mipmap.ic_copy_posts), -1, true, object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            //clip the text to clipboard
                            val mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Creates the confirmation dialog on the first call only, passing 4 as its second argument
     * when type is 1 and 5 for any other type. Because the dialog is built once, its listener
     * keeps the type, id and view model from that first call. Later calls show the same instance
     * without rebuilding it.
     */
    fun showVipTip(context: Context, type: Int, id: Int, mViewModel: BaseCommentViewModel){
        if (vipTipDialog==null){
           vipTipDialog = VipTipDialog(context, if (type == 1) 4 else 5, 0, object : VipTipDialog.ClickSureListener{
                override fun clickSure() {
                    // Deletion happens only inside this confirmation callback, never straight from
                    // a menu tap.
                    mViewModel.delete(type, id)
                }
            })
        }
        // The !! cannot fail here, since the branch above assigns the field whenever it is null.
        vipTipDialog!!.show()
    }

    /**
     * Single-item post menu whose only choice hands type and id to showVipTip for a confirmed
     * delete.
     */
    fun showPostDelete(context: Context, mViewModel: BaseCommentViewModel, type: Int, id: Int) {
        if (manager ==null){
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.delete_community_post)),
                intArrayOf(R.mipmap.ic_shield_posts), -1, true, object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            showVipTip(context, type, id, mViewModel)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Has no copy option and never reads or sets manager. Report launches with code 1; block calls
     * block with 1 and the post id.
     */
    fun showReportOrBlockPost(context: Context, postId: Int, mViewModel: BaseCommentViewModel) {
        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.report_community_post),
                    context.getString(R.string.block_community_post)),
                intArrayOf(R.mipmap.ic_report_posts, R.mipmap.ic_block_posts), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            ReportReasonActivity.Launcher.launch(context, postId, 1)
                        }
                        1 -> {
                            mViewModel.block(1, postId)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Five-option menu. Index 0 copies name, 1 copies message, 2 reports the post, 3 blocks the
     * post and 4 blocks the user. Labels, icons and when branches are matched only by position, so
     * adding or reordering an option means changing all three together.
     */
    fun showAllPostOptions(context: Context, message: String, name: String, mViewModel: BaseCommentViewModel, postId: Int, userId: Int) {
        if (manager ==null){
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.copy_community_name),
                    context.getString(R.string.copy_community_post),
                    context.getString(R.string.report_community_post),
                    context.getString(R.string.block_community_post),
                    context.getString(R.string.block_community_user))
                ,
                intArrayOf(R.mipmap.ic_copy_posts,R.mipmap.ic_copy_posts, R.mipmap.ic_report_posts, R.mipmap.ic_block_posts, R.mipmap.ic_block_user), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            // Copies the name argument rather than the post text; both copy
                            // branches show the same success tip.
                            var mClipData = ClipData.newPlainText("Label", name)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                        1 -> {
                            //clip the text to clipboard
                            var mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                        2 -> {
                            // Same report code 1 as showReportOrBlockPost, keyed by the post id.
                            ReportReasonActivity.Launcher.launch(context, postId, 1)

                        }
                        3 -> {
                            mViewModel.block(1, postId)
                        }
                        4 -> {
                            // block takes 2 with a user id here and 1 with a post id in branch 3.
                            // The first argument selects what the id refers to.
                            mViewModel.block(2, userId)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Same delete and copy pair as showCommentDeleteOrCopy, but with post labels.
     * showPostDeleteOrCopyAlt builds an identical menu and differs only in parameter order, so a
     * change to one should be mirrored in the other.
     */
    fun showPostDeleteOrCopy(context: Context, message: String, type: Int, id: Int, mViewModel: BaseCommentViewModel) {
        if (manager ==null){
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.delete_community_post),
                    context.getString(R.string.copy_community_post)),
                intArrayOf(R.mipmap.ic_shield_posts, R.mipmap.ic_copy_posts), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            // Confirmation and delete go through the shared dialog, so the type
                            // and id used are the ones captured when that dialog was first built.
                            showVipTip(context, type, id, mViewModel)
                        }
                        1 -> {
                            //clip the text to clipboard
                            var mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * Identical in behavior to showPostDeleteOrCopy. Callers pass the view model before type and
     * id instead of after them.
     */
    fun showPostDeleteOrCopyAlt(context: Context, message: String, mViewModel: BaseCommentViewModel, type: Int, id: Int) {
        if (manager ==null) {
            manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        XPopup.Builder(context)
            .asBottomList("", arrayOf(context.getString(R.string.delete_community_post),
                    context.getString(R.string.copy_community_post)),
                intArrayOf(R.mipmap.ic_shield_posts, R.mipmap.ic_copy_posts), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            showVipTip(context, type, id, mViewModel)
                        }
                        1 -> {
                            var mClipData = ClipData.newPlainText("Label", message)
                            manager?.setPrimaryClip(mClipData)
                            mViewModel.showErrorTips(R.string.copy_success)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }

    /**
     * User menu. Index 0 blocks with block(2, userId), the same call as the user block in
     * showAllPostOptions; index 1 opens the report screen for the user id with code 6. No
     * clipboard is touched.
     */
    fun showBlockOrReportUser(context: Context, userId: Int, mViewModel: BaseCommentViewModel) {
        XPopup.Builder(context)
            .asBottomList("",arrayOf(context.getString(R.string.block_community_user),
                    context.getString(R.string.report_community_user))
                ,
                intArrayOf(R.mipmap.ic_block_user, R.mipmap.ic_report_posts), -1, true, object :
                    OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            mViewModel.block(2, userId)
                        }
                        1 -> {
                            // userId is passed where the other report launches pass a post id;
                            // code 6 tells the report screen which kind of id it received.
                            ReportReasonActivity.Launcher.launch(context, userId, 6)
                        }
                    }
                }
            }, com.us.evtavo.R.layout.popup_posts_option, com.us.evtavo.R.layout.item_popup_posts).show()
    }
}
