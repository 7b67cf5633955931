package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the sMeet neighbour screen (fragment_neighbour_master): the views NeighbourMasterFragment reads.
 */
public abstract class NeighbourMasterBinding extends ViewDataBinding {
    public final FrameLayout matchesLayout;
    public final NeighbourActionButtonsBinding actionButtons;
    public final View mapOverlay;
    public final FloatingActionButton editFab;
    public final ImageView infoButton;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final FrameLayout preHomeLayout;
    public final FrameLayout masterLayout;

    protected NeighbourMasterBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout matchesLayout,
            NeighbourActionButtonsBinding actionButtons,
            View mapOverlay,
            FloatingActionButton editFab,
            ImageView infoButton,
            TabLayout tabLayout,
            Toolbar toolbar,
            FrameLayout preHomeLayout,
            FrameLayout masterLayout) {
        super(bindingComponent, root, localFieldCount);
        this.matchesLayout = matchesLayout;
        this.actionButtons = actionButtons;
        this.mapOverlay = mapOverlay;
        this.editFab = editFab;
        this.infoButton = infoButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.preHomeLayout = preHomeLayout;
        this.masterLayout = masterLayout;
    }

}
