package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import co.soldario.R;
import co.soldario.slocal.viewpost.view.ui.ViewPostActivity;

/**
 * A list of sLocal posts (argument "origin" names the list; "My Posts" is the user's own), each
 * with its community; a tap opens the post.
 */
public class PostsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_community_list, container, false);
        ArrayAdapter<Post> adapter = new ArrayAdapter<Post>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getText());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getCommunityName());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getContext(), ViewPostActivity.class)
                .putExtra("post", adapter.getItem(position))
                .putExtra("origin", getArguments() == null ? null : getArguments().getString("origin"))));
        fetchPosts(new ResponseCallbacks.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                adapter.addAll(new Gson().fromJson(response.get("result"), Post[].class));
            }

            @Override
            public void onError(Exception error) {
                AppUtils.showToast(NetworkUtils.getString(R.string.slocal_load_failed));
            }
        });
        return list;
    }

    /** Fetches the posts the list shows: the user's own. */
    protected void fetchPosts(ResponseCallbacks.Listener<JsonObject> listener) {
        SLocalPostsRepository.fetchMyPosts(listener);
    }
}
