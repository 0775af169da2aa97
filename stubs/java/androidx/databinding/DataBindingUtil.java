// Stand-in for the androidx.databinding runtime, which Maven Central does not serve.
package androidx.databinding;

/**
 * Process-wide data binding settings.
 */
public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /**
     * No default component can be set in this stand-in, so there is none.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
