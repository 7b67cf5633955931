package unnamed;

/**
 * Hears the action picked in the ride etiquette / safety sheet (e.g. "SOS").
 */
public interface RideEtiquetteListener {
    void onItemSelected(String link);
}
