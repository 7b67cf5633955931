/*
 * Contract exposing an optional Descriptor together with a required Origin.
 */
package unnamed

interface OriginDescriptor
{
    fun getDescriptor(): Descriptor?

    fun getOrigin(): Origin
}
