package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.soldario.R;

/** One sLocal post (argument "post") with its community, on ViewPostActivity. */
public class PostDetailsFragment extends Fragment {

    private Post post;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        post = getArguments() == null ? null : (Post) getArguments().getSerializable("post");
        View view = inflater.inflate(android.R.layout.simple_list_item_2, container, false);
        if (post != null) {
            ((TextView) view.findViewById(android.R.id.text1)).setText(post.getText());
            ((TextView) view.findViewById(android.R.id.text2)).setText(post.getCommunityName());
        }
        return view;
    }

    public Post getPost() {
        return post;
    }

    /** Whether the post's like changed here; posts are not liked on this screen. */
    public boolean isLikeUpdated() {
        return false;
    }
}
