package app.subtitle;

import app.net.rx.NotificationEvent;

public interface SubtitleParserFactory {
    /**
     * Interface fields are implicitly static and final, so this one instance is shared.
     */
    NotificationEvent DEFAULT_FACTORY = new NotificationEvent(3);

    int getSupportMode(com.getstoryteller.media3.common.b_2 format);

    SubtitleParser createParser(com.getstoryteller.media3.common.b_2 format);

    boolean supportsFormat(com.getstoryteller.media3.common.b_2 format);
}
