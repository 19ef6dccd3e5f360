/*
 * inflateId attaches one adapter to each of the two vertical lists, and init starts the membership
 * request. The observer then fills both lists from the same reply and keeps that reply on the view
 * model.
 */
package com.renvenix.diagnose.activity.member

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.us.evtavo.R

/** Membership: the packages on sale and the member privileges (MemberViewModel.getMemberActivity). */
class MemberActivity : BaseToolBarActivity<MemberViewModel>(R.layout.activity_member) {
    /**
     * Lazy, so each adapter is built on first use. The same instance is set on its list and later
     * refilled by the observer.
     */
    private val packageAdapter by lazy { MemberPackageAdapter(R.layout.item_member_package) }
    private val tipsAdapter by lazy { MemberTipsAdapter(R.layout.item_member_tips) }

    override fun inflateId() {
        super.inflateId()
        findViewById<RecyclerView>(R.id.rv_member_package)!!.apply {
            layoutManager = LinearLayoutManager(this@MemberActivity)
            adapter = packageAdapter
        }
        findViewById<RecyclerView>(R.id.rv_member_tips)!!.apply {
            layoutManager = LinearLayoutManager(this@MemberActivity)
            adapter = tipsAdapter
        }
    }

    override fun init() {
        mViewModel.getMemberActivity()
    }

    override fun setObserver() {
        super.setObserver()
        // Each reply replaces both lists whole. It is also stored as currentMember, where other
        // code reads it from the view model.
        mViewModel.result.observe(this, Observer {
            mViewModel.currentMember = it
            packageAdapter.setList(it.member_list)
            tipsAdapter.setList(it.privileged)
        })
    }

    override fun setTitle(): String = getString(R.string.member_title)
}
