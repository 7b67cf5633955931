/*
 * Interface combining Lifecycle and VisibilityAware with queries for a declaration's internal,
 * hidden and external flags and its container.
 */
package unnamed;

public interface ClassifierDescriptorInfo extends Lifecycle, VisibilityAware {
    boolean isDeclaredInternally();

    @Override
    Visibility2 getVisibility();

    boolean isHidden();

    boolean isExternal();

    DeclarationContainer getContainer();
}
