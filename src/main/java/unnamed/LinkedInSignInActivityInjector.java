package unnamed;

import co.soldario.linkedinconnect.view.ui.LinkedInSignInActivity;

/**
 * Member-injection entry point of the graph for LinkedInSignInActivity; its Hilt base calls it once the
 * context is available.
 */
public interface LinkedInSignInActivityInjector {
    void injectLinkedInSignInActivity(LinkedInSignInActivity linkedInSignInActivity);
}
