package krux.consent;

/**
 * The device's consent as the consent service reports it: state 1 allows sending, and source says
 * where the consent came from ("api", "file", ...).
 */
public final class ConsentSettings {
    public Integer state;
    public String source;
}
