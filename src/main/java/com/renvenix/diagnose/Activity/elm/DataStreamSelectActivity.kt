/*
 * Shows the commands held by the shared ELM Bluetooth controller as a selectable list, lets the
 * user toggle rows or select all, and hands the chosen commands back to the controller before
 * opening the stream display screen. init reads the VIN and commands, builds the adapter, then
 * wires the list and its click handlers. Selection state lives in the adapter's own map, which
 * this activity changes directly and then notifies the adapter about. The activity registers as
 * the controller's read callback and acts only on a lost connection, and only while it is resumed.
 */
package com.renvenix.diagnose.activity.elm

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.obd.dtcreport.DataStreamViewModel
import com.renvenix.diagnose.activity.elm.adapter.DataStreamSelectAdapter
import com.renvenix.diagnose.Activity.diagnose.view.MarqueeScrollView
import com.renvenix.diagnosemodule.wiget.NToast
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.bluetooth.elm.DataStream
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController

/**
 * 数据流选择界面
 */
class DataStreamSelectActivity : BaseToolBarActivity<DataStreamViewModel> (
    R.layout.activity_datastream_select,
    intArrayOf(R.id.btn_blackbox_confrim))
        , ELMBluetoothController.ReadCallback {

    /**
     * Snapshot of the controller's commands; a position in this list is the key for the same row
     * in selectionMap.
     */
    private var commands: List<String> = arrayListOf()

    private lateinit var selectionMap:MutableMap<Int, Boolean>//各项的选择状态
    private lateinit var dataStreamSelectAdapter:DataStreamSelectAdapter

    private var allChecked = false//是否已全选
    private var isVisibility = false//用来控制弹窗显示与否


    /**
     * Order matters: initData creates the lateinit adapter and map that the next two calls use.
     */
    override fun init(){
        initData()
        initRecyclerView()
        initItemClickListener()
    }


    private fun initItemClickListener(){
        initSelectAllButton()
        dataStreamSelectAdapter.setOnItemClickListener {
                _, _, position ->
            Log.i("TAG", "init: dataStreamSelectAdapter setOnItemClickListener")
            // A position with no entry counts as unselected, so the first tap stores true and the
            // next tap flips it back.
            selectionMap[position] = selectionMap[position] != true
            dataStreamSelectAdapter.notifyItemChanged(position)
        }
    }



    /**
     * 初始化列表，设置LayoutManager和adapter
     */
    private fun initRecyclerView(){
        findViewById<RecyclerView>(R.id.rv_datastream_select)!!.apply {
            layoutManager = LinearLayoutManager(
                this@DataStreamSelectActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = dataStreamSelectAdapter
        }
    }


    /**
     * 初始化按钮
     */
    private fun initSelectAllButton(){
        findViewById<TextView>(R.id.btn_blackbox_select)!!.setOnClickListener{
            // allChecked follows only this button's presses, not single-row taps, so the next
            // press always does the opposite of the last press.
            if (allChecked){
                for (i in 0..selectionMap.size-2)
                    selectionMap[i] = false

                findViewById<TextView>(R.id.btn_blackbox_select)!!
                    .text = getString(R.string.btn_selectall)
                allChecked = false
            }
            else{
                for (i in 0..selectionMap.size-2)
                    selectionMap[i] = true
                findViewById<TextView>(R.id.btn_blackbox_select)!!
                    .text = getString(R.string.common_unselect)
                MarqueeScrollView(this@DataStreamSelectActivity)
                allChecked = true
            }
            // Many rows may have changed, so the whole list is redrawn.
            dataStreamSelectAdapter.notifyDataSetChanged()
        }
    }



    /**
     * 初始化数据
     */
     private fun initData(){

         // The string template turns a missing extra into the text "null" rather than a null
         // value.
         mViewModel.vin = "${intent.getStringExtra("VIN")}"

         // From here on, controller callbacks arrive at this activity, including connectionLost.
         ELMBluetoothController.getInstance().setReadCallback(this)
         val commands = ELMBluetoothController.getInstance().commands
         if (commands != null){//RecyclerView的数据需要复制一下，不可直接进行操作
             // If the controller has no commands, the list stays empty and so does the screen.
             this.commands = commands.toList()
         }
         dataStreamSelectAdapter = DataStreamSelectAdapter(
             this@DataStreamSelectActivity, this.commands
         )
        //取出该adapter的选择Map，操作该map，adapter才能感应到
        selectionMap = dataStreamSelectAdapter.selectionMap
    }

    override fun connectionLost() {
        runOnUiThread {
            // isVisibility is true only between onResume and onPause, so a connection lost while
            // in the background shows no dialog.
            if(isVisibility){
                MessageDialog(this).apply {
                    setTitle(R.string.common_title_tips)
                    setMessage(R.string.reconnect_elm)
                    setAlphaOnClickListener(
                        R.string.ok, true
                    ){
                        startActivity(
                            Intent(this@DataStreamSelectActivity, GadgetOBDActivity::class.java)
                        )

                    }
                    show()
                }
            }
        }
    }

    /**
     * The remaining read callbacks do nothing on this screen.
     */
    override fun readDataStream(dataStream: DataStream?) {}

    override fun readVin(vin: String?) {
    }

    override fun readInit(initState: Boolean) {}

    override fun readDataFault(dtcList: MutableList<String>?) {}

    override fun setTitle(): String = getString(R.string.fragment_title_datastreamshow)

    override fun onClick(v: View) {
        // Selected commands are gathered in list order.
        val list = arrayListOf<String>()
        for (i in 0..selectionMap.size){
            // Positions with no entry read as null and are skipped.
            if (selectionMap[i] == true){
                val command = commands[i]
                list.add(command)
                println(">>>>>已选择的数据>>>>>$command")
            }
        }
        if (list.size > 0){//此处对已选择列表进行处理
            // The selection is stored on the controller first, then the show screen opens, and
            // then streaming is requested.
            ELMBluetoothController.getInstance().setSelectCommands(list)
            startActivity(
                Intent(this, DataStreamShowActivity::class.java)
                    .putExtra("VIN", mViewModel.vin)
            )
            ELMBluetoothController.getInstance().getDataStream()
        }
        else{
            // With nothing selected, only a toast appears and the screen stays open.
            NToast.shortToast(this, getString(R.string.common_unselect_any))
        }

    }

    override fun onPause() {
        super.onPause()
        isVisibility = false
    }

    override fun onResume() {
        super.onResume()
        isVisibility = true
    }

}
