// Stand-in for the androidx.databinding runtime, which Maven Central does not serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

/**
 * Base class of the data binding classes in com.normevan.app.databinding. The real library finds a
 * layout's binding class through a generated mapper; here it is found by name: layout
 * fragment_main_container gives FragmentMainContainerBindingImpl in the "databinding" package
 * under the layout's resource package.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View root;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Marks the root view as bound by this binding.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs the pending bindings on the main thread's next turn. Requests made before that run are
     * merged into it.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    /**
     * Inflates layoutId and binds it. When attached, the binding's root is the last child added
     * to the parent, the one just inflated.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) bind(bindingComponent, view, layoutId);
        return binding;
    }

    /**
     * Creates the binding class for layoutId over an already inflated view.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        String layoutName = view.getResources().getResourceEntryName(layoutId);
        String packageName = view.getResources().getResourcePackageName(layoutId);
        StringBuilder className = new StringBuilder(packageName).append(".databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        className.append("BindingImpl");
        try {
            return (ViewDataBinding) Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance((DataBindingComponent) bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No data binding for layout " + layoutName, e);
        }
    }

    /**
     * Walks the view tree under root and returns numBindings slots: slot 0 holds root, and every
     * view whose id is a key of viewsWithIds goes to the slot it maps to. Included layouts are
     * not supported, so includes must be null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /**
     * Layouts included with <include> that have their own binding. None exists in this app.
     */
    protected static class IncludedLayouts {
    }
}
