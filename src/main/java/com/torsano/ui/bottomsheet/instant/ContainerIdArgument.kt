/*
 * Reads the int stored under containerId in the fragment's arguments; Bundle.getInt returns 0 when
 * the key is absent.
 */
package com.torsano.ui.bottomsheet.instant

import state.singleton.BottomSheetFragment

internal class ContainerIdArgument(
    private val fragment: BottomSheetFragment
) : () -> Int {
    override fun invoke(): Int {
        return fragment.requireArguments().getInt("containerId")
    }
}
