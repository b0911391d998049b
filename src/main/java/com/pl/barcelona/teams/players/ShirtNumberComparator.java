/*
 * Orders BioItem objects by the shirt number in their metadata and hands both numbers to the
 * wrapped ValueComparator.
 */
package com.pl.barcelona.teams.players;

import com.drametor.entities.content.bio.BioItem;
import com.drametor.entities.content.bio.BioMetadata;

import java.util.Comparator;

import sorting.ValueComparator;

public final class ShirtNumberComparator implements Comparator {
    public final ValueComparator comparator;

    public ShirtNumberComparator(ValueComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        Integer first;
        Integer second;
        // An item without metadata yields a null number, so how nulls order is left to the
        // ValueComparator; a non-BioItem argument throws ClassCastException.
        BioMetadata bioMetadata = ((BioItem) t).metadata;
        Integer firstNumber = bioMetadata != null ? bioMetadata.shirtNumber : null;
        BioMetadata bioMetadata2 = ((BioItem) t2).metadata;
        if (bioMetadata2 != null) {
            second = bioMetadata2.shirtNumber;
            first = firstNumber;
        } else {
            first = firstNumber;
            second = null;
        }
        return this.comparator.compare(first, second);
    }
}
