// Stands in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime,
// not served here). The app declares no component-scoped binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
