package think.im.core.base.app.helper

import android.content.Context
import com.evratix.common.base.BaseApplication

/** The running application's context for the IM code that has none of its own. */
object AppContextHolder {
    val instance: Context
        get() = BaseApplication.getContext()
}
