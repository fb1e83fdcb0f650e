// Stand-in for the data binding runtime (androidx.databinding), which the registries here do not
// serve: the component that bindings are handed. The app uses none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
