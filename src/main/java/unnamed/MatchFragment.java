package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * The sMeet match cards inside the neighbour screen: SMeetMatchesFragment reporting to the
 * screen's MasterCallbacks, and telling its listeners when it comes on screen or leaves it.
 */
public class MatchFragment extends SMeetMatchesFragment implements MatchModeSource {
    private final List<MatchListener> matchListeners = new ArrayList<>();

    /** Hands the cards' map, tab and state requests to the hosting screen. */
    public void setCallbacks(MasterCallbacks callbacks) {
        setCardStack(new CardStackCallbacks() {
            @Override
            public void clearCards() {
                callbacks.clearMarkers();
            }

            @Override
            public void resetPosition() {
                callbacks.resetCamera();
            }

            @Override
            public void resetStack() {
                callbacks.fitMarkers();
            }

            @Override
            public void clearMarkers() {
                callbacks.clearMarkers();
            }

            @Override
            public String getFilter() {
                return callbacks.getCurrentTabTitle();
            }

            @Override
            public void setLoading(boolean isLoading) {
                callbacks.setLoading(isLoading);
            }

            @Override
            public void setEmptyState(boolean isEmpty) {
                callbacks.showActionButtons(isEmpty);
            }

            @Override
            public void addMarker(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor,
                    boolean clearOld) {
                callbacks.drawRadius(position, icon, radius, strokeColor, fillColor, clearOld);
            }

            @Override
            public void moveCameraTo(Location location) {
                callbacks.moveToLocation(location);
            }
        });
    }

    public void loadMatches(int offset, int pageSize) {
        fetchMatches(offset, pageSize);
    }

    /** Loads the matches afresh (the neighbour screen passes none). */
    public void updateMatches(List<SMeetMatchesResult> matches) {
        reloadMatches();
    }

    @Override
    public void addMatchModeListener(MatchListener listener) {
        matchListeners.add(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyMatchMode(true);
    }

    @Override
    public void onPause() {
        notifyMatchMode(false);
        super.onPause();
    }

    private void notifyMatchMode(boolean inMatchMode) {
        for (MatchListener listener : matchListeners) {
            listener.onMatchModeChanged(inMatchMode);
        }
    }
}
