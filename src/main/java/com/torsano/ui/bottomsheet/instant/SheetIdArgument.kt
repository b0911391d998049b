/*
 * Reads sheetId from the fragment's arguments; the !! throws if that string is absent.
 */
package com.torsano.ui.bottomsheet.instant

import state.singleton.BottomSheetFragment

internal class SheetIdArgument(
    private val fragment: BottomSheetFragment
) : () -> String {
    override fun invoke(): String {
        return fragment.requireArguments().getString("sheetId")!!
    }
}
