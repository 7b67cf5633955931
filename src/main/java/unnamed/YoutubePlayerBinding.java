/*
 * Binds a layout holding one YouTube player view and no binding variables. The constructor maps
 * the root and the player view by id into a two-slot array and hands the player to YouTubeBinding,
 * while dirtyFlags marks pending work that executeBindings only clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerBinding extends YouTubeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a fresh binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player view takes slot 1 and the root takes slot 0, which is why mapBindings is
        // called with 2.
        sViewsWithIds.put(R.id.youtube_player_view, 1);
    }

    public YoutubePlayerBinding(
        @NonNull final DataBindingComponent bindingComponent,
        @NonNull final View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private YoutubePlayerBinding(
		@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
		Object[] bindings
	) {
        // Slot 1 is cast to the player view for YouTubeBinding, and slot 0 becomes rootLayout
        // below.
        super(bindingComponent, root, 0, (YouTubePlayerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag ties this binding to root and invalidateAll
        // queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
