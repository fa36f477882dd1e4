package androidx.databinding;

/**
 * What the data-binding generator writes for an app whose binding adapters are all static: an
 * empty component. The runtime's DataBinderMapper names it.
 */
public interface DataBindingComponent {
}
