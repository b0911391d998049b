package app.attributes;

import app.render.AttributeKey;

/**
 * Each key is created once and shared by everything that reads these image attributes.
 */
public abstract class ImageAttributeKeys {
    public static final AttributeKey imageDestination = new AttributeKey("image-destination");
    public static final AttributeKey replacementTextIsLink = new AttributeKey("image-replacement-text-is-link");
    public static final AttributeKey imageSize = new AttributeKey("image-size");
}
