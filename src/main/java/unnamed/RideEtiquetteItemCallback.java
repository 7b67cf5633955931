package unnamed;

/**
 * Tap on a ride etiquette / safety item's action, with the action it names.
 */
public interface RideEtiquetteItemCallback {
    void onItemClicked(String link);
}
