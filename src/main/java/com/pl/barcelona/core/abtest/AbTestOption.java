/*
 * Gson-mapped value object that reads one serialized string into a private field, exposed only
 * through a getter.
 */
package com.pl.barcelona.core.abtest;

import com.google.gson.annotations.SerializedName;

public final class AbTestOption {

    @SerializedName("mbox-onb-reglog-optionmbox-onb-reglog-option")
    private String mbox;

    public final String getMbox() {
        return mbox;
    }
}
