/*
 * Decoder that can also be given a position through setPositionUs.
 */
package app.subtitle;

import app.decoder.Decoder;

public interface SubtitleDecoder extends Decoder {

    void setPositionUs(long timeUs);

}
