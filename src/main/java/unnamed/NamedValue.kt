/*
 * A value node carrying only a fixed name string.
 */
package unnamed

public class NamedValue(
    public val name: String
) : ValueNode()
