/*
 * Holds shared constants for the battery tests: keys for storing the test standard and result,
 * test type codes 0 to 2, a key for returning to the main screen, battery state codes kept as
 * Strings "0" to "5", and voltage level codes.
 */
package com.evtavo.baselib.common

class Constant {
    companion object{
        //蓝牙电池测试存放key
        const val BATTERY_STANDARD = "battery_standard"

        //蓝牙电池测试结果key
        const val BATTERY_RESULT = "battery_result"

        //电池测试
        const val BATTERY_TYPE_HEALTH = 0

        //充电测试
        const val BATTERY_TYPE_RECHARGE = 1

        //系统匹配测试
        const val BATTERY_TYPE_SYSTEM = 2

        //回到首页
        const val TO_MAIN = "to_main"


        //电池状态_状态良好
        const val  BATTERY_STATE_GOOD           = "0"

        //电池状态_状态良好，充电后再次测试
        const val  BATTERY_STATE_GOOD_RECHARGE = "1"

        //电池状态_充电不足，请充电后再次测试
        const val   BATTERY_STATE_CHARGE_RETEST = "2"

        //电池状态_状态不佳，建议更换电池并维护电池
        const val   BATTERY_STATE_BAD                 = "3"

        //电池状态_性能较差，建议更换电池
        const val   BATTERY_STATE_BROKEN              = "4"

        //电池状态_严重损坏，请立即更换电池
        const val   BATTERY_STATE_REPLACE             = "5"


        /**
         * Voltage levels are Ints ordered low, normal, high as -1, 0, 1, unlike the state codes
         * above, which are Strings and must be compared as such.
         */
        const val   BATTERY_VOLTAGE_LOW                    = -1

        const val   BATTERY_VOLTAGE_NORMAL                 = 0

        const val   BATTERY_VOLTAGE_HIGH                   = 1
    }
}
