package unnamed;

/**
 * Told when the user taps the photo on the own-profile screen to add or change it.
 */
public interface AddPhotoListener {

    void onAddPhotoClicked();
}
