package model;

/** The remote config's country choice: the default country, and whether choosing is on. */
public final class CountryConfig {
    public String country;
    public Boolean enabled;
}
