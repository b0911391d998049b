/*
 * Returns the value of BracketPathWidgetData.lazySerializer, cast to a KSerializer.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class CardBackgroundType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) BracketPathWidgetData.lazySerializer.getValue();
    }
}
