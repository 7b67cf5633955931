/*
 * Hosts the category-selection navigation graph. On creation it inflates the layout, reads the
 * CategoryFragmentDataModel from the launch intent, and passes it as the start argument of the
 * categories fragment. setupNavGraph runs after setContentView so the NavHostFragment already
 * exists in the fragment manager.
 */
package co.soldario.smart.categoryselection.view.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import co.soldario.R
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentContainerBinding

@AndroidEntryPoint
class SmartCategorySelectionActivity : Hilt_SmartCategorySelectionActivity() {
    companion object {
        const val CATEGORY_DATA_MODEL_KEY = "categoryDataModel"
    }

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.smart_activity_category_selection)
        setupNavGraph()
    }

    private fun setupNavGraph() {
        // API 33+ uses the typed getParcelableExtra, while older versions use the deprecated
        // untyped call with a safe cast. A missing or mismatched extra yields null either way.
        val categorySelectionModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    CATEGORY_DATA_MODEL_KEY,
                    CategoryFragmentDataModel::class.java
                )
            } else @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(
                CATEGORY_DATA_MODEL_KEY
            ) as? CategoryFragmentDataModel)
        val hostFragment = supportFragmentManager
            .findFragmentById(R.id.smart_category_fragment) as NavHostFragment
        val navController = hostFragment.navController
        val navGraph = hostFragment.navController.navInflater.inflate(R.navigation.smart_category_navigation)
        // The model is stored again under the same key so the start destination can read it back;
        // a null model is stored as null.
        val arguments = Bundle().apply {
            putParcelable(CATEGORY_DATA_MODEL_KEY, categorySelectionModel)
        }

        // The start destination is set here in code, whatever the graph resource declares.
        navGraph.setStartDestination(R.id.fragment_categories)
        navController.setGraph(navGraph, arguments)
    }
}
