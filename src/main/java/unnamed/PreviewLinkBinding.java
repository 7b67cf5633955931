package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that PreviewLinkBindingImpl binds (layout activity_preview_link).
 */
public abstract class PreviewLinkBinding extends ViewDataBinding {
    public final View fakeShadowView;
    public final FrameLayout previewLinkContainer;
    public final View previewLinkToolbar;
    /** The toolbar as the screen reads it: the same view as previewLinkToolbar. */
    public final View toolbar;
    /** The screen's loader, inside the layout's root. */
    public final View progressBar;

    protected PreviewLinkBinding(Object bindingComponent, View root, int localFieldCount,
            View fakeShadowView,
            FrameLayout previewLinkContainer,
            View previewLinkToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fakeShadowView = fakeShadowView;
        this.previewLinkContainer = previewLinkContainer;
        this.previewLinkToolbar = previewLinkToolbar;
        this.toolbar = previewLinkToolbar;
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static PreviewLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_preview_link, root, attachToRoot);
    }

    public static PreviewLinkBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_preview_link, null, false);
    }

    public static PreviewLinkBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
