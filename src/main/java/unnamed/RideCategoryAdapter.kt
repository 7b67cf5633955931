package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the ride category sheet: one category a row; a tap hands the category on.
 */
class RideCategoryAdapter(
    private val rideCategories: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<RideCategoryAdapter.CategoryHolder>() {

    class CategoryHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = rideCategories[position]
        holder.textView.text = category
        holder.textView.setOnClickListener { onSelected(category) }
    }

    override fun getItemCount(): Int = rideCategories.size
}
