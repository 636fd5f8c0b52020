/*
 * Checks that the data binding mapper refuses a root whose tag names another layout with an
 * IllegalArgumentException naming that tag, refuses a root with no tag with a different
 * RuntimeException, and returns null for a layout it does not list.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import cn.nordalix.keyprocedure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void rootWithoutTheLayoutsTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater.inflate(R.layout.keyprocedure_activity_request_check_scope, null);
        // The tag of a different layout, so the mapper must not bind this root as that one.
        root.setTag("layout/keyprocedure_view_task_info_0");
        try {
            mapper.getDataBinder(null, root, R.layout.keyprocedure_activity_request_check_scope);
            fail("another layout's tag was accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("layout/keyprocedure_view_task_info_0"));
        }
        // The same root is reused with its tag cleared.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.keyprocedure_activity_request_check_scope);
            fail("a root without a tag was accepted");
        } catch (IllegalArgumentException unexpected) {
            fail("a missing tag is told apart from a wrong one");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A layout the mapper does not list has no binding.
        assertNull(mapper.getDataBinder(null, root, R.layout.widget_loading_dialog));
    }
}
