/*
 * Supplies the KSerializer obtained from CalendarCell.lazySerializer's value.
 */
package com.torsano.domain.entities.card;

import kotlinx.serialization.KSerializer;

public final class CardOrdering$Companion {
    public final KSerializer serializer() {
        return (KSerializer) CalendarCell.lazySerializer.getValue();
    }
}
