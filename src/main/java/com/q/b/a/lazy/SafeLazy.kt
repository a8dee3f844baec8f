package com.q.b.a.lazy

/**
 * Thread-safe lazy value built from an argument on first access; the creator is dropped once used.
 */
open class SafeLazy<T : Any, A> {
    @Volatile
    private var value: T? = null
    private var initializer: ((A) -> T)? = null

    constructor(creator: (A) -> T) {
        this.initializer = creator
    }

    /** The value, built from input on the first call. */
    fun create(input: A): T = get(input)

    operator fun get(input: A): T {
        var result = this.value

        // Fast path reads the volatile field without locking; a non-null value is final once
        // published.
        return if (result != null) {
            result
        } else {
            synchronized(this) {
                // Re-read under the lock so a racing thread that already built the value is
                // reused.
                result = this.value
                return@synchronized if (result != null) {
                    result!!
                } else {
                    val creator = this.initializer
                    val newValue = creator?.invoke(input)
                    this.value = newValue
                    // Dropping the creator after first use lets whatever it captured be released.
                    this.initializer = null
                    newValue!!
                }
            }
        }
    }
}
