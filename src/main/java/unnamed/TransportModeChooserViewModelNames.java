package unnamed;

/**
 * Holds the class name of the view model used by the transport mode chooser.
 */
public final class TransportModeChooserViewModelNames {

  public static String getViewModelClassName() {
    // Given as a fully qualified string, so renaming that class will not update this value.
    return "co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel";
  }
}
