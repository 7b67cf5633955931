package unnamed;

import co.soldario.application.MainApplication;

/**
 * Injects the application once its graph is built (see ComponentApplication.inject()).
 */
public interface ApplicationInitializer {
  void initialize(MainApplication application);
}
