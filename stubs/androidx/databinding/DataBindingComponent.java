// Stand-in for the androidx data binding runtime, which no registry here serves: the component
// handed to every binding. The app's bindings use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
