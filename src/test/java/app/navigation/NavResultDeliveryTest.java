/*
 * Stores a request code and a NavResult in a SavedStateHandle under the keys consumeResult reads,
 * then passes a list of handlers. The handlers are tried in order, and the first to return true
 * takes the result, after which both keys are removed. If every handler declines, both keys stay
 * for a later call.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.lifecycle.ResultHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavResultDeliveryTest {
    @Test
    public void theFirstHandlerThatAcceptsTakesTheResultAndItIsCleared() {
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("Navigation.reqCode", 7);
        handle.set("Navigation.result", new NavResult(-1, new Bundle()));
        List<String> calls = new ArrayList<>();
        List<ResultHandler> handlers = new ArrayList<>();
        // Handlers after the accepting one are not called, so the recorded calls stop at b with
        // result code -1 and c does not appear.
        handlers.add((requestCode, resultCode, data) -> { calls.add("a" + requestCode); return false; });
        handlers.add((requestCode, resultCode, data) -> { calls.add("b" + resultCode); return true; });
        handlers.add((requestCode, resultCode, data) -> { calls.add("c"); return true; });

        NavResultHelper.consumeResult(handle, handlers);

        assertEquals(List.of("a7", "b-1"), calls);
        assertFalse(handle.contains("Navigation.reqCode"));
        assertNull(handle.get("Navigation.result"));
    }

    @Test
    public void aResultNobodyAcceptsStaysForTheNextAttempt() {
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("Navigation.reqCode", 3);
        // A stored result may carry a null data bundle.
        handle.set("Navigation.result", new NavResult(0, null));
        List<ResultHandler> handlers = new ArrayList<>();
        handlers.add((requestCode, resultCode, data) -> false);

        NavResultHelper.consumeResult(handle, handlers);

        assertTrue(handle.contains("Navigation.reqCode"));
        assertTrue(handle.contains("Navigation.result"));
    }
}
