package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import co.soldario.userpass.v2.view.PassDetailActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride passes screen's page; it receives the "data", "origin", "tripId" and
 * "ridePreferenceId" arguments of PassActivity, lists the passes the backend offers for that trip
 * or route and opens the tapped one's details (result 500 of a bought pass goes back up).
 */
public class PassFragment extends Fragment {

    private final List<JsonObject> passes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openPass(passes.get(position)));
        // The passes for the trip or route the arguments name.
        Uri.Builder path = Uri.parse("/passes").buildUpon();
        Bundle args = getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                path.appendQueryParameter(key, args.getString(key));
            }
        }
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, path.build().toString(), null, CacheMode.NETWORK_ONLY,
                new ResponseCallbacks.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        passes.clear();
                        adapter.clear();
                        for (JsonElement pass : response.getAsJsonArray("result")) {
                            passes.add(pass.getAsJsonObject());
                            adapter.add(pass.getAsJsonObject().get("title").getAsString());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        StaticUtils.showShortToast(error.getMessage());
                    }
                }));
        return list;
    }

    private void openPass(JsonObject pass) {
        Gson gson = new Gson();
        Intent intent = new Intent(getActivity(), PassDetailActivity.class);
        intent.putExtra("passDetail", gson.fromJson(pass, PassDetail.class));
        intent.putExtra("paymentDetail", gson.fromJson(pass.get("paymentDetail"), PaymentDetail.class));
        intent.putExtra("subscriptionPlans", (ArrayList<SubscriptionPlan>) gson.fromJson(pass.get("subscriptionPlans"),
                new TypeToken<ArrayList<SubscriptionPlan>>() { }.getType()));
        // PassActivity hands a bought pass's result 500 further up.
        requireActivity().startActivityForResult(intent, 501);
    }
}
