// Stand-in for the data-binding runtime's DataBindingComponent (the runtime library is not served).
// The generated bindings take it as a type only; this project declares no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
