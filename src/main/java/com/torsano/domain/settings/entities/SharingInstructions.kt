/*
 * Serializable value holding three text fields plus nested poll and clip instructions; every field
 * has a default, so a partial payload still decodes. Equality, hashing and toString are
 * hand-written over all five fields, giving a plain class data-class-style value semantics.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class SharingInstructions(
    @SerialName("default") public val default: String = "",
    public val email: String = "",
    public val poll: PollSharingInstructions = PollSharingInstructions(),
    public val quiz: String = "",
    public val clips: ClipSharingInstructions? = ClipSharingInstructions(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharingInstructions) return false

        if (default != other.default) return false
        if (email != other.email) return false
        if (poll != other.poll) return false
        if (quiz != other.quiz) return false
        // Two null clips compare equal, but null versus a present value does not.
        if (clips != other.clips) return false

        return true
    }

    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + poll.hashCode()
        result = 31 * result + quiz.hashCode()
        // A null clips contributes 0, keeping hashCode consistent with equals.
        result = 31 * result + (clips?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SharingInstructions(default=$default, email=$email, poll=$poll, quiz=$quiz, clips=$clips)"

    public companion object {
        public val DEFAULT_INSTANCE: SharingInstructions = SharingInstructions()
    }
}
