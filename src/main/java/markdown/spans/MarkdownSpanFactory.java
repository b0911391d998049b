/*
 * Creates one span or span factory per call, choosing what to build by the kind code fixed at
 * construction. Most codes cast the render context's config to MarkdownConfig. Codes 4 to 6 also
 * read values from the MediaLoader through MarkdownProps keys, and code 5 also casts the context's
 * link resolver to ClipsSpec. Codes 3 and 7 build a SpacingSpanFactory without touching the
 * context. Code 0 and the default branch, which takes any other value including negatives, both
 * build a ListItemSpanFactory.
 */
package markdown.spans;

import render.MarkdownRenderContext;

import app.clips.di.ClipsSpec;

import markdowncore.MarkdownConfig;
import markdowncore.MarkdownProps;

import spanfactories.BlockQuoteSpanFactory;
import spanfactories.BulletListItemSpan;
import spanfactories.HeadingSpanFactory;
import spanfactories.ListItemSpanFactory;
import spanfactories.OrderedListItemSpan;
import spanfactories.SpacingSpanFactory;
import spanfactories.TextSpanFactory;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import media.MediaLoader;

public final class MarkdownSpanFactory {
    public final int kind;

    public MarkdownSpanFactory(int kind) {
        this.kind = kind;
    }

    public final Object create(MarkdownRenderContext markdownRenderContext, MediaLoader mediaLoader) {
        switch (this.kind) {
            case 0:
                MarkdownConfig markdownConfig = (MarkdownConfig) markdownRenderContext.config;
                return new ListItemSpanFactory(markdownConfig, 0);
            case 1:
                MarkdownConfig markdownConfig2 = (MarkdownConfig) markdownRenderContext.config;
                return new OrderedListItemSpan(markdownConfig2);
            case 2:
                MarkdownConfig markdownConfig3 = (MarkdownConfig) markdownRenderContext.config;
                return new BlockQuoteSpanFactory(markdownConfig3, 0);
            case 3:
                return new SpacingSpanFactory(0);
            case 4:
                // The heading level read from the loader is passed on to the factory unchanged.
                int intValue = (Integer) MarkdownProps.headingLevel.get(mediaLoader);
                MarkdownConfig markdownConfig4 = (MarkdownConfig) markdownRenderContext.config;
                return new HeadingSpanFactory(markdownConfig4, intValue);
            case 5:
                String str = (String) MarkdownProps.linkDestination.get(mediaLoader);
                ClipsSpec clipsSpec = (ClipsSpec) markdownRenderContext.linkResolver;
                MarkdownConfig markdownConfig5 = (MarkdownConfig) markdownRenderContext.config;
                return new LinkSpan(markdownConfig5, str, clipsSpec);
            case 6:
                Object listItemType = MarkdownProps.listItemType.get(mediaLoader);
                MarkdownConfig markdownConfig6 = (MarkdownConfig) markdownRenderContext.config;
                // The comparison is by reference against the BULLET constant, so any other value,
                // including null, takes the ordered path below.
                if (CoreProps.ListItemType.BULLET == listItemType) {
                    int level = (Integer) MarkdownProps.bulletLevel.get(mediaLoader);
                    return new BulletListItemSpan(markdownConfig6, level);
                }
                // ordered items are prefixed with their number and a non-breaking space
                String number = String.valueOf(MarkdownProps.orderedNumber.get(mediaLoader)).concat(".\u00a0");
                return new TextSpanFactory(markdownConfig6, number);
            case 7:
                return new SpacingSpanFactory(1);
            default:
                MarkdownConfig markdownConfig7 = (MarkdownConfig) markdownRenderContext.config;
                // Builds the same class as code 0, differing only in the second argument, which is
                // 1 instead of 0.
                return new ListItemSpanFactory(markdownConfig7, 1);
        }
    }
}
