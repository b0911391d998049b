/*
 * Serializable clip ad configuration holding a strategy, a frequency and an optional initial
 * index, with value equality, hashing and toString written by hand over those three fields.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
class ClipAdsConfigurationDto(
    val strategy: ClipAdsStrategyDto = ClipAdsStrategyDto.NONE,
    val frequency: Int = 0,
    val initialIndex : Int? = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipAdsConfigurationDto) return false
        if (strategy != other.strategy) return false
        if (frequency != other.frequency) return false
        if (initialIndex != other.initialIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strategy.hashCode()
        // frequency is already an Int, so it is added directly rather than through hashCode; a
        // null initialIndex on the next line adds 0.
        result = 31 * result + frequency
        result = 31 * result + (initialIndex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClipAdsConfigurationDto(strategy=$strategy, frequency=$frequency, initialIndex=$initialIndex)"
    }


}
