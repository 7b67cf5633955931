package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import co.soldario.R;

/** The communities the user can post to, from the server; a tap tells the listener. */
public class CommunityListFragment extends Fragment {

    private CommunityListener listener;

    public void setListener(CommunityListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_community_list, container, false);
        ArrayAdapter<CommunityModel> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onCommunitySelected(adapter.getItem(position));
            }
        });
        SLocalPostsRepository.fetchCommunities(new ResponseCallbacks.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                adapter.addAll(new Gson().fromJson(response.get("result"), CommunityModel[].class));
            }

            @Override
            public void onError(Exception error) {
                AppUtils.showToast(NetworkUtils.getString(R.string.slocal_load_failed));
            }
        });
        return list;
    }
}
