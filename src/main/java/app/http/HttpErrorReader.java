/*
 * Turns a failed HttpURLConnection response into readable error text, and close() disconnects the
 * connection. readErrorMessage returns null for any 2xx status; otherwise it returns a line naming
 * the URL and status, then the server's error body when there is one, or an exception message if
 * reading fails.
 */
package app.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    public final String readErrorMessage() {
        String errorMessage = null;

        boolean connectionSuccess;
        try {
            // Integer division keeps only the hundreds digit: 204 / 100 = 2 counts as success,
            // while 302 / 100 = 3 and 404 / 100 = 4 do not; a status read that throws counts as
            // failure.
            connectionSuccess = connection.getResponseCode() / 100 == 2;
        } catch (IOException ioe) {
            connectionSuccess = false;
        }

        if (!connectionSuccess) {
            try {
                StringBuilder error = new StringBuilder();
                error.append("Unable to fetch ")
                        .append(connection.getURL())
                        .append(". Failed with ")
                        .append(connection.getResponseCode())
                        .append("\n");

                if (connection.getErrorStream() == null) {
                    return error.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                try {
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line, including the last, ends with '\n'.
                        builder.append(line).append('\n');
                    }
                    error.append(builder.toString());

                    errorMessage = error.toString();
                } finally {
                    // failures while closing are ignored
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            } catch (IOException e) {
                C1.b_2.c("get error failed ", e);
                errorMessage = e.getMessage();
            }
        }
        return errorMessage;
    }
}
