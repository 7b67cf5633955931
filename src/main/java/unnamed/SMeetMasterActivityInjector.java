package unnamed;

import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;

/**
 * Member-injection entry point of the graph for SMeetMasterActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SMeetMasterActivityInjector {
    void injectSMeetMasterActivity(SMeetMasterActivity sMeetMasterActivity);
}
