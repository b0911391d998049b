package app.stories

/**
 * In-memory record of the poll answers voted for on this device.
 */
class PollIdentity {
    val localVoteIds: MutableSet<String> = mutableSetOf()
}
