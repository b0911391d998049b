package sheet

/** The instant sheet's fragment, under the name Storyteller.openSheet gives it. */
typealias SheetFragment = state.singleton.BottomSheetFragment
