package searchui

import app.event.UiEvent

/** The search text was edited; [query] is the new text. */
class QueryChanged(val query: String) : UiEvent()

/** A suggestion was picked to fill the search field; [input] is what had been typed before. */
class SuggestionSelected(val suggestion: String, val input: String) : UiEvent()

/** A search was started for [query], from the suggestion named [suggestionName]. */
class SearchSubmitted(val query: String, val suggestionName: String) : UiEvent()
