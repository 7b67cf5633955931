/*
 * An abstract collection base that only subclasses can construct, and that leaves size for them to
 * supply.
 */
package unnamed

import java.util.AbstractCollection

abstract class SizedCollection<E> protected constructor() : AbstractCollection<E>()
{

    abstract override val size: Int
}
