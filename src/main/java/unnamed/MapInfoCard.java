package unnamed;

import androidx.databinding.BaseObservable;

/**
 * Content of the info card under the US home map: title, subtitle, which parts show (close
 * button, ride row, icon) and how many rider markers were placed around the point.
 */
public class MapInfoCard extends BaseObservable {
    private String title;
    private String subtitle;
    private boolean showCloseButton;
    private boolean rideVisible;
    private boolean showIcon;
    private int markerIndex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyChange();
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        notifyChange();
    }

    public boolean isRideVisible() {
        return rideVisible;
    }

    public void setRideVisible(boolean rideVisible) {
        this.rideVisible = rideVisible;
        notifyChange();
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        notifyChange();
    }

    public void setMarkerIndex(int markerIndex) {
        this.markerIndex = markerIndex;
        notifyChange();
    }
}
