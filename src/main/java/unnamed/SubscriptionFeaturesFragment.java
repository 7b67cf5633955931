/*
 * Shows subscription features in a RecyclerView bound through data binding. onCreateView inflates
 * the binding, then onViewCreated reads the list back from the arguments and sets the adapter, so
 * setupFeatureList must run only after the binding exists. The three lifecycle methods are timed
 * with Firebase Performance, both by annotation and by a trace started and stopped by hand.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of subscription features. The argument constructor keeps them in the arguments,
 * which the fragment manager hands back to a fragment it recreates through the empty constructor.
 */
public class SubscriptionFeaturesFragment extends BaseFragment3 {

    /**
     * Set in onCreateView and read by bindRecyclerView.
     */
    private ListScreenBinding3 binding;

    private RecyclerView recyclerView;

    private SubscriptionFeatureAdapter adapter;

    private List<SubscriptionFeature> features;

    public SubscriptionFeaturesFragment() {
        // Required empty public constructor
    }

    public SubscriptionFeaturesFragment(List<SubscriptionFeature> features) {
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList because the List interface is not Serializable
        // while ArrayList is; a null list is stored as null.
        arguments.putSerializable("features", features != null ? new ArrayList<>(features) : null);
        setArguments(arguments);
    }

    @SuppressWarnings("unchecked")
    private void initAdapter() {
        // With no arguments or no stored list, features is null and the adapter gets null.
        features = getArguments() != null ? (List<SubscriptionFeature>) getArguments().getSerializable("features") : null;
        adapter = new SubscriptionFeatureAdapter(features);
    }

    private void bindRecyclerView() {
        recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
    }

    public void setupFeatureList() {
        initAdapter();
        bindRecyclerView();
    }

    @AddTrace(name = "Sub_Feature_onCreate")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hand-made trace spans only super.onCreate, since it stops right after.
        Trace myTrace = FirebasePerformance.startTrace("Sub_Feature_onCreate");
        super.onCreate(savedInstanceState);
        myTrace.stop();
    }

    @AddTrace(name = "Sub_Feature_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("Sub_Feature_onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_features, container, false);
        View view = binding.getRoot();
        myTrace.stop();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @AddTrace(name = "Sub_Feature_onViewCreated")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("Sub_Feature_onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view and binding are ready; the trace covers the list setup.
        setupFeatureList();
        myTrace.stop();
    }

}
