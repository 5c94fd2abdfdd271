/*
 * Checks that RetryInterceptor tags the calling thread's traffic with TrafficStats while a call
 * runs and clears the tag afterwards. A local HttpServer on a free port answers every path with
 * the two bytes "ok". An inner interceptor records the tag seen while the call is in flight.
 */
package interceptor;

import static org.junit.Assert.assertEquals;

import android.net.TrafficStats;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryInterceptorTest {
    @Test
    public void tagsTheCallingThreadOnlyWhileTheCallRuns() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The content length of 2 must match the body written on the next line.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        // A one-element array lets the interceptor lambda store a value the test reads afterwards.
        int[] tagDuringCall = new int[1];
        try {
            // This first client only holds the recording interceptor, which is taken back out of
            // interceptors() and placed after RetryInterceptor in the second client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        tagDuringCall[0] = TrafficStats.getThreadStatsTag();
                        return chain.proceed(chain.request());
                    })
                    .build();
            // The tagging interceptor wraps the one that records the tag.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new RetryInterceptor(0))
                    .addInterceptor(client.interceptors().get(0))
                    .build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals("ok", response.body().string());
            }
            // The tag seen during the call equals the calling thread's hashCode.
            assertEquals(Thread.currentThread().hashCode(), tagDuringCall[0]);
            // -1 is what TrafficStats reports for an untagged thread, so the tag was cleared once
            // the call returned.
            assertEquals(-1, TrafficStats.getThreadStatsTag());
        } finally {
            server.stop(0);
        }
    }
}
