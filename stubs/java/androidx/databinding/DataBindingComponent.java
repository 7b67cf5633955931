/*
 * Stand-in for the app-generated androidx.databinding.DataBindingComponent (the data-binding
 * runtime is not served here). The project binds no instance adapters, so it has no members.
 */
package androidx.databinding;

/** Marker for the component handed to bindings when they are made. */
public interface DataBindingComponent {
}
