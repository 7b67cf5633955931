/*
 * Shows a bottom sheet that lists ride categories from a config model, reports the tapped category
 * to a listener and then closes. The config is put in the arguments bundle at construction, and
 * setupRecyclerView reads it back from there, so a restored sheet lists the same categories.
 * onCreateDialog builds an expanded dialog with back-key handling, and onViewCreated makes the
 * sheet background transparent when it is shown. show adds the sheet through its own transaction
 * and logs any failure instead of throwing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RideCategoryBottomSheet(
    rideCategoryConfigModel: RideCategoryConfigModel,
    private var itemRideCategorySelectionListener: RideCategorySelectionListener?
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which restores a shown sheet after recreation and hands it back its
     * arguments, so it lists the same categories; the caller's listener is not restored.
     */
    constructor() : this(RideCategoryConfigModel(null, null), null)

    /**
     * Runs for both constructors, so requireArguments always finds a bundle. The no-arg path
     * stores a model built from two nulls.
     */
    init {
        arguments = Bundle().apply { putSerializable(RIDE_CATEGORY_CONFIG, rideCategoryConfigModel) }
    }

    /**
     * Assigned in onCreateView before setupRecyclerView reads it. Using it earlier throws.
     */
    private lateinit var binding: FragmentRideCategoryBottomSheetBinding

    private fun setupRecyclerView() {
        // Reads the bundle rather than the constructor value. The cast fails if the key is absent
        // or holds another type.
        val rideCategoryConfigModel = requireArguments().getSerializable(RIDE_CATEGORY_CONFIG) as RideCategoryConfigModel
        binding.rideCategoryConfigModel = rideCategoryConfigModel

        binding.transactionList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter =
                RideCategoryAdapter(rideCategoryConfigModel.rideCategories) { selectedCategory ->
                    itemRideCategorySelectionListener?.onRideCategorySelected(selectedCategory)
                    // Dismissing with state loss allowed keeps a tap that comes after state saving
                    // from throwing.
                    dismissAllowingStateLoss()
                }

            addItemDecoration(RideCategoryDividerDecoration(context))
        }
    }

    class RideCategoryDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider: Drawable =
            ContextCompat.getDrawable(context, R.drawable.recycler_item_divider_decoration)!!

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            // Draws under every visible child except the last. With 3 children, i runs 0 to 1.
            // With 0 or 1 children, the range is empty.
            for (i in 0..childCount - 2) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // Example: a child bottom of 200, a margin of 8 and an intrinsic height of 2 give
                // a divider from 208 to 210.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    private fun setupDialogListener() {
        // requireDialog throws if no dialog exists, so this must run after onCreateDialog, as it
        // does from onViewCreated.
        requireDialog().setOnShowListener { dialog ->
            makeSheetTransparent(dialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The dialog returned here, not the result of super, is the one shown.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        // Opens fully instead of at the peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetDialog.setOnKeyListener(handleBackKey(this))

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ride_category_bottom_sheet,
            container,
            false
        )

        setupRecyclerView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogListener()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commit throws after the manager has saved state. That exception is caught and
            // logged, and the sheet then does not appear.
            ft.commit()
        } catch (e: Exception) {
            Log.e("BaseBottomSheetFragment", "Exception", e)
        }
    }

    companion object {
        private const val RIDE_CATEGORY_CONFIG = "rideCategoryConfig"

        private fun makeSheetTransparent(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // If the id is not found, the background is left unchanged.
            val bottomSheet = bottomSheetDialog
                .findViewById<View?>(com.stripe.android.R.id.design_bottom_sheet)

            bottomSheet?.setBackgroundResource(R.color.transparent)
        }

        private fun handleBackKey(bottomSheet: RideCategoryBottomSheet): DialogInterface.OnKeyListener {
            return DialogInterface.OnKeyListener { _, keyCode, event ->
                if (bottomSheet.isCancelable && keyCode == KeyEvent.KEYCODE_BACK) {
                    bottomSheet.dismissAllowingStateLoss()
                    return@OnKeyListener false
                }
                // When not cancelable, only the Back key-up is consumed. Back key-down and all
                // other keys pass through.
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            }
        }
    }
}
