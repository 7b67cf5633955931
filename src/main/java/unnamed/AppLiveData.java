package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that the app's view models and repositories set and post to.
 */
public class AppLiveData<T> extends MutableLiveData<T> {
}
