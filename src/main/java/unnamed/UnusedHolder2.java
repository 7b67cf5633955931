package unnamed;

/**
 * An empty final class with no members beyond its implicit constructor.
 */
public final class UnusedHolder2
{
}
