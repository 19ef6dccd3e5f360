package app.obd.dtcreport

import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel

/** The ELM327 data-stream screens' state: the VIN of the linked car, handed on from the select screen to the show screen. */
class DataStreamViewModel : BaseViewModel() {
    var vin = ""
}
