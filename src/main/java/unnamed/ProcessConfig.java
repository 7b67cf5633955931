/*
 * Exposes read-only configuration: a mode, a source, an enabled flag, five string lists and a list
 * of rules.
 */
package unnamed;

import java.util.List;

public interface ProcessConfig {

    ProfileConfig getMode();

    LiveDataHolder getSource();

    boolean isEnabled();

    List<String> getNames();

    List<String> getPaths();

    List<String> getTags();

    List<String> getIncludes();

    List<String> getExcludes();

    List<RideDetails> getRules();
}
