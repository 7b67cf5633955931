/*
 * Shows the top-level list of categories taken from a parcelable data model in the fragment
 * arguments. When a row is tapped, it records the chosen category in that model, navigates to the
 * subcategory screen with the same model and logs a tap event. The order of calls is fixed:
 * onCreateView inflates the binding, then onViewCreated reads the arguments before it builds the
 * views that display them. The binding is released in onDestroyView.
 */
package co.soldario.smart.categoryselection.view.ui.fragments.categories.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseFragment
import unnamed.EventBus
import androidx.navigation.fragment.NavHostFragment
import unnamed.EventNameFormatter
import unnamed.Logger
import unnamed.SessionManager
import unnamed.SmartCategoryAdapter
import unnamed.SmartCategoryItem
import unnamed.SmartEventUtils
import unnamed.SmartFragmentCategoriesBinding

class CategoriesFragment : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so setupViews reaches it only through safe
     * calls.
     */
    private var binding: SmartFragmentCategoriesBinding? = null
    /**
     * Filled by loadArguments; the tap handler writes the selection into this same instance before
     * handing it on.
     */
    private var dataModel: CategoryFragmentDataModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a field because setupViews uses it after onCreateView returns; it
        // is cleared in onDestroyView.
        binding = DataBindingUtil.inflate<SmartFragmentCategoriesBinding?>(inflater, R.layout.smart_fragment_categories, container, false)
        Logger.log("CategoriesFragment", "CategoriesFragment created")
        // The non-null assertion holds because the binding was assigned just above; inflating with
        // attachToParent false lets the fragment attach the root itself.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, because the title and the rows are both read from dataModel.
        loadArguments()
        setupViews()
    }

    private fun loadArguments() {
        val arguments = arguments
        dataModel =
            if (arguments != null) {
                // API 33 and above use the typed lookup; older versions cast the untyped result
                // with as?, so a value of another type becomes null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable("categoryDataModel", CategoryFragmentDataModel::class.java)
                else arguments.getParcelable<Parcelable>("categoryDataModel") as? CategoryFragmentDataModel
            } else {
                // Without arguments the model stays null, and the screen shows an empty title and
                // no rows.
                null
            }
    }

    private fun setupViews() {
        // Set header title
        binding?.setTitle(dataModel?.title ?: "")

        // The receiver is a nullable RecyclerView, so each access inside uses this?.
        with(binding?.recyclerView) {
            this?.layoutManager = LinearLayoutManager(requireContext())
            val listData = arrayListOf<SmartCategoryItem>()
            // Items are added in list order, so an adapter index equals the index into
            // smartCategoryList, which the click handler relies on.
            dataModel?.smartCategoryList?.forEach { itemDetails ->
                val name = itemDetails.displayName
                val iconUrl = itemDetails.iconUrl
                listData.add(
                    SmartCategoryItem(name, iconUrl),
                )
            }
            this?.adapter =
                SmartCategoryAdapter(listData) { index ->
                    dataModel?.selectedCategoryItemDetails = dataModel?.smartCategoryList?.get(index)
                    // Called after the selection is stored, so the bundle built in
                    // navigateToSubcategories already carries it.
                    navigateToSubcategories()
                    val categoryName = dataModel?.smartCategoryList?.get(index)?.displayName
                    val screenName = SmartEventUtils.getScreenName(dataModel?.postActionType)
                    // String concatenation turns nulls into the text "null". For example, screen
                    // name "Sell" and category "Cars" give "Tap_sMart_Sell_Cars".
                    val eventName = "Tap_sMart_" + screenName + "_" + categoryName
                    logAnalyticsEvent(eventName)
                }
            this?.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }

        // On click of close button
        binding?.closeButton?.setOnClickListener {
            (hostActivity as BaseAppCompatActivity).closeScreen()
        }
    }

    private fun navigateToSubcategories() {
        val bundle =
            Bundle().apply {
                // Uses the same "categoryDataModel" key that SubcategoriesFragment reads back.
                putParcelable("categoryDataModel", dataModel)
            }
        // findNavController throws IllegalStateException if this fragment is not inside a
        // NavHostFragment.
        NavHostFragment.findNavController(this).navigate(R.id.action_categories_to_subcategories, bundle)
    }

    private fun logAnalyticsEvent(eventName: String) {
        val eventParams = HashMap<String, String>()
        // The same parameter map is sent to both Analytics and EventBus.
        eventParams["user_id"] = SessionManager.getInstance().currentUserId
        eventParams["user_type"] = SessionManager.getInstance().currentUserType
        // Only the formatted name goes to either sink; the raw name is not sent anywhere.
        val eventNameFormatted = EventNameFormatter.format(eventName)
        Analytics.getInstance().logEvent(eventNameFormatted, eventParams)
        EventBus.track(
            event =
                AnalyticsEvent(
                    eventName = eventNameFormatted,
                    category = "Categories",
                    eventParams = eventParams,
                    null,
                ),
            null,
        )
    }

    companion object
}
