package app.cdn.tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A resource with its address, headers and children.
 */
public final class ResourceNode {

    /** The resource address. */
    public final String name;

    /** The HTTP method used to request this resource. */
    public final String method;

    /** Headers collected for this resource. */
    public final LinkedHashMap attributes = new LinkedHashMap();

    /** Child nodes nested under this resource. */
    public final ArrayList children = new ArrayList();

    /** Resolver that determines the CDN type from a string. */
    public TypeResolver typeResolver;

    /**
     * The method is fixed to HEAD for every node built here and, being final, cannot change
     * afterwards; name takes the uri as given.
     */
    public ResourceNode(String uri) {
        method = "HEAD";
        name = uri;
    }
}
