/*
 * Declares a member-injection method that supplies dependencies to WorkEmailActivity.
 */
package unnamed;

import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

public interface WorkEmailActivityInjector {
  void inject(WorkEmailActivity ac);
}
