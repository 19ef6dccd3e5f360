package think.im.ui.util

import app.log.util.NotificationFieldHolder as LogUtil
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Records uncaught exceptions as a single log entry instead of handling them.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Print the stack trace of every throwable in the cause chain
        var cause: Throwable? = e
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        LogUtil.log("crash $sw")
        pw.close()
    }
}
