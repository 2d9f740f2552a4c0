/*
 * Stand-in for android.databinding.DataBindingComponent, which the data-binding build step normally
 * generates. The app declares no binding adapters that need a component, so it has no members.
 */
package android.databinding;

/**
 * Holds the instance binding adapters of a build; empty here.
 */
public interface DataBindingComponent {
}
