/*
 * Converts a Ground2 to a GroundEntity, throwing when the id is missing and using empty strings
 * for a missing city or name.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.Ground2
import app.model.GroundEntity

class GroundEntityMapper : Mapper<Ground2, GroundEntity>() {


  override fun mapFrom(from: Ground2) = GroundEntity(
    id = from.id ?: throw IllegalArgumentException("Ground id is required"),
    city = from.city ?: "",
    name = from.name ?: "")
}
