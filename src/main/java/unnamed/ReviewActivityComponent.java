package unnamed;

import co.soldario.activity.ReviewActivity;

/**
 * Member-injection entry point of the graph for ReviewActivity; its Hilt base calls it once the
 * context is available.
 */
public interface ReviewActivityComponent {
    void injectReviewActivity(ReviewActivity reviewActivity);
}
