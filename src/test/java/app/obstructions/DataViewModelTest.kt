/*
 * Subclasses DataViewModel with a flow that counts its fetches, emits the input tagged with that
 * count and then throws while offline. The model is given a connectivity observer that does
 * nothing. Each step idles the main looper before reading publicResultData.
 */
package app.obstructions

import android.os.Looper
import app.connectivity.ConnectivityCallback
import app.connectivity.ConnectivityConfig
import app.connectivity.ConnectivityObserver
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A data screen's model: it loads its input once, keeps the last data with an error, and loads
 * again when the network comes back or a redownload is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class DataViewModelTest {
    /**
     * Listeners are only added and removed; getConnectivityState throws, so a passing test shows
     * the model does not ask for it here.
     */
    private val network = object : ConnectivityObserver {
        override fun getConnectivityState(): ConnectivityConfig = throw UnsupportedOperationException()
        override fun addListener(listener: ConnectivityCallback) {}
        override fun removeListener(listener: ConnectivityCallback) {}
    }

    @Test
    fun anErrorKeepsTheDataAndTheNetworksReturnLoadsAgainOnlyThen() {
        var fetches = 0
        var offline = true
        val model = object : DataViewModel<String, String>(network) {
            override fun getDataSource(input: String): Flow<String> = flow {
                fetches++
                emit("$input#$fetches")
                if (offline) throw IOException("offline")
            }
        }
        model.input = "playlist"
        model.load("playlist")
        shadowOf(Looper.getMainLooper()).idle()
        // The emitted value and the IOException thrown after it are kept together in one result.
        assertEquals("playlist#1", model.publicResultData.value!!.data)
        assertTrue(model.publicResultData.value!!.error is IOException)

        offline = false
        // retryAction is called directly; because the last load failed, it fetches again, and this
        // time the result has no error.
        model.retryAction.onNetworkAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataResult<String>("playlist#2"), model.publicResultData.value)

        // With the last result clean, another network event does not fetch, so the count stays 2;
        // load with true forces a third fetch.
        model.retryAction.onNetworkAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fetches)
        model.load("playlist", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("playlist#3", model.publicResultData.value!!.data)
        assertNull(model.publicResultData.value!!.error)
    }
}
