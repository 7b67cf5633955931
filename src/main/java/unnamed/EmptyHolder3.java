/*
 * Declares no members and cannot be subclassed, so it holds no state.
 */
package unnamed;

public final class EmptyHolder3
{
}
