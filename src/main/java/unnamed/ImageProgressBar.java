package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The spinner over a photo slot while its image uploads or loads.
 */
public class ImageProgressBar extends ProgressBar {

    public ImageProgressBar(Context context) {
        super(context);
    }

    public ImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        setVisibility(View.GONE);
    }

    public void setProgressVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
