package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.R;

/**
 * The safe-commute tips shown by CovidCommuteTipsActivity: one row per tip.
 */
public class CovidCommuteTipsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ListView tips = new ListView(inflater.getContext());
        tips.setId(R.id.covid_commute_tips);
        tips.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.covid_commute_tips)));
        return tips;
    }
}
