/*
 * Obtains a DASH manifest for a URL, either from text the caller supplies or by fetching it, then
 * pulls a media URL and a container format out of it and informs the listeners held by
 * ResourceParserBase. The mode fixed at construction chooses how parse fetches and how
 * isValidResponse judges text. Fetch successes come back through ParserResponseListener or
 * ResponseHandler, and failures come back through DeferredRunnable, whose kinds 2, 4 and 5 all
 * call notifyListeners. parseManifest sets the url, format and content fields that notifyListeners
 * later reads.
 */
package app.manifest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import response.ResponseHandler;

import kotlin.text.r;

import net.melsatia.HttpRequest;

public final class DashResourceParser extends ResourceParserBase {
    /**
     * Chooses the branch in both parse and isValidResponse; parse treats 0 and 1 specially and
     * sends every other value to its default branch.
     */
    public final int mode;

    public DashResourceParser(int i) {
        this.mode = i;
    }

    @Override // app.manifest.ResourceParserBase
    public final void parse(String url, String headers, String content) {
        switch (this.mode) {
            case 0:
                // In mode 0, supplied content is parsed at once; only when content is null is the
                // URL fetched, with retries turned off and error kind 2 routing a failure to
                // notifyListeners.
                if (content == null) {
                    HttpRequest httpRequest = new HttpRequest(url, null);
                    httpRequest.maxRetries = 0;
                    httpRequest.addOnSuccessListener(new ParserResponseListener(this, url, 0));
                    httpRequest.addOnErrorListener(new DeferredRunnable(this, 2));
                    httpRequest.start();
                    return;
                }
                parseManifest(url, content);
                return;
            // Mode 1 always fetches and ignores any content passed in. It stores the URL before
            // starting, so notifyListeners reports that URL even if the request fails.
            case 1:
                HttpRequest httpRequest2 = new HttpRequest(url, null);
                httpRequest2.maxRetries = 0;
                httpRequest2.addOnSuccessListener(new ParserResponseListener(this, url, 2));
                httpRequest2.addOnErrorListener(new DeferredRunnable(this, 4));
                this.url = url;
                httpRequest2.start();
                return;
            // Every other mode also fetches, but hands success to ResponseHandler with code 3, and
            // a failure reaches notifyListeners through DeferredRunnable kind 5.
            default:
                HttpRequest httpRequest3 = new HttpRequest(url, null);
                httpRequest3.maxRetries = 0;
                httpRequest3.addOnSuccessListener(new ResponseHandler(this, 3));
                httpRequest3.addOnErrorListener(new DeferredRunnable(this, 5));
                httpRequest3.start();
                return;
        }
    }

    @Override // app.manifest.ResourceParserBase
    public final boolean isValidResponse(String content) {
        switch (this.mode) {
            case 0:
                // Mode 0 rejects null text and otherwise uses the r.D check against the "<MPD"
                // marker.
                return content != null && r.D(content, "<MPD", false);
            case 2:
                return content == null;
            default:
                // The base class returns true, so these modes accept any text.
                return super.isValidResponse(content);
        }
    }

    public void parseManifest(String url, String response) {
        String baseUrl;
        // A Location element acts as a redirect: that URL is parsed again with no content, which
        // in mode 0 starts a fetch, and nothing else in this manifest is read. Without DOTALL, '.'
        // does not match line breaks, so each pattern here matches only an element written on a
        // single line.
        Matcher matcher = Pattern.compile(".*<Location>(.+)</Location>.*").matcher(response);
        if (matcher.find()) {
            parse(matcher.toMatchResult().group(1), null, null);
            return;
        }
        Matcher matcher2 = Pattern.compile(".*<BaseURL>(.+)</BaseURL>.*").matcher(response);
        Matcher matcher3 = Pattern.compile(".*<SegmentURL.*media=\"([^\"]+)\".*").matcher(response);
        Matcher matcher4 = Pattern.compile(".*<SegmentTemplate.*media=\"([^\"]+)\".*").matcher(response);
        // For example, mimeType="video/mp4" captures mp4 and sets format to MP4, and an
        // unrecognised subtype sets format to null. If no video AdaptationSet matches, the format
        // set earlier stays as it was.
        Matcher matcher5 = Pattern.compile(".*<AdaptationSet.*mimeType=\"video/([^\"]+)\".*").matcher(response);
        if (matcher5.find()) {
            String group = matcher5.toMatchResult().group(1);
            String format = null;
            if (group != null) {
                switch (group) {
                    case "m4s":
                        format = "MP4";
                        break;
                    case "mp4":
                        format = "MP4";
                        break;
                    case "cmfv":
                        format = "CMF";
                        break;
                    case "mp2t":
                        format = "TS";
                        break;
                    default:
                        format = null;
                        break;
                }
            }
            this.format = format;
        }
        // The media URL comes from the first of these that matches, checked in the order BaseURL,
        // SegmentURL media, SegmentTemplate media; if none matches, the manifest URL is used.
        if (matcher2.find()) {
            baseUrl = matcher2.toMatchResult().group(1);
        } else if (matcher3.find()) {
            baseUrl = matcher3.toMatchResult().group(1);
        } else if (matcher4.find()) {
            baseUrl = matcher4.toMatchResult().group(1);
        } else {
            baseUrl = url;
        }
        // this.url holds baseUrl only for a moment. After the next lines it ends up as baseUrl
        // when the r.j0 check against "http" passes, and as the manifest URL otherwise.
        this.url = baseUrl;
        // Only absolute URLs replace the manifest's own URL
        if (baseUrl != null && r.j0(baseUrl, "http", false)) {
            url = this.url;
        }
        this.url = url;
        // Both fields must be set before notifyListeners, because it reads them.
        this.content = response;
        notifyListeners();
    }
}
