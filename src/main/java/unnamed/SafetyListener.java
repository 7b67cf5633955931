package unnamed;

/**
 * Hears the home screen's ride safety and ride etiquette buttons; isHome tells whether the tap
 * came from the home screen.
 */
public interface SafetyListener {

    void onSafetyClicked(boolean isHome);

    void onEtiquetteClicked(boolean isHome);
}
