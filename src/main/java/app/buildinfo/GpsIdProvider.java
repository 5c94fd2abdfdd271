package app.buildinfo;

/**
 * The id the bid request sends as its gpsId (RtbRequestBuilder). No file shows where the id comes
 * from, so none is sent.
 */
public final class GpsIdProvider {
    public String getId() {
        return null;
    }
}
