/*
 * Reports support for a media Format and creates its SubtitleParser. DEFAULT_FACTORY is a
 * NotificationEvent built with 3.
 */
package app.subtitle;

import app.net.rx.NotificationEvent;

public interface SubtitleParserFactory {
    NotificationEvent DEFAULT_FACTORY = new NotificationEvent(3);

    int getSupportMode(androidx.media3.common.Format format);

    SubtitleParser createParser(androidx.media3.common.Format format);

    boolean supportsFormat(androidx.media3.common.Format format);
}
