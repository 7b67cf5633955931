/*
 * Bottom sheet listing UPI apps to choose from. The caller's list, title and listener are kept in
 * fields and applied once the view exists. onCreateView inflates the layout and sets the title,
 * then onViewCreated builds the adapter and gives it the list and listener. The transparent,
 * title-less style is set in onCreate, before any view is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import co.soldario.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class UpiChooserSheet extends BottomSheetDialogFragment {

    private FragmentAppChooserBinding binding;
    private AppChooserAdapter adapter;
    private List<UpiApp> appList;
    private String chooserTitle;
    private UpiChooserListener listener;

    /** Used by the system to recreate the sheet; the rebuilt sheet lists no apps. */
    public UpiChooserSheet() {
    }

    public UpiChooserSheet(List<UpiApp> origin,String title,UpiChooserListener listener){
        this.appList = origin;
        this.chooserTitle = title;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog and its view are created, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.TransperentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding has to exist before onViewCreated, because setupRecycler reaches the
        // RecyclerView through it.
        binding = (FragmentAppChooserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_app_chooser,container,false);
        binding.setTitle(this.chooserTitle);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new AppChooserAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A fresh adapter is built for each view creation and receives the same stored list and
        // listener.
        adapter.setItems(this.appList);
        adapter.setListener(this.listener);
    }

}
