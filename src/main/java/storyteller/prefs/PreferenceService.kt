package storyteller.prefs

import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.domain.entities.StorytellerUserInput
import com.torsano.domain.entities.UserStatusStore

/**
 * The SDK's stored state: its environment, the current user and the user's read status.
 */
interface PreferenceService {
    fun getEnvironment(): StorytellerEnvironment

    fun getUserInput(): StorytellerUserInput?

    fun getUserStatusStore(): UserStatusStore

    fun getExternalId(): String?
}
