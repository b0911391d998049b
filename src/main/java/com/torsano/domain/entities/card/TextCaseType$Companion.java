/*
 * Exposes the KSerializer read from TextCaseSerializerHolder.lazySerializer on each call.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class TextCaseType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TextCaseSerializerHolder.lazySerializer.getValue();
    }
}
