package app.cdn.tree;

import com.npaw.youbora.lib6.comm.transform.resourceparse.cdn.CdnTypeParser;

/**
 * Resolves the CDN resource type from a string.
 */
public interface TypeResolver {

    /**
     * Determines the resource type from the given value.
     *
     * @param value the string to inspect
     * @return the detected {@link CdnTypeParser.Type}
     */
    CdnTypeParser.Type resolveType(String value);
}
