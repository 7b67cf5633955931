/*
 * Generic PollSource whose poll returns a value of type T.
 */
package unnamed;

public
interface Pollable<T> extends PollSource<T> {
  @Override
  T poll();
}
