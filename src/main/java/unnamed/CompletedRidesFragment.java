package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.EntryPointAccessors;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "Completed" tab of the my-rides pager: the user's completed rides, a CompleteRideViewHolder
 * row each with its co-riders and their payments.
 */
public class CompletedRidesFragment extends Fragment {
    private final List<Map<String, Object>> rides = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<CompleteRideViewHolder>() {
            @NonNull
            @Override
            public CompleteRideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CompleteRideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_complete_rides_v2, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CompleteRideViewHolder holder, int position) {
                holder.setActivity(getActivity());
                holder.setRideData(rides.get(position));
                holder.bind();
            }

            @Override
            public int getItemCount() {
                return rides.size();
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ApiClient apiClient = EntryPointAccessors.fromApplication(requireContext(), AppGraph.class).apiClient();
        apiClient.fetch(ApiClient.RideTab.COMPLETED, null, null, new ApiCalls.ResponseCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                if (response == null || !response.has("result") || !response.get("result").isJsonObject()) return;
                Map<String, Map<String, Object>> byTrip = new Gson().fromJson(response.get("result"),
                        new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
                rides.clear();
                rides.addAll(byTrip.values());
                RecyclerView list = (RecyclerView) getView();
                if (list != null) list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Exception error) {
                Analytics.getInstance().logException(error, "CompletedRidesFragment", "fetch completed rides");
            }
        });
    }
}
