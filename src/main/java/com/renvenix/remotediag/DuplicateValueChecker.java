/*
 * Reports whether a type 1800 command equals, ignoring case, the previous type 1800 command, which
 * is kept in one static field that all callers share.
 */
package com.renvenix.remotediag;

public class DuplicateValueChecker {

    public static String lastValue = "";

    /**
     * 检测重复的协议数据
     *
     * @param strType
     * @param strCmd
     * @return true 重复
     */
    public static boolean checkRepeatedValue(String strType, String strCmd) {

        boolean equals = false;

        // Other types return false and leave lastValue unchanged, so they never interrupt a run of
        // repeated 1800 commands.
        if (strType.equalsIgnoreCase("1800")) {
            equals = lastValue.equalsIgnoreCase(strCmd);

            lastValue = strCmd;
        }

        return equals;
    }


}
