package unnamed;

/**
 * Base class for the app's view models; they are built with the application, as the default
 * view-model factory builds an AndroidViewModel.
 */
public class BaseViewModel extends androidx.lifecycle.AndroidViewModel {

    public BaseViewModel(android.app.Application application) {
        super(application);
    }
}
