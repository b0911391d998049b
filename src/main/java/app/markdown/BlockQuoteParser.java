/*
 * Continues an open block quote line by line: tryContinue looks for a '>' at the first non-space
 * character and reports the column just past the marker, or null when no marker is found.
 */
package app.markdown;

import app.analytics.adapter.BlockNode;
import app.analytics.adapter.BlockQuote;
import app.parser.AbstractBlockParser;
import track.SampleConfig;

public final class BlockQuoteParser extends AbstractBlockParser {
    public final BlockQuote parserState = new BlockQuote();

    public static boolean isBlockQuoteMarkerAt(ParserCursor parserCursor, int i) {
        CharSequence charSequence = parserCursor.text;
        // Four or more columns of indent mean the '>' does not count as a marker; the length check
        // also covers a line that ends at the index.
        if (parserCursor.indent >= 4 || i >= charSequence.length() || charSequence.charAt(i) != '>') {
            return false;
        }
        return true;
    }

    @Override
    public final BlockNode getBlock() {
        return this.parserState;
    }

    @Override
    public final SampleConfig tryContinue(ParserCursor parserCursor) {
        int i = parserCursor.nextNonSpaceIndex;
        if (isBlockQuoteMarkerAt(parserCursor, i)) {
            // Example: "  > a" with column 0 and indent 2 gives column 2; the space after '>'
            // makes nextColumn 4, and without it nextColumn would be 3.
            int column = parserCursor.column + parserCursor.indent;
            int nextColumn = column + 1;
            CharSequence charSequence = parserCursor.text;
            i++;
            // An optional space or tab after the marker belongs to the marker.
            if (i < charSequence.length()) {
                char charAt = charSequence.charAt(i);
                if (charAt == '\t' || charAt == ' ') {
                    nextColumn = column + 2;
                }
            }
            return new SampleConfig(-1, nextColumn, false);
        }
        return null;
    }
}
