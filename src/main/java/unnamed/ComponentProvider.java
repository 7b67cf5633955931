/*
 * Contract for any object that can hand out a RideDomainModel component.
 */
package unnamed;

public interface ComponentProvider {
    RideDomainModel getComponent();
}
