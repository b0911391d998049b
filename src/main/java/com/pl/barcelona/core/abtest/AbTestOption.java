package com.pl.barcelona.core.abtest;

public final class AbTestOption {

    @U7.b_2("mbox-onb-reglog-optionmbox-onb-reglog-option")
    private String mbox;

    /**
     * Returns null unless the field has been assigned.
     */
    public final String getMbox() {
        return mbox;
    }
}
