/*
 * Factory callback that produces a Handler2 from an integer argument.
 */
package unnamed;

public interface HandlerProvider {
    Handler2 create(int when);
}
