/*
 * An empty ViewModel subclass that adds no state or behaviour.
 */
package unnamed;

public class AppViewModel extends androidx.lifecycle.ViewModel {
}
