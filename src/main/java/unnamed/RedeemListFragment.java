package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import co.soldario.redeem.redeemdetails.RedeemDetailsActivity;
import co.soldario.redeem.redeemlist.model.PaymentMode;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of ways to redeem the wallet balance, shown on the redeem list screen; a tap opens the
 * chosen mode's redeem form.
 */
public class RedeemListFragment extends Fragment {

    private final List<PaymentMode> modes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setListArgs(Bundle args) {
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(getActivity(), RedeemDetailsActivity.class).putExtra("paymentModes", modes.get(position))));
        WalletManager.getInstance().fetchRedeemModes(new ResponseCallbacks.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                List<PaymentMode> loaded = new Gson().fromJson(response.get("result"), new TypeToken<List<PaymentMode>>() { }.getType());
                modes.clear();
                modes.addAll(loaded);
                adapter.clear();
                for (PaymentMode mode : loaded) {
                    adapter.add(mode.getTitle());
                }
            }

            @Override
            public void onError(Exception error) {
                StaticUtils.showShortToast(error.getMessage());
            }
        });
        return list;
    }
}
