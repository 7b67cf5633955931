/*
 * Base matcher that passes each matches call unchanged to the TargetMatcher given at construction.
 */
package unnamed;

abstract class DelegatingMatcher implements TargetMatcher {

  private TargetMatcher delegate;

  DelegatingMatcher(TargetMatcher matcher) {
    this.delegate = matcher;
  }

  @Override
  public boolean matches(MatchTarget matcher) {
    return delegate.matches(matcher);
  }
}
