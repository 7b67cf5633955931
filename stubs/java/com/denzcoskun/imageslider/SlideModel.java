// Stand-in for ImageSlideshow (com.github.denzcoskun:ImageSlideshow, not served by Maven Central):
// one slide of an ImageSlider.
package com.denzcoskun.imageslider;

/** A slide: its image URL and texts. */
public class SlideModel {
    private final String imageUrl;
    private final String title;
    private final String description;

    public SlideModel(String imageUrl, String title, String description) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
