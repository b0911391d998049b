/*
 * Loads Copa del Rey knockout fixtures on the IO dispatcher, builds a bracket from them and stores
 * it with loading cleared. Any exception instead clears loading and records the error.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext
import api.response.ExceptionError

internal suspend fun CopaTabViewModel.fetchData() {
  try {
    val koFixtures = withContext(Dispatchers.IO) {
      fixturesUseCase.getCopaDelReyKnockoutFixtures().awaitFirst().content as ArrayList<Fixture>
    }
    val bracketWithResults: BracketData = BracketFactory.buildBracket(koFixtures)
    // copy keeps any earlier error, because only loading and the bracket are changed here.
    setScreenState { copy(loading = false, bracketData = bracketWithResults) }
  }
  catch (throwable: Exception) {
    setScreenState { copy(loading = false, error = ExceptionError(throwable)) }
  }
}
