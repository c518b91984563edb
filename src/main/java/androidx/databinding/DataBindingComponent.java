package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for each app. No binding
 * adapter of this app is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
