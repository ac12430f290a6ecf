package app.challenge.model

/**
 * Covariant out T lets the Nothing-typed Error and Progress fit any Resource<T>.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T? = null, val responseCode: Int? = null) : Resource<T>()

    data class Error(val exception: Exception) : Resource<Nothing>()

    data class Progress(val progress: Int) : Resource<Nothing>()

    /**
     * Returns null for Error, Progress, and Success built without data.
     * Its JVM name differs from the getter of Success.data, which has the same signature.
     */
    @JvmName("dataOrNull")
    fun getData(): T? = (this as? Success<T>)?.data

    fun getError(): Exception? = (this as? Error)?.exception

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Progress -> "Progress[progress=$progress]"
        is Error -> "Error[exception=$exception]"
    }
}
