package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet listing the subscription plans; a tap marks that plan selected (and the others not) and
 * hands the plans to the listener.
 */
class PlanSelectionDialog(
    plans: ArrayList<SubscriptionPlan>,
    private val listener: PlanSelectionListener?
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which restores a shown sheet after recreation and hands it back its
     * arguments, so it lists the same plans; the caller's listener is not restored.
     */
    constructor() : this(ArrayList(), null)

    init {
        arguments = Bundle().apply { putSerializable(PLANS, plans) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val plans = requireArguments().getSerializable(PLANS) as ArrayList<SubscriptionPlan>
        val list = ListView(inflater.context)
        list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice,
            plans.map { it.title ?: "" })
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        plans.indexOfFirst { it.selected == true }.takeIf { it >= 0 }?.let { list.setItemChecked(it, true) }
        list.setOnItemClickListener { _, _, position, _ ->
            plans.forEachIndexed { index, plan -> plan.selected = index == position }
            listener?.onPlanSelected(plans)
            dismissAllowingStateLoss()
        }
        return list
    }

    companion object {
        private const val PLANS = "plans"

        fun show(fragmentManager: FragmentManager, plans: ArrayList<SubscriptionPlan>?, listener: PlanSelectionListener?) {
            if (plans.isNullOrEmpty() || fragmentManager.isStateSaved) return
            PlanSelectionDialog(plans, listener).show(fragmentManager, "PlanSelectionDialog")
        }
    }
}
