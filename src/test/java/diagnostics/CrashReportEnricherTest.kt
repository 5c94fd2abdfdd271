/*
 * Checks how the crash report enricher handles an ANR event when its host supplies no component:
 * it keeps the event, flags the ANR on the host, drops errors that have no stack frames, and tags
 * the event with the device's country.
 */
package diagnostics

import com.bugsnag.android.Error
import com.bugsnag.android.Event
import com.bugsnag.android.b1_2
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CrashReportEnricherTest {
    @Test
    fun anAnrWithoutComponentIsMarkedTaggedAndLosesItsEmptyStackErrors() {
        val host = ComponentHost { null }
        val anr = Error("ANR", listOf(b1_2()))
        val empty = Error("IllegalStateException", emptyList())
        val event = Event(listOf(anr, empty), true)

        assertTrue(CrashReportEnricher(host).onError(event))

        assertTrue(host.anrDetected.get())
        // The error with an empty stack trace is removed, and only the ANR is left.
        assertEquals(listOf(anr), event.errors)
        assertEquals(Locale.getDefault().country, event.getMetadata("O7", "countryCode"))
        // With no component there is no app store id, so that metadata entry is absent.
        assertNull(event.getMetadata("O7", "appStoreId"))
    }
}
