// Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, not served by Maven Central):
// a plain RelativeLayout that keeps its slides and click listener. The app gives it no slides, so
// it shows none.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** A view that pages through image slides. */
public class ImageSlider extends RelativeLayout {
    private final List<SlideModel> imagesViews = new ArrayList<>();
    private OnImageClickListener itemClickListener;

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The slides shown. */
    public List<SlideModel> getImagesViews() {
        return imagesViews;
    }

    public void setItemClickListener(OnImageClickListener listener) {
        itemClickListener = listener;
    }
}
