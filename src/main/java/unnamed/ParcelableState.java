package unnamed;

import android.os.Parcelable;

/***********************************************************************************************
 * Provides interface to support Parcelable object state management.
 *
 */
public interface ParcelableState {
    /**
     * Restores the state from the given parcelable.
     *
     * @param savedInstanceState The saved state.
     */
    void restoreState(Parcelable savedInstanceState);

    /**
     * Returns the state to be saved.
     *
     * @return the saved parcelable object.
     */
    Parcelable saveState();
}
