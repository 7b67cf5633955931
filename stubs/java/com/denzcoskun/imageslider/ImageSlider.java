// Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, not served by Maven Central):
// a RelativeLayout that keeps its slides and click listener and shows the first slide's picture,
// loaded with Glide as the app loads its other pictures.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** A view that pages through image slides. */
public class ImageSlider extends RelativeLayout {
    private final ImageView image = new ImageView(getContext());
    /** The slides; adding the first one shows its picture. */
    private final List<SlideModel> imagesViews = new ArrayList<SlideModel>() {
        @Override
        public boolean add(SlideModel slide) {
            super.add(slide);
            if (size() == 1) {
                Glide.with(getContext()).load(slide.getImageUrl()).into(image);
            }
            return true;
        }
    };
    private OnImageClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The slides shown. */
    public List<SlideModel> getImagesViews() {
        return imagesViews;
    }

    public void setItemClickListener(OnImageClickListener listener) {
        itemClickListener = listener;
    }
}
