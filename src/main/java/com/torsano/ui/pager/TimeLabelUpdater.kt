package com.torsano.ui.pager

import app.pager.StoryFragment
import com.torsano.R

/**
 * Applies time text updates to the time label.
 *
 * When accessibility is enabled, also sets a spoken content description for
 * values such as "5h" or "10m".
 */
class TimeLabelUpdater(/** Host fragment holding the label */ private val viewModel: StoryFragment) {
    /**
     * Updates the time text.
     *
     * @param time formatted time string
     */
    suspend operator fun invoke(time: String) {
        // Check if accessibility mode is enabled
        if (viewModel.getTheme().accessibility.enabled) {
            // Obtain the view binding
            val bindingNullable = viewModel.binding
            // Defaults to the raw text, so a value matching neither pattern, such as "3d", is
            // announced as shown.
            var timeToAnnounce = time
            // Proceed if binding and label exist
            if (bindingNullable != null) {
                // Only reached with accessibility enabled; otherwise only the text is set, in
                // the branch below.
                val binding1 = bindingNullable
                // Get the time label view from binding
                val timeLabel = binding1.timeLabel
                if (timeLabel != null) {
                    val timeLabel = timeLabel
                    // Display formatted time value
                    timeLabel.setText(time)
                    // Both patterns are anchored and need digits and then a single suffix: "5h"
                    // matches, "5 h" or "1h30m" do not.
                    val hoursRegex = Regex("^(\\d+)h$")
                    val minutesRegex = Regex("^(\\d+)m$")
                    // Build a spoken description based on time format
                    if (hoursRegex.matches(time)) {
                        hoursRegex.find(time)?.let { matchResult ->
                            val plurals = R.plurals.time_hours_announce
                            // The count selects the plural form and fills its placeholder, so "5h"
                            // uses the quantity string for 5. Digit runs beyond Int range make
                            // parseInt throw.
                            timeToAnnounce = timeLabel.getResources().getQuantityString(plurals, Integer.parseInt(matchResult.groupValues[1]), *arrayOf(Integer.valueOf(Integer.parseInt(matchResult.groupValues[1]))))
                        }
                    } else if (minutesRegex.matches(time)) {
                        minutesRegex.find(time)?.let { matchResult ->
                            val plurals = R.plurals.time_minutes_announce
                            timeToAnnounce = timeLabel.getResources().getQuantityString(plurals, Integer.parseInt(matchResult.groupValues[1]), *arrayOf(Integer.valueOf(Integer.parseInt(matchResult.groupValues[1]))))
                        }
                    }
                    // Provide content description so screen readers announce correctly
                    timeLabel.setContentDescription(timeToAnnounce)
                }
            }
        } else {
            // Display formatted time value without a spoken description
            viewModel.binding?.timeLabel?.setText(time)
        }
    }
}
