/*
 * Shows the subcategories of the category chosen on the previous screen, reusing the categories
 * layout and adapter. A tap stores the subcategory in the shared data model, logs an event and
 * starts a chain of downloads. The metadata download comes first. When it succeeds, the metadata
 * is cached and the form config for the model's postActionType is requested. When that succeeds,
 * the JSON is validated, stored on the model and passed to CategoryFormActivity for a result. If
 * that result carries "resultPostVehicle", the host activity finishes and passes it back. Each
 * result from the view model shows or hides the progress bar, and any failure shows a toast.
 */
package co.soldario.smart.categoryselection.view.ui.fragments.subcategories

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.soldario.smart.categoryform.view.CategoryFormActivity
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import co.soldario.smart.categoryselection.viewmodel.CategorySelectionViewModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseBindingFragment
import unnamed.CacheStore
import unnamed.DataResult
import unnamed.EventBus
import unnamed.EventNameFormatter
import unnamed.SessionManager
import unnamed.SmartCategoryAdapter
import unnamed.SmartCategoryItem
import unnamed.SmartConfigProvider
import unnamed.SmartEventUtils
import unnamed.SmartFragmentCategoriesBinding
import unnamed.StaticUtils
import unnamed.ViewUtils

class SubcategoriesFragment : BaseBindingFragment<SmartFragmentCategoriesBinding>(co.soldario.R.layout.smart_fragment_categories) {

    // Scoped to this fragment, so a new subcategory screen starts with fresh LiveData instead of
    // replaying the last form config or metadata result; the activity's factory makes it.
    private val viewModelDelegate: CategorySelectionViewModel by viewModels()

