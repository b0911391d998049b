// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): DRM parameters of a media source.
package com.kaltura.playkit;

public class PKDrmParams {
    public enum Scheme {
        WidevineCENC, PlayReadyCENC, WidevineClassic, FairPlay, Unknown
    }

    private final String licenseUri;
    private final Scheme scheme;

    public PKDrmParams(String licenseUri, Scheme scheme) {
        this.licenseUri = licenseUri;
        this.scheme = scheme;
    }

    public String getLicenseUri() {
        return licenseUri;
    }

    public Scheme getScheme() {
        return scheme;
    }
}
