package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.soldario.R;

/**
 * Rows of the country picker (name and dialling code), filtered by the search text: a country
 * matches when its name starts with the text or its dialling code contains it.
 */
public class CountryListAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<ChatItem> countries;
    private final List<ChatItem> shown = new ArrayList<>();

    public CountryListAdapter(Context context, List<ChatItem> countries) {
        this.context = context;
        this.countries = countries;
        shown.addAll(countries);
    }

    /** Empties the rows; the next filter pass fills them again. */
    public void clearItems() {
        shown.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.activity_select_country_listitem, parent, false);
        ChatItem country = shown.get(position);
        ((TextView) view.findViewById(R.id.txt_country_name)).setText(country.countryName);
        ((TextView) view.findViewById(R.id.mobile_code_textview)).setText(country.mobileCode);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<ChatItem> matches = new ArrayList<>();
                for (ChatItem country : countries) {
                    String name = country.countryName == null ? "" : country.countryName.toLowerCase(Locale.ROOT);
                    if (text.isEmpty() || name.startsWith(text)
                            || (country.mobileCode != null && country.mobileCode.contains(text))) {
                        matches.add(country);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown.clear();
                shown.addAll((List<ChatItem>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
