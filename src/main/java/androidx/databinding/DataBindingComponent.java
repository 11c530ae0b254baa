package androidx.databinding;

/**
 * The app's binding component: the app has no binding adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
