/*
 * Loads data by collecting the Flow from getDataSource in viewModelScope and publishes each
 * emission, the loading state and any failure as a DataResult through LiveData. A load is skipped
 * while a result without error exists unless redownload is set. retryAction calls load again when
 * the network monitor reports the network is available.
 */
package app.obstructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel that supports handling of loading, error, and display of data.
 * Override [getDataSource] to specify data acquisition mechanism.
 * Set [input] and call [load] to initiate data fetching.
 */
abstract class DataViewModel<INPUT : Any, DATA>(
    val networkMonitor: ConnectivityObserver,
) : ViewModel() {

    abstract fun getDataSource(input: INPUT): Flow<DATA>

    var input: INPUT? = null

    val resultData = MutableLiveData<DataResult<DATA>>()
    val publicResultData: LiveData<DataResult<DATA>> = resultData


    val retryAction = RetryAction(this)

    fun load(input: INPUT, redownload: Boolean = false) {
        val currentResult = resultData.value
        // An in-progress result has no error either, so a second call during loading also returns
        // early. After a failure, the call proceeds.
        if (currentResult != null && currentResult.error == null && !redownload) {
            return
        }

        resultData.value = DataResult(isLoading = true)

        viewModelScope.launch {
            try {
                getDataSource(input)
                    .collect { data ->
                        resultData.value = DataResult(data = data)
                    }
            } catch (err: Throwable) {
                // Each emission replaces the value, so a failure after emissions keeps the last
                // data and attaches the error.
                resultData.value = resultData.value
                    ?.copy(error = err, isLoading = false)
                    ?: DataResult(error = err)
            }
        }
    }

}
