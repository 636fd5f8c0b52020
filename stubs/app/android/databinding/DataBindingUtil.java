// Stand-in for the data-binding runtime's DataBindingUtil (the runtime library is not served):
// inflates a layout and asks the project's DataBinderMapperImpl for the binding of its root.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataBindingUtil {

    /** The app's mapper, found by name as the runtime finds the generated mapper of each module. */
    private static final String MAPPER_CLASS = "android.databinding.DataBinderMapperImpl";

    private static Object mapper;

    private DataBindingUtil() {
    }

    /**
     * Inflates the layout and binds its root. When the layout is attached to the parent, the root
     * is the child the inflation added; a layout adding several roots gets the array form.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(view, View.class, layoutId);
        }
        final int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(parent.getChildAt(parent.getChildCount() - 1), View.class, layoutId);
        }
        final View[] children = new View[added];
        for (int i = 0; i < added; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return bind(children, View[].class, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Object root, Class<?> rootType, int layoutId) {
        try {
            Object mapper = getMapper();
            Method getDataBinder = mapper.getClass().getMethod("getDataBinder", DataBindingComponent.class, rootType, int.class);
            getDataBinder.setAccessible(true);
            return (T) getDataBinder.invoke(mapper, null, root, layoutId);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binder mapper", e);
        }
    }

    private static synchronized Object getMapper() throws ReflectiveOperationException {
        if (mapper == null) {
            java.lang.reflect.Constructor<?> constructor = Class.forName(MAPPER_CLASS).getDeclaredConstructor();
            constructor.setAccessible(true);
            mapper = constructor.newInstance();
        }
        return mapper;
    }
}
