package app.utils;

/**
 * The consent and consumer requests the analytics SDK can make; each reads its service URL from
 * the loaded config.
 */
public enum ConsentRequestType {
    CONSENT_GET,
    CONSENT_SET,
    CONSUMER_REMOVE,
    CONSUMER_PORTABILITY
}
