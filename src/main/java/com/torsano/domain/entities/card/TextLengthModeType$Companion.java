/*
 * Returns the KSerializer stored in TextLengthMode.lazySerializer, unwrapped with getValue.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class TextLengthModeType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TextLengthMode.lazySerializer.getValue();
    }
}
