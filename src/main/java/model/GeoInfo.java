package model;

/** Where the server places the device. */
public final class GeoInfo {
    public String countryCode;
}
