package unnamed;

import android.view.View;

/**
 * Click listener that a data binding sets on a view of its layout: hands the click back to the
 * binding together with the id the binding gave that view.
 */
public class ClickHandler implements View.OnClickListener {

    /** Receives the clicks of the views a binding set ClickHandlers on. */
    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    private final ClickListener listener;
    private final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
