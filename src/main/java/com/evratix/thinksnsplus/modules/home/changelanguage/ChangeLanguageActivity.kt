/*
 * Shows the app's language choices in a vertical RecyclerView under a toolbar titled with the
 * language string. The init method reads two string arrays, language_list and lan_type, and passes
 * both to ChangLanguageAdapter, which builds the rows.
 */
package com.evratix.thinksnsplus.modules.home.changelanguage

import androidx.recyclerview.widget.LinearLayoutManager
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.utils.StatusBarUtils

/**
 * Looks the view up on every access rather than caching it; the !! throws if the layout has no
 * view with this id.
 */
private val ChangeLanguageActivity.recyclerview: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.us.evtavo.R.id.recyclerview)!!

class ChangeLanguageActivity :
    BaseToolBarActivity<BaseViewModel>(com.us.evtavo.R.layout.fragment_change_language) {

    private lateinit var data: MutableList<String>
    private var mAdapter: ChangLanguageAdapter? = null
    override fun init() {
        // Makes the status bar translucent over the layout's status_bar view.
        StatusBarUtils.setTranslucentForView(this, 0, findViewById(com.zenmeno.core.R.id.status_bar))
        data = resources.getStringArray(com.us.evtavo.R.array.language_list).toMutableList()
        // The adapter gets this activity as well as both arrays.
        mAdapter = ChangLanguageAdapter(data, this,resources.getStringArray(com.us.evtavo.R.array.lan_type).toMutableList())
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = mAdapter
    }

    override fun setTitle(): String {
        return this.getString(com.fenrerix.video.R.string.language)
    }

    override fun setLeftRes(): Int {
        return com.zenmeno.core.R.mipmap.topbar_white
    }


}
