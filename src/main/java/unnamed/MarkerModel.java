package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * What MapFragment needs to draw one marker: position, icon, title, rotation, optional scaled
 * size and the colour of its distance label. Built with MarkerModel.Builder.
 */
public class MarkerModel {
    private final LatLng position;
    private final int iconRes;
    private final String title;
    private final double rotation;
    private final int width;
    private final int height;
    private final boolean scaled;
    private final int distanceColor;

    private MarkerModel(Builder builder) {
        position = builder.position;
        iconRes = builder.iconRes;
        title = builder.title;
        rotation = builder.rotation;
        width = builder.width;
        height = builder.height;
        scaled = builder.scaled;
        distanceColor = builder.distanceColor;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public double getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isScaled() {
        return scaled;
    }

    public int getDistanceColor() {
        return distanceColor;
    }

    /** Builder of a marker model at a position. */
    public static class Builder {
        private final LatLng position;
        private int iconRes;
        private String title;
        private double rotation;
        private int width;
        private int height;
        private boolean scaled;
        private int distanceColor;

        public Builder(LatLng position) {
            this.position = position;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder rotation(double rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder scaled(boolean scaled) {
            this.scaled = scaled;
            return this;
        }

        public Builder distanceColor(int distanceColor) {
            this.distanceColor = distanceColor;
            return this;
        }

        public MarkerModel build() {
            return new MarkerModel(this);
        }
    }
}
