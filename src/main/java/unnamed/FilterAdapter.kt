package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * The on/off filters of the matches filter sheet, one check box each. A tap turns the filter on or
 * off and hands it and the whole list to onItemClick.
 */
class FilterAdapter(
    private val onItemClick: (MatchesFilterItem, List<MatchesFilterItem>) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private val items = ArrayList<MatchesFilterItem>()

    fun updateItems(newItems: List<MatchesFilterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return FilterViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.label
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            onItemClick(item, ArrayList(items))
        }
    }

    override fun getItemCount(): Int = items.size

    class FilterViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
