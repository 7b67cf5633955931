package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the plain screens' fragments: keeps the host activity at hand from attach on, under
 * the names the subclasses read, and wires a toolbar back button.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected Context context;
    protected FragmentActivity mActivity;
    protected FragmentActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
        mActivity = activity;
        hostActivity = activity;
    }

    /** A tap on the given view goes back as the system back key would. */
    protected void setupBackButton(View backButton) {
        backButton.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }
}
