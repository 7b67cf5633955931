/*
 * Configuration contract giving ride context, validity, rules, parameters and a template, plus a
 * Config for given Settings.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Config extends BaseConfig {
  Config withSettings(Settings settings);

  RideContext getRideContext();

  boolean isValid();

  Collection<Rule> getRules();

  List<Parameter> getParameters();

  Template getTemplate();
}
