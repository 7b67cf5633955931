package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import co.soldario.R;

/**
 * The contact-us list: each way to reach the team with its address or number. Tapping an email
 * address writes a mail to it, tapping a number dials it.
 */
public class ContactListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        String[] titles = getResources().getStringArray(R.array.contact_us_titles);
        String[] subtitles = getResources().getStringArray(R.array.contact_us_subtitles);
        List<ContactItem> contacts = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            contacts.add(new ContactItem(titles[i], i < subtitles.length ? subtitles[i] : null));
        }
        ListView list = view.findViewById(R.id.contactListView);
        list.setAdapter(new ContactListAdapter(requireContext(), R.layout.list_contact_item, contacts));
        list.setOnItemClickListener((parent, row, position, id) -> open(contacts.get(position).getSubtitle()));
        return view;
    }

    private void open(String address) {
        if (address == null) {
            return;
        }
        Intent intent = address.contains("@")
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + address));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StaticUtils.showShortToast(address);
        }
    }
}
