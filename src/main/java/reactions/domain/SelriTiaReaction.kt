package reactions.domain

/**
 * The reaction of a live-blog post: a Reaction under the name its callers use.
 */
typealias SelriTiaReaction = Reaction
