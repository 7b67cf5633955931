/*
 * Abstract data-binding holder for a layout with one player view. A concrete subclass supplies the
 * view, and the constructor passes the binding component, root and observable-field count to
 * ViewDataBinding before storing it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YouTubeBinding extends ViewDataBinding {

    public final YouTubePlayerView youtubePlayer;

    protected
    YouTubeBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            YouTubePlayerView youtubePlayer
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.youtubePlayer = youtubePlayer;
    }
}
