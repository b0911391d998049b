/*
 * Holds three shared Prop keys for image attributes, each built once by Prop.of from a fixed name.
 */
package app.attributes;

import io.noties.markwon.Prop;

public abstract class ImageAttributeKeys {
    public static final Prop imageDestination = Prop.of("image-destination");
    public static final Prop replacementTextIsLink = Prop.of("image-replacement-text-is-link");
    public static final Prop imageSize = Prop.of("image-size");
}
