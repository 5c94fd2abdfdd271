/*
 * State action that carries one country code string, set once at construction.
 */
package app.gameoptions;

public final class CountryItem extends BaseItem {
    public final String countryCode;

    public CountryItem(String countryCode) {
        super();
        this.countryCode = countryCode;
    }
}
