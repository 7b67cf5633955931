package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R

/**
 * Suggestion chips of the work-email screen (name parts, ".", "@", the company domain); a tapped
 * chip's text goes to the listener.
 */
class ChipAdapter(private val onChipClick: (String) -> Unit) : RecyclerView.Adapter<ChipAdapter.Holder>() {

    private val suggestions = ArrayList<String>()

    fun setSuggestions(items: List<String>) {
        suggestions.clear()
        suggestions.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_work_email_suggestion, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = suggestions[position]
        holder.chip.text = text
        holder.chip.setOnClickListener { onChipClick(text) }
    }

    override fun getItemCount(): Int = suggestions.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val chip = view.findViewById<View>(R.id.chipEmailSuggestion) as TextView
    }
}
