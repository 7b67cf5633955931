package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that FragmentCarpoolReportBinding binds (layout fragment_carpool_report).
 */
public abstract class BaseCarpoolReportBinding extends ViewDataBinding {
    public final FrameLayout frameCarpoolReport;
    public final View layoutProgress;

    protected BaseCarpoolReportBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout frameCarpoolReport,
            View layoutProgress) {
        super(bindingComponent, root, localFieldCount);
        this.frameCarpoolReport = frameCarpoolReport;
        this.layoutProgress = layoutProgress;
    }

    public static BaseCarpoolReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_carpool_report, root, attachToRoot);
    }

    public static BaseCarpoolReportBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_carpool_report, null, false);
    }

    public static BaseCarpoolReportBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
