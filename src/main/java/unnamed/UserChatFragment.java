package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import co.soldario.R;

/**
 * The chat tab: hosts the chat screens (chat_navigation), starting on the recent chat list.
 */
public class UserChatFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView host = new FragmentContainerView(inflater.getContext());
        host.setId(R.id.nav_chat);
        return host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.nav_chat, NavHostFragment.create(R.navigation.chat_navigation))
                    .commit();
        }
    }
}
