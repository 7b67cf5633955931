/*
 * Inflates the add-xpooler button layout with data binding and attaches the view model given at
 * construction. Each createView call inflates a new view with no parent and replaces the stored
 * binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

public class XpoolerButtonInflater {

    private LayoutInflater inflater;
    private ViewState viewModel;
    private ActionButtonBinding binding;

    public XpoolerButtonInflater(Context context, ViewState viewModel) {
        this.viewModel = viewModel;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must run after inflation sets binding; createView keeps that order.
     */
    private void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    public View createView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_xpooler_button_layout, null, false);
        bindViewModel();
        return binding.getRoot();
    }
}
