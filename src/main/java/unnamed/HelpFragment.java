package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.contactus.view.ui.ContactListActivity;
import co.soldario.webView.WebViewActivity;

/**
 * Help & Support: the ways to reach the team (the contact list) and the bug report form.
 */
public class HelpFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        view.findViewById(R.id.help_contact_us).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), ContactListActivity.class)));
        view.findViewById(R.id.help_report_bug).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), WebViewActivity.class);
            intent.putExtra("url", getString(R.string.bugReportFormUrl));
            startActivity(intent);
        });
        return view;
    }
}
