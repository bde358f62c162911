/*
 * Stand-in for the androidx.databinding runtime's DataBindingComponent (not served by any registry
 * here). The app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
