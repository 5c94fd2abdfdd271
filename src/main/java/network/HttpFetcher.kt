package network

import java.net.HttpURLConnection
import java.net.URL

/**
 * A GET request to a URL whose answer nobody reads, such as an impression ping. The connection
 * stays open until the caller disconnects it.
 */
class HttpFetcher(@JvmField var connection: HttpURLConnection?) {
    companion object {
        /**
         * Sends the request and waits for its status code. A malformed URL or a failed connection
         * throws.
         */
        @JvmStatic
        fun open(url: String): HttpFetcher {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.responseCode
            return HttpFetcher(connection)
        }
    }
}
