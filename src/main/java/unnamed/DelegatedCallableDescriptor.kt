/*
 * Adapts a VisibilityDelegate to Visibility2, taking its identifier from the delegate's name and
 * normalizing through the delegate.
 */
package unnamed

abstract class DelegatedCallableDescriptor(private val delegate: VisibilityDelegate) : Visibility2() {
    override fun getDelegate() = delegate

    override fun getIdentifier() =
        getDelegate().getName()

    override fun normalizedVisibility() =
        getDelegate().normalize().toDescriptorVisibility()
}
