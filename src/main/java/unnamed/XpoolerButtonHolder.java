/*
 * Inflates a data-bound button layout with the LayoutInflater taken from the given Context, then
 * binds the ViewState passed at construction. Each createView call inflates a fresh view and
 * replaces the held binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

public class XpoolerButtonHolder {

    private AddedRemoveXpoolerButtonLayoutBinding binding;
    private LayoutInflater inflater;
    private ViewState viewState;

    public XpoolerButtonHolder(Context context, ViewState viewState) {
        this.viewState = viewState;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void bindButton() {
        binding.setViewState(viewState);
    }

    public View createView() {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a parent.
        binding = DataBindingUtil.inflate(inflater, R.layout.added_remove_xpooler_button_layout, null, false);
        bindButton();
        return binding.getRoot();
    }
}
