// Stand-in for the androidx.databinding runtime, which Maven Central does not serve.
package androidx.databinding;

/**
 * The binding adapters a layout may use. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
