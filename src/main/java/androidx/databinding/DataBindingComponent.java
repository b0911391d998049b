package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * members; generated bindings pass it through to ViewDataBinding.
 */
public interface DataBindingComponent {
}
