/*
 * Contract for an object that is handed an SMeetMasterActivity through bindTo.
 */
package unnamed;

import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;

public interface MasterActivityBinder {
    void bindTo(SMeetMasterActivity masterActivity);
}
