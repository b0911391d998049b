/*
 * Builds two lookup tables, one for TextAlignmentType and one for TextCaseType, each sized to its
 * enum's value count. Positions 0, 1 and 2 map to switch indices 1, 2 and 3, and any further
 * position stays 0.
 */
package cards;

import com.torsano.domain.entities.card.TextAlignmentType;
import com.torsano.domain.entities.card.TextAlignmentType$Companion;
import com.torsano.domain.entities.card.TextCaseType;
import com.torsano.domain.entities.card.TextCaseType$Companion;

public abstract class TextSwitchMaps {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$card$TextAlignmentType;
    public static final int[] $SwitchMap$com$storyteller$domain$entities$card$TextCaseType;

    static {
        int[] alignmentMap = new int[TextAlignmentType.values().length];
        try {
            // Positions are fixed numbers rather than ordinal() calls, so position 0 is the enum's
            // first declared value.
            alignmentMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The Companion read sits inside the try and is kept in an unused local, so a
            // NoSuchFieldError it raises skips only this entry.
            TextAlignmentType$Companion companion = TextAlignmentType.Companion;
            alignmentMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextAlignmentType$Companion companion = TextAlignmentType.Companion;
            alignmentMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$storyteller$domain$entities$card$TextAlignmentType = alignmentMap;
        // Built the same way as the alignment table, and only after that table is assigned.
        int[] caseMap = new int[TextCaseType.values().length];
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextCaseType$Companion companion = TextCaseType.Companion;
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TextCaseType$Companion companion = TextCaseType.Companion;
            caseMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$storyteller$domain$entities$card$TextCaseType = caseMap;
    }
}
