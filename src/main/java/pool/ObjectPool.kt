/*
 * Keeps a fixed-capacity stack of reusable instances: release pushes onto the array's end and
 * acquire pops the most recent one, returning null when empty. Releases beyond capacity are
 * dropped.
 */
package pool

class ObjectPool<T : Any> @JvmOverloads constructor(maxPoolSize: Int = 256) {
    @JvmField
    val pool: Array<Any?>
    @JvmField
    var size:Int = 0

    fun acquire():T?{
        if(size>0){
            val item =pool[--size] as T
            pool[size] = null
            return item
        }

        return null
    }

    fun release(poolable: T){
        if(size<pool.size){
            pool[size] = poolable
            size++
        }
    }

    /**
     * Throws if the exact instance is already pooled; returns false rather than storing when full.
     */
    fun releaseUnique(instance: T):Boolean{
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        }else
            false
    }

    init {
        if (maxPoolSize <= 0) {
            throw java.lang.IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }
}
