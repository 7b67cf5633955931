package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import co.soldario.activity.BaseActivity

/**
 * Base of fragments whose view is one data-bound layout: inflates [layoutId] and keeps its
 * binding until the next view replaces it, so subclasses can still release views in onDestroyView.
 */
abstract class BaseBindingFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    private var binding: T? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated: T = DataBindingUtil.inflate(inflater, layoutId, container, false)
        inflated.lifecycleOwner = viewLifecycleOwner
        binding = inflated
        return inflated.root
    }

    /** The binding of the current (or last) view; throws before the first onCreateView. */
    fun getBinding(): T = checkNotNull(binding)

    fun getViewBinding(): T = getBinding()

    /** The host activity, which for these screens is always a [BaseActivity]. */
    fun getBaseActivity(): BaseActivity = requireActivity() as BaseActivity
}
