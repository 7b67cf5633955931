package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of a family of the app's fragments: keeps the host activity at hand from attach on.
 */
public class BaseFragment4 extends Fragment {

    protected FragmentActivity activity;
    protected Context context;
    protected FragmentActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
        hostActivity = activity;
    }
}
