/*
 * Toggles the view model's confirmation dialog, for use within this file only.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel

private fun ToggleConfirmationDialog(viewModel: ClipFollowableCategoryViewModel) = viewModel.toggleConfirmationDialog()
