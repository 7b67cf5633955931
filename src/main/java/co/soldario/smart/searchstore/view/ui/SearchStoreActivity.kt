/*
 * Search screen for store listings. onCreate reads the optional category name from the launching
 * intent, sets up the toolbar, and focuses the search field with the keyboard shown. When the
 * keyboard's search action fires, the keyboard is hidden, performSearch runs, and the tap is sent
 * to two analytics trackers. The first search adds a BuyStoreFragment with the keyword and an
 * empty-result header. Later searches reuse that fragment, either resetting its listings for a
 * blank query or filtering by the new keyword.
 */
package co.soldario.smart.searchstore.view.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.soldario.R
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view.BuyStoreFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AnalyticsEvent
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import unnamed.ColorUtils
import unnamed.FragmentRepeatRidesBinding
import unnamed.HeaderInfo
import unnamed.SearchParams
import unnamed.StaticUtils

@AndroidEntryPoint
class SearchStoreActivity :
    Hilt_SearchStoreActivity<FragmentRepeatRidesBinding>(R.layout.smart_activity_search_store) {

    /**
     * Null until the first search, and performSearch branches on this to create the fragment or
     * update it.
     */
    private var fragment: BuyStoreFragment? = null
    /**
     * Stays an empty string when the intent has no categoryName extra.
     */
    private var categoryName: String? = ""

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(false)
        }

        // SRC_ATOP tints the navigation icon, if one is set, black while keeping its shape.
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ColorUtils.getColor(this, R.color.black),
            BlendModeCompat.SRC_ATOP
        )

        binding.toolbar.setNavigationOnClickListener {
            closeScreen()
        }
    }

    private fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) {
        Analytics.getInstance().track(eventName, eventProperties)
    }

    private fun performSearch() {
        // Rebuilt from the current text on each call, so creation and later filtering both use the
        // key searchKeyword.
        val keywordMap = mapOf<String, String>("searchKeyword" to binding.notesInput.text.toString())
        if (fragment == null) {
            val searchParams = SearchParams(keywordMap, isSearch = true)
            val headerInfo = HeaderInfo(
                R.drawable.smart_search_empty_result,
                "No Search Result found",
                "Try searching with different keywords"
            )

            fragment = BuyStoreFragment()
            fragment?.searchParams = searchParams
            fragment?.headerInfo = headerInfo

            // This add runs once per activity instance, because fragment is never set back to null
            // afterwards.
            supportFragmentManager.beginTransaction()
                .add(R.id.searchResultContainer, fragment!!)
                .commit()
        } else {
            // A blank later query restores the fragment's unfiltered listings instead of filtering
            // by empty text, while the first search passes even a blank keyword unchanged.
            if (binding.notesInput.text.toString().isBlank()) {
                fragment?.resetListings()
            } else {
                fragment?.applyFilter(
                    keywordMap
                )
            }
        }
    }

    private fun readCategoryName() {
        if (intent.hasExtra("categoryName")) {
            categoryName = intent.getStringExtra("categoryName")
        }
    }

    private fun setupSearchInput() {
        binding.notesInput.requestFocus()
        StaticUtils.showKeyboardForView(this, binding.notesInput)
        binding.notesInput.setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val searchText = textView.text.toString()
                    println("Search Text: $searchText")

                    // The keyboard is hidden and focus is cleared before the search starts.
                    StaticUtils.hideKeyboard(this)
                    textView.clearFocus()

                    // Perform search action here
                    performSearch()
                    trackEvent(
                        "Tap_SearchKeyboard_sMartSearch", hashMapOf()
                    )
                    // This tracker also receives the category name and the typed text under type,
                    // while the first one gets only the event name.
                    Analytics2.track(
                        AnalyticsEvent(
                            "Tap_SearchKeyboard_sMartSearch", categoryName, mapOf("type" to searchText), HashMap()
                        ),
                        null
                    )
                    return@setOnEditorActionListener true
                }

                else -> {}
            }

            return@setOnEditorActionListener false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any search can fire, so categoryName is already set when the analytics event
        // is built.
        readCategoryName()
        setupToolbar()
        setupSearchInput()
    }

    companion object
}
