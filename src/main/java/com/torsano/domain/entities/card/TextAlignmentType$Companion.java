/*
 * Returns TextAlignmentSerializerHolder.lazySerializer's value, cast to KSerializer, on each call.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class TextAlignmentType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TextAlignmentSerializerHolder.lazySerializer.getValue();
    }
}
