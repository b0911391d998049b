package com.torsano.ui.compose.search

import androidx.compose.ui.unit.dp

/** Space above a section title of the search and category screens. */
val SectionTitleTopPadding = 24.dp

/** Space above a label of the search results. */
val searchLabelTopPadding = 24.dp

/** Height of a row of tiles in the search results. */
val searchRowHeight = 105.dp
