package unnamed;

/**
 * Base class for the app's view models; it adds no members.
 */
public class BaseViewModel extends androidx.lifecycle.ViewModel {

}