    /**
     * viewModels() takes this factory, so the activity's factory creates the ViewModel while this
     * fragment's store owns it.
     */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Set by loadArguments and then mutated by the tap handler and the form-config observer before
     * it is sent to the form activity.
     */
    private var dataModel: CategoryFragmentDataModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        // Binding runs before observing, so the list is in place before any result can change the
        // progress bar.
        bindSubcategories()
        observeViewModel()
    }

    private fun loadArguments() {
        val arguments = arguments
        dataModel =
            if (arguments != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Same lookup as in CategoriesFragment: typed on API 33 and above, otherwise
                    // untyped with a safe cast that yields null for other types.
                    arguments.getParcelable("categoryDataModel", CategoryFragmentDataModel::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("categoryDataModel") as? CategoryFragmentDataModel
                }
            } else {
                null
            }
    }

    private val viewModel: CategorySelectionViewModel
        get() = viewModelDelegate

    private fun submitSelectedCategory() {
        // formConfig is a map keyed by postActionType. The value is null when no subcategory is
        // selected, the map is missing or no entry exists for that type; in every one of those
        // cases a toast is shown instead of a download.
        val formConfig = dataModel?.selectedSubCategoryItemDetails?.formConfig?.get(dataModel?.postActionType)
        if (formConfig != null) {
            viewModel.downloadFormConfigJson(formConfig)
        } else {
            StaticUtils.showShortToast("Something went wrong. Please try again.")
        }
        // Runs on both branches. Passing true hides the bar, which appears again only when a
        // Loading result arrives.
        setProgressVisible(true)
    }

    private fun fetchCachedCategories() {
        // With no metadata URL nothing is downloaded, so the chain stops here with a toast.
        val metaDataUrl = SmartConfigProvider.getMetadataUrl()
        if (metaDataUrl != null) viewModel.downloadMetaDataJson(metaDataUrl)
        else StaticUtils.showShortToast("Something went wrong. Please try again.")
        setProgressVisible(true)
    }

    private fun observeViewModel() {
        val formConfigLiveData = viewModel.getFormConfigLiveData()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        formConfigLiveData.observe(viewLifecycleOwner) { res ->
            if (res == null) {
                return@observe
            }
            when (res) {
                is DataResult.Loading -> {
                    // Passing false shows the bar while the download runs.
                    setProgressVisible(false)
                }

                is DataResult.Success -> {
                    // Hides the bar before parsing, so it stays hidden on both the launch path and
                    // the toast path.
                    setProgressVisible(true)
                    val responseJsonString = res.data
                    if (responseJsonString != null) {
                        // Parsing and re-serialising checks that the response is valid JSON; a
                        // malformed body shows a toast instead of reaching the form activity.
                        try {
                            // The stored string travels inside the model in the intent extra, so
                            // it must be set before launchCategoryForm.
                            dataModel?.jsonString = JSONObject(responseJsonString).toString()
                            launchCategoryForm()
                        } catch (e: JSONException) {
                            StaticUtils.showShortToast("Something went wrong. Please try again.")
                        }
                    } else {
                        setProgressVisible(true)
                        StaticUtils.showShortToast("Something went wrong. Please try again.")
                    }
                }

                is DataResult.Error -> {
                    setProgressVisible(true)
                    StaticUtils.showShortToast("Something went wrong. Please try again.")
                }

                else -> {}
            }
        }

        val metadataLiveData = viewModel.getMetaDataLiveData()
        metadataLiveData.observe(viewLifecycleOwner) { res ->
            if (res == null) {
                return@observe
            }
            when (res) {
                is DataResult.Loading -> {
                    setProgressVisible(false)
                }

                is DataResult.Success -> {
                    val metadataString = res.data
                    if (metadataString != null) {
                        // Caches the metadata under a fixed key before the form config is
                        // requested, so the metadata step always finishes first.
                        CacheStore.save("SMART_CATEGORY_CACHE_METADATA_KEY", metadataString, null)
                        // Reads selectedSubCategoryItemDetails, which the tap handler set before
                        // this chain started.
                        submitSelectedCategory()
                    } else {
                        setProgressVisible(true)
                        StaticUtils.showShortToast("Something went wrong. Please try again.")
                    }
                }

                is DataResult.Error -> {
                    setProgressVisible(true)
                    StaticUtils.showShortToast("Something went wrong. Please try again.")
                }

                else -> {}
            }
        }
    }

    private fun bindSubcategories() {
        // A missing subcategory block leaves an empty title and, through the null items list, no
        // rows.
        val title = dataModel?.selectedCategoryItemDetails?.subCategories?.title ?: ""
        val subCategories = dataModel?.selectedCategoryItemDetails?.subCategories?.items
        (getBinding() as SmartFragmentCategoriesBinding).setTitle(title)
        (getBinding() as SmartFragmentCategoriesBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val listData = arrayListOf<SmartCategoryItem>()
        // Kept in list order so that an adapter index maps straight back into subCategories in the
        // click handler.
        subCategories?.forEach { itemDetails ->
            listData.add(
                SmartCategoryItem(
                    itemDetails.displayName,
                    itemDetails.iconUrl,
                ),
            )
        }
        (getBinding() as SmartFragmentCategoriesBinding).recyclerView.adapter =
            SmartCategoryAdapter(listData) { index ->
                dataModel?.selectedSubCategoryItemDetails = subCategories?.get(index)
                // Built the same way as on the categories screen, so a null part appears as the
                // text "null" in the event name.
                val screenName = SmartEventUtils.getScreenName(dataModel?.postActionType)
                val categoryName = dataModel?.selectedSubCategoryItemDetails?.displayName
                val eventName = "Tap_sMart_" + screenName + "_" + categoryName
                logAnalyticsEvent(eventName)
                // Starts the metadata → form config → form activity chain for the subcategory just
                // stored.
                fetchCachedCategories()
            }
        (getBinding() as SmartFragmentCategoriesBinding).recyclerView.addItemDecoration(DividerItemDecoration((getBinding() as SmartFragmentCategoriesBinding).recyclerView.context, DividerItemDecoration.VERTICAL))
        (getBinding() as SmartFragmentCategoriesBinding).closeButton.setOnClickListener {
            // Sends a back press through the base activity, whereas the categories screen calls
            // closeScreen.
            getBaseActivity().dispatchBackPress()
        }
    }

    // true hides the progress bar, false shows it
    private fun setProgressVisible(isProgressVisible: Boolean) {
        // Both branches act on the progressBar of the same binding.
        if (isProgressVisible) ViewUtils.hide((getBinding() as SmartFragmentCategoriesBinding).progressBar) else ViewUtils.show((getBinding() as SmartFragmentCategoriesBinding).progressBar)
    }

    private fun launchCategoryForm() {
        val intent = Intent(getBaseActivity(), CategoryFormActivity::class.java)
        // The model now carries the selected category, the selected subcategory and the validated
        // jsonString.
        intent.putExtra("categoryDataModel", dataModel)
        getBaseActivity().launchForResult(intent) { result ->
            if (result.data?.hasExtra("resultPostVehicle") == true) {
                // The form's data intent is forwarded unchanged as the host activity's RESULT_OK
                // result.
                getBaseActivity().setResult(Activity.RESULT_OK, result.data)
                getBaseActivity().finish()
            }
        }
    }

    /**
     * Builds and sends the event the same way as CategoriesFragment, with user_id and user_type
     * from the session and the category "Categories".
     */
    private fun logAnalyticsEvent(eventName: String) {
        val eventParams = HashMap<String, String>()
        eventParams["user_id"] = SessionManager.getInstance().currentUserId
        eventParams["user_type"] = SessionManager.getInstance().currentUserType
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
}
