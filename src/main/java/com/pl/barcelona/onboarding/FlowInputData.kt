/*
 * Values gathered during onboarding; NativeSsoFlowState starts with all six empty.
 */
package com.pl.barcelona.onboarding

data class FlowInputData(
  val email: String,
  val firstName: String,
  val lastName: String,
  val otp: String,
  val sociClau: String,
  val sociPin: String
)
