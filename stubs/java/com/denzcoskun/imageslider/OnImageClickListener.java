// Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, not served by Maven Central):
// told when a slide of an ImageSlider is selected or clicked.
package com.denzcoskun.imageslider;

import android.widget.ImageView;

/** Told of slide selection and clicks. */
public interface OnImageClickListener {
    void onImageSelected(int position, ImageView image);

    void onImageClicked(int position, ImageView image);
}
