package unnamed;

import android.view.View;

/**
 * Click callback of the bindings: hands a click to its binding with the id of the listener that
 * got it.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /** The binding that takes the clicks. */
    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
