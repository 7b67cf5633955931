package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import com.bumptech.glide.Glide

/**
 * The rows of the sMart category picker; a tap reports the row's position.
 */
class SmartCategoryAdapter(
    private val items: List<SmartCategoryItem>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<SmartCategoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.category_name)
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.category_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.smart_item_category, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        if (item.iconUrl.isNullOrEmpty()) {
            Glide.with(holder.icon).clear(holder.icon)
            holder.icon.setImageResource(R.drawable.smart_category_placeholder)
        } else {
            Glide.with(holder.icon).load(item.iconUrl).placeholder(R.drawable.smart_category_placeholder).into(holder.icon)
        }
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
