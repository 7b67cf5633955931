// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// a real androidx Fragment whose view is a plain empty FrameLayout; it hands its GoogleMap to the
// map-ready callbacks once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A fragment that holds a map. */
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GoogleMap created = map;
        view.post(() -> {
            if (map == created) {
                for (OnMapReadyCallback callback : new ArrayList<>(pending)) {
                    callback.onMapReady(created);
                }
                pending.clear();
                created.onLoaded();
            }
        });
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    /** Gives the map to the callback on the main thread, once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        View view = getView();
        if (map != null && view != null && pending.isEmpty()) {
            GoogleMap ready = map;
            view.post(() -> callback.onMapReady(ready));
        } else {
            pending.add(callback);
        }
    }
}
