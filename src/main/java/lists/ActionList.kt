package lists

import com.torsano.domain.entities.Action
import kotlinx.collections.immutable.ImmutableList

/** The actions of a clip, as an immutable list that Compose treats as stable. */
typealias ActionList = ImmutableList<Action>
