/*
 * Walks one holder from the shared factory through show, pause, resume and hide, checking the
 * state each transitionTo request produces.
 */
package display.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

public class DisplayStateHolderTest {

    @Test
    public void aHolderStartsHiddenAndFollowsShowPauseResumeHide() {
        DisplayStateHolder holder = (DisplayStateHolder) SharedFactories.stateHolderFactory.get();
        assertFalse(holder.isDisplaying());
        // Pausing a holder that is still hidden leaves it HIDE instead of entering PAUSE.
        assertEquals(ContainerDisplayStates.HIDE, holder.transitionTo(ContainerDisplayStates.PAUSE));
        // Asking for SHOW lands in DISPLAYING, so the requested and resulting states differ.
        assertEquals(ContainerDisplayStates.DISPLAYING, holder.transitionTo(ContainerDisplayStates.SHOW));
        assertTrue(holder.isDisplaying());
        assertEquals(ContainerDisplayStates.PAUSE, holder.transitionTo(ContainerDisplayStates.PAUSE));
        // RESUME from PAUSE returns to DISPLAYING.
        assertEquals(ContainerDisplayStates.DISPLAYING, holder.transitionTo(ContainerDisplayStates.RESUME));
        assertEquals(ContainerDisplayStates.HIDE, holder.transitionTo(ContainerDisplayStates.HIDE));
    }
}
