package android.databinding;

/**
 * The data-binding compiler (not run here) would generate this per app. The app has no instance
 * binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
