package unnamed;

public class IndicatorState {
    public float progress;
    public String indicatorText;
    public boolean isMin;
    public boolean isMax;
    @Override
    public String toString() {
        // The progress field is not included in this text.
        return "indicatorText: " + indicatorText + " " +
                ",isMin: " + isMin + " " + ",isMax: " + isMax;
    }
}
