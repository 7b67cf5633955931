package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the post-ride start screen (PostRideFragment); it is scoped to that fragment.
 */
public class PostRideInitialViewModel extends ViewModel {
}
