/*
 * Checks that getComponent finds a component only under the exact id it was registered with, and
 * returns null before any map is set. It also checks that dispatch returns without throwing for a
 * list mixing a null entry with named actions, and for a null list.
 */
package actions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.adsdk.ugeno.ln.z.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void componentsAreFoundByIdAndActionsWithUnknownNamesOrNoEntryAreSkipped() {
        ActionDispatcher dispatcher = new ActionDispatcher();
        assertNull(dispatcher.getComponent("button"));
        c component = new c(null);
        dispatcher.components = new HashMap();
        dispatcher.components.put("button", component);
        assertSame(component, dispatcher.getComponent("button"));
        assertNull(dispatcher.getComponent(""));
        assertNull(dispatcher.getComponent("missing"));

        Action unknown = new Action();
        unknown.name = "open";
        Action update = new Action();
        update.name = "update";
        Action emit = new Action();
        emit.name = "emit";
        // Neither dispatch call has an assertion; the test fails only if one of them throws.
        dispatcher.dispatch("click", new ArrayList(Arrays.asList(null, unknown, update, emit)));
        dispatcher.dispatch("click", null);
    }
}
