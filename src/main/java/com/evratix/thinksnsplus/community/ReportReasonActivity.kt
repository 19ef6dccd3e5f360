/*
 * Lets the user pick one of eleven report reasons and passes the choice on to
 * CommunityReportActivity. launch starts this screen with an id and a type extra, and init binds
 * the eleven reason TextViews. onClick dispatches on the row ids given to the base constructor: it
 * forwards id, type and the tapped row's text, then waits for a result. A RESULT_OK reply closes
 * this screen too, returning the user to whatever launched it. init must run before any click,
 * because onClick reads the lateinit views.
 */
package com.evratix.thinksnsplus.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvenix.diagnose.activity.community.CommunityReportActivity
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel

/**
 * The eleven ids in this array are the tappable rows; each one needs a matching branch in onClick
 * and a paired tv_textN view bound in init.
 */
class ReportReasonActivity :
    BaseToolBarActivity<BaseViewModel>(
        R.layout.activity_report_reason,
        intArrayOf(R.id.rl_text1,R.id.rl_text2,R.id.rl_text3,R.id.rl_text4,R.id.rl_text5,R.id.rl_text6,R.id.rl_text7,R.id.rl_text8,R.id.rl_text9,R.id.rl_text10,R.id.rl_text11)
    ) {
    override fun setTitle(): String {

        return getString(com.fenrerix.video.R.string.report)
    }
    /**
     * These views are set only in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvText1: TextView
    lateinit var mTvText2: TextView
    lateinit var mTvText3: TextView
    lateinit var mTvText4: TextView
    lateinit var mTvText5: TextView
    lateinit var mTvText6: TextView
    lateinit var mTvText7: TextView
    lateinit var mTvText8: TextView
    lateinit var mTvText9: TextView
    lateinit var mTvText10: TextView
    lateinit var mTvText11: TextView

    override fun init() {
        // The !! makes a missing id in the layout fail here at startup, not later when a row is
        // tapped.
        mTvText1 = findViewById<TextView>(R.id.tv_text1)!!
        mTvText2 = findViewById<TextView>(R.id.tv_text2)!!
        mTvText3 = findViewById<TextView>(R.id.tv_text3)!!
        mTvText4 = findViewById<TextView>(R.id.tv_text4)!!
        mTvText5 = findViewById<TextView>(R.id.tv_text5)!!
        mTvText6 = findViewById<TextView>(R.id.tv_text6)!!
        mTvText7 = findViewById<TextView>(R.id.tv_text7)!!
        mTvText8 = findViewById<TextView>(R.id.tv_text8)!!
        mTvText9 = findViewById<TextView>(R.id.tv_text9)!!
        mTvText10 = findViewById<TextView>(R.id.tv_text10)!!
        mTvText11 = findViewById<TextView>(R.id.tv_text11)!!
    }

    companion object Launcher {
        fun launch(context: Context,id:Int,type:Int) {
            context.startActivity(
                Intent(
                    context,
                    ReportReasonActivity::class.java
                ).putExtra("id",id).putExtra("type",type)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK closes the screen, not only 1001; a cancelled report
        // leaves the reason list open for another pick.
        if (resultCode == Activity.RESULT_OK){
            finish()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        var intent = Intent(this, CommunityReportActivity::class.java)
        // Extras are copied from the intent that launched this screen; a missing id or type is
        // forwarded as 0.
        intent.putExtra("type",getIntent().getIntExtra("type",0))
        intent.putExtra("id",getIntent().getIntExtra("id",0))
        // A click on a view outside the eleven rows matches no branch, so nothing is started. For
        // example, tapping rl_text3 sends mTvText3's current text under the key text.
        when (v.id){
            R.id.rl_text1 -> {
                startActivityForResult(intent.putExtra("text",mTvText1.text.toString()),1001)
            }
            R.id.rl_text2 -> {
                startActivityForResult(intent.putExtra("text",mTvText2.text.toString()),1001)
            }
            R.id.rl_text3 -> {
                startActivityForResult(intent.putExtra("text",mTvText3.text.toString()),1001)
            }
            R.id.rl_text4 -> {
                startActivityForResult(intent.putExtra("text",mTvText4.text.toString()),1001)
            }
            R.id.rl_text5 -> {
                startActivityForResult(intent.putExtra("text",mTvText5.text.toString()),1001)
            }
            R.id.rl_text6 -> {
                startActivityForResult(intent.putExtra("text",mTvText6.text.toString()),1001)
            }
            R.id.rl_text7 -> {
                startActivityForResult(intent.putExtra("text",mTvText7.text.toString()),1001)
            }
            R.id.rl_text8 -> {
                startActivityForResult(intent.putExtra("text",mTvText8.text.toString()),1001)
            }
            R.id.rl_text9 -> {
                startActivityForResult(intent.putExtra("text",mTvText9.text.toString()),1001)
            }
            R.id.rl_text10 -> {
                startActivityForResult(intent.putExtra("text",mTvText10.text.toString()),1001)
            }
            R.id.rl_text11 -> {
                startActivityForResult(intent.putExtra("text",mTvText11.text.toString()),1001)
            }
        }
    }
}
