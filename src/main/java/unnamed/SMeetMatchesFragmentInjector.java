package unnamed;

/**
 * Member-injection entry point of the graph for SMeetMatchesFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface SMeetMatchesFragmentInjector {
    void injectSMeetMatchesFragment(SMeetMatchesFragment sMeetMatchesFragment);
}
