package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.soldario.R;

/**
 * View binding of the fragment_recent_chat layout: the conversation list and its empty note.
 */
public final class FragmentRecentChatBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private FragmentRecentChatBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentRecentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRecentChatBinding(root);
    }
}
