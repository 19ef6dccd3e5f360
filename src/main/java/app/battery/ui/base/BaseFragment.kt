/*
 * A base for battery tester fragments. onCreateView inflates the subclass's layout into
 * contentView. onViewCreated then calls initView, so a subclass can find its views through
 * contentView there.
 */
package app.battery.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Fragment of the battery tester: inflates getLayoutId() into contentView, then initView(). */
abstract class BaseFragment : Fragment() {
    /**
     * This is null until onCreateView runs.
     */
    var contentView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * requireContext throws while the fragment is not attached.
     */
    fun getAttachedContext(): Context = requireContext().applicationContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container.
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
