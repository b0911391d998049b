/*
 * Holds settings as public mutable fields, with enabled defaulting to true and debug to false.
 * toString reports only the seven fields from publisherUuid to optout. It leaves out enabled,
 * debug, the session and device IDs, language, segment and country.
 */
package krux.config;

/**
 * Configuration for Krux.
 */
public final class KruxConfig {

    public boolean enabled = true;

    public String publisherUuid;
    public String pixel;
    public String event;
    public String site;
    public String transaction;
    public String userData;
    public String optout;
    public boolean debug = false;
    public String sessionId;
    public String deviceId;
    public String language;
    public String segment;

    public String country;

    @Override
    public final String toString() {
        return "Krux Config [" +
                "publisherUuid=" + publisherUuid + ", " +
                "pixel=" + pixel + ", " +
                "event=" + event + ", " +
                "site=" + site + ", " +
                "transaction=" + transaction + ", " +
                "userData=" + userData + ", " +
                "optout=" + optout +
                "]";
    }
}
