/*
 * Hands out the serializer kept in AspectRatio.lazySerializer, cast to KSerializer.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class CardAspectRatioType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) AspectRatio.lazySerializer.getValue();
    }
}
