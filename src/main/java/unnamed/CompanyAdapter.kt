package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import co.soldario.R

/**
 * Drop-down adapter of the work-email company field: shows the companies whose name contains the
 * typed text. items holds the rows on screen, so a clicked position indexes it.
 */
class CompanyAdapter(context: Context, private val layoutId: Int) : ArrayAdapter<Company>(context, layoutId) {

    private var allCompanies: List<Company> = emptyList()
    val items = ArrayList<Company>()

    fun submit(companies: List<Company>) {
        allCompanies = ArrayList(companies)
        items.clear()
        items.addAll(companies)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Company = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        view.findViewById<TextView>(R.id.txtCompanyName)?.text = items[position].name
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val matches = allCompanies.filter { text.isEmpty() || it.name?.contains(text, true) == true }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items.clear()
            items.addAll(results?.values as List<Company>? ?: emptyList())
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Company)?.name ?: ""
    }
}
