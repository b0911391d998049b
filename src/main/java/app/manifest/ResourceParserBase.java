/*
 * Holds the state a resource parser shares with its listeners and defines how results are passed
 * on. Subclasses implement parse, may override isValidResponse, and call notifyListeners once url,
 * format and content are set.
 */
package app.manifest;

import java.util.ArrayList;
import java.util.List;

import response.ParserChainLink;

public abstract class ResourceParserBase {

    public String url = null;

    public String format = null;

    public String content = null;

    public final ArrayList listeners = new ArrayList();

    public abstract void parse(String url, String headers, String content);

    public boolean isValidResponse(String content) {
        return true;
    }

    public final void notifyListeners() {
        // Each link receives this parser's url, but the content of the link's own parser. The
        // format is the link's type, or that parser's format when the type is null. The chain
        // passed on drops its first element, so the chain must not be empty or subList throws.
        for (ParserChainLink link : (Iterable<ParserChainLink>) this.listeners) {
            String url = this.url;
            ResourceParserBase parser = link.parser;
            String format = link.type;
            if (format == null) {
                format = parser.format;
            }
            String content = parser.content;
            List list = link.chain;
            link.callback.onParsed(content, url, format, list.subList(1, list.size()));
        }
    }
}
