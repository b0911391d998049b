package shared

import app.user.StorytellerUserTagger
import javax.inject.Provider

/**
 * The provider of a stateless binding; [kind] 7, the one the graph holds, is the
 * StorytellerUserTagger. Each call builds a new object.
 */
class VariantHandler(private val kind: Int) : Provider<Any> {

    override fun get(): Any = StorytellerUserTagger()
}
