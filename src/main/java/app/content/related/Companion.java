/*
 * Returns the shared RelatedDtoSerializer instance as this type's kotlinx serializer.
 */
package app.content.related;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return RelatedDtoSerializer.INSTANCE;
    }
}
