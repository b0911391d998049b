/*
 * Plain wrapper that exposes a single HomeRepository to whoever holds it.
 */
package app.home.state

import home.HomeRepository

class HomeRepositoryHolder(val homeRepository: HomeRepository)
