/*
 * Supplies RandomBase with a Random taken from its ThreadLocalHolder.
 */
package app.random

import threads.ThreadLocalHolder
import java.util.Random

class SecureRandomHolder : RandomBase() {

    val randomPool = ThreadLocalHolder(2)

    override fun getRandom(): Random = randomPool.get() as Random

}
