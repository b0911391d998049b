// Stand-in for the country picker library (com.countrypicker, no registry serves it): hears the chosen country.
package com.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code);
}
