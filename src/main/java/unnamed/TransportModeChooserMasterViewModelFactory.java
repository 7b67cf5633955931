package unnamed;

import android.app.Application;

import co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel;

/**
 * Creates the TransportModeChooserMasterViewModel with its application; ComponentFactory then
 * hands it to the injector for its repositories.
 */
public final class TransportModeChooserMasterViewModelFactory {
    private TransportModeChooserMasterViewModelFactory() {}

    public static TransportModeChooserMasterViewModel newInstance(Application application) {
        return new TransportModeChooserMasterViewModel(application);
    }
}
