package unnamed;

/**
 * Told which payment app the user picked in an app chooser.
 */
public interface UpiChooserListener {
    void onAppSelected(UpiApp app);
}
