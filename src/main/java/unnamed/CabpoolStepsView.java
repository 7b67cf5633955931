/*
 * Inflates the cab-pool steps layout through data binding and returns its root view, with the
 * inflater taken from the given context in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

public class CabpoolStepsView {
    private ImageViewsBinding binding;
    private LayoutInflater inflater;
    private Context context;

    public CabpoolStepsView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView() {
        // A null parent and false keep the new view unattached; each call inflates afresh and
        // replaces the stored binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_cabpool_steps, null, false);
        return binding.getRoot();
    }
}
