package app.obstructions

import app.connectivity.ConnectivityCallback

/**
 * Reloads the data of [viewModel] for its current input once the network is available again.
 */
class RetryAction<INPUT : Any>(
    private val viewModel: DataViewModel<INPUT, *>,
) : ConnectivityCallback {

    override fun onNetworkAvailable() {
        // Fails fast with IllegalArgumentException if the network returns before any input was
        // set.
        val input = requireNotNull(viewModel.input) { "input should be available at this point" }
        viewModel.load(input, false)
    }
}
