package com.pl.barcelona.data;

/**
 * The XML resource ids that the data layer reads, under the names its code uses.
 */
public final class RemoteConfigIds {
    public static final int remote_config_defaults = R.xml.remote_config_defaults;

    private RemoteConfigIds() {
    }
}
