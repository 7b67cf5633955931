package unnamed;

import co.soldario.application.MainApplication;

/**
 * Runs one initialization step against the application.
 */
public interface ApplicationInitializer {
  void initialize(MainApplication application);
}
