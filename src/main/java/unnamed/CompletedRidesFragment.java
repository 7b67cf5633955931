package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The "Completed" tab of the my-rides pager; shows no list of its own.
 */
public class CompletedRidesFragment extends Fragment {
}
