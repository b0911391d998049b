package app.storyteller.ads

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.remote.dtos.StorytellerAdDto

/**
 * Where Storyteller's own ads come from (StorytellerAdRemoteDataSource asks the API).
 */
interface RemoteAdDataSource {
    suspend fun fetchClipsAd(info: StorytellerAdRequestInfo.ClipsAdRequestInfo): StorytellerAdDto?

    suspend fun fetchStoriesAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo): StorytellerAdDto?
}
