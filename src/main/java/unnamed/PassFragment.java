package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The ride passes screen's page; it receives the "data", "origin", "tripId" and
 * "ridePreferenceId" arguments of PassActivity.
 */
public class PassFragment extends Fragment {
}
