/*
 * Collects a post's parts in CreatePostViewModel and leaves the sending to it. The topic search
 * goes out through getTopics and comes back through mTopicsLiveData into the list. A found topic,
 * or a new one returned through mCreateTopics, is stored as selectTopic. The label button asks for
 * the labels and shows them in a dialog. The forwarded post is read into share in init, and the
 * screen closes only when mCreatePost reports true.
 */
package com.evratix.thinksnsplus.community

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.community.adapter.CommentTopicsAdapter
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean
import com.us.evtavo.R

/**
 * Creates a post: its text, a topic (searched by name; one that does not exist yet is offered to be made) and a label
 * (the server's labels); a post it is opened with (postsBeanKey) is forwarded. Send posts it and closes the screen.
 */
class CreatePostActivity : BaseToolBarActivity<CreatePostViewModel>(
    R.layout.activity_create_post, intArrayOf(R.id.tv_topic_search, R.id.tv_select_label)
) {
    /**
     * The adapter's callback reads the name box when it fires, so a new topic takes the box's
     * current text, not the text of the last search.
     */
    private val topicsAdapter by lazy { CommentTopicsAdapter(mutableListOf()) { mViewModel.createTopics(topicName()) } }

    companion object {
        /**
         * VideoClickListener also uses this key to hand a post to CommunityVideoActivity.
         */
        const val postsBeanKey = "posts_bean"
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.community_post_send)

    override fun setRightTitle(): String = getString(com.fenrerix.video.R.string.community_post_send)

    override fun setRightClick(): View.OnClickListener = View.OnClickListener {
        mViewModel.createPost(this, findViewById<EditText>(R.id.et_post_content)!!.text.toString().trim())
    }

    override fun init() {
        // An absent extra leaves share null; the nullable cast does not throw in that case.
        mViewModel.share = intent.getSerializableExtra(postsBeanKey) as PostsBean?
        findViewById<RecyclerView>(R.id.rv_topics)!!.apply {
            layoutManager = LinearLayoutManager(this@CreatePostActivity)
            adapter = topicsAdapter
        }
        // The id -1 row is skipped here; that topic is selected only once mCreateTopics returns
        // it.
        topicsAdapter.setOnItemClickListener { _, _, position ->
            topicsAdapter.getItem(position).takeIf { it.id != -1 }?.let { selectTopic(it) }
        }
    }

    private fun topicName() = findViewById<EditText>(R.id.et_topic_name)!!.text.toString().trim()

    private fun selectTopic(topic: TopLabelBean) {
        mViewModel.selectTopic = topic
        findViewById<TextView>(R.id.tv_select_topic)!!.text = "# ${topic.name}"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_topic_search -> mViewModel.getTopics(topicName())
            R.id.tv_select_label -> mViewModel.getLabelShowDialog(1)
        }
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.mTopicsLiveData.observe(this) { topics ->
            val name = topicName()
            // Example: a search for "art" that returns only "artist" gets a last row "art". If
            // "art" itself comes back, or the box is empty, no row is added. The match is exact
            // and case-sensitive.
            val list = topics.toMutableList()
            // a name no topic has yet: the entry that makes it (id -1)
            if (name.isNotEmpty() && topics.none { it.name == name }) list.add(TopLabelBean().apply { id = -1; this.name = name })
            topicsAdapter.setList(list)
        }
        mViewModel.mCreateTopics.observe(this) { selectTopic(it) }
        // The chosen index points into the same labels list that filled the dialog, so the shown
        // name and the stored label agree.
        mViewModel.mLabelLiveData.observe(this) { labels ->
            AlertDialog.Builder(this).setItems(labels.map { it.name }.toTypedArray()) { _, which ->
                mViewModel.selectLabel = labels[which]
                findViewById<TextView>(R.id.tv_select_label)!!.text =
                    getString(com.fenrerix.video.R.string.community_post_label_name, labels[which].name)
            }.show()
        }
        mViewModel.mCreatePost.observe(this) { if (it) finish() }
    }
}
