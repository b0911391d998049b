/*
 * Requests a move to a page with its opening reason; scrolling is smooth by default.
 */
package app.ads2

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page

data class PageChangeRequest(val page: Page, val openedReason: OpenedReason, val smooth: Boolean = true)
