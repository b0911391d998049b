/*
 * Builds a read-only map from the pairs; a repeated key keeps its last value.
 */
package app.collections

class PairMap(vararg pairs: Pair<*, *>) {
    val map: Map<*, *> = mapOf(*pairs)
}
