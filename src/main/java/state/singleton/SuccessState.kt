package state.singleton

/** The instant sheet's loaded state, under the name its users give it. */
typealias SuccessState = InstantSheetState.Success
