/*
 * Wraps one country name in an immutable public field.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Country extends MiscHelpers {
    public final String countryName;

    public Country(String countryName) {
        this.countryName = countryName;
    }
}
