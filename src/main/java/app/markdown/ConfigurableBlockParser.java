/*
 * One block parser whose behaviour is chosen by kind: 1 builds and reports a Paragraph that drops
 * its lines and never continues, while 0 builds a ThematicBreak that acts as a container, may hold
 * any block and continues at the cursor's index.
 */
package app.markdown;

import app.analytics.adapter.BlockNode;
import app.analytics.adapter.Paragraph;
import app.analytics.adapter.ThematicBreak;
import app.parser.AbstractBlockParser;
import track.SampleConfig;

public final class ConfigurableBlockParser extends AbstractBlockParser {
    public final int kind;
    public final BlockNode parser;

    public ConfigurableBlockParser(int i) {
        this.kind = i;
        BlockNode obj;
        // Any kind other than 1 builds a ThematicBreak, but getBlock casts to ThematicBreak only
        // for kind 0, so kind must be 0 or 1.
        switch (i) {
            case 1:
                obj = new Paragraph();
                break;
            default:
                obj = new ThematicBreak(1);
                break;
        }
        this.parser = obj;
    }

    private final void consumeText(CharSequence charSequence) {
    }

    // Neither kind of block keeps the lines it is given.
    @Override
    public void addLine(CharSequence charSequence) {
    }

    @Override
    public boolean canContain(BlockNode blockNode) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.canContain(blockNode);
        }
    }

    @Override
    public final BlockNode getBlock() {
        switch (this.kind) {
            case 0:
                return (ThematicBreak) this.parser;
            default:
                return (Paragraph) this.parser;
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final SampleConfig tryContinue(ParserCursor parserCursor) {
        switch (this.kind) {
            case 0:
                return SampleConfig.forIndex(parserCursor.index);
            default:
                // The paragraph kind returns null for every cursor, so it never reports a
                // continuation.
                return null;
        }
    }
}
