package mx.dramerio.sdk.compressed

/**
 * Same as [Sequence.mapNotNull], except that elements whose [transform] throws are skipped
 * instead of propagating the exception.
 */
internal inline fun <T, R : Any> Sequence<T>.mapTry(crossinline transform: (T) -> R?): Sequence<R> =
    mapNotNull {
        // Catching Throwable also drops elements failing with Errors, not only Exceptions.
        try {
            transform(it)
        } catch (e: Throwable) {
            null
        }
    }
