package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets (subscription plans, contact sync, ride category).
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
