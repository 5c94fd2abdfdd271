package model;

import java.util.List;

/** Addresses the app tries after coming online, to report how well they answer. */
public final class ConnectivityTest {
    public List<String> urls;
}
