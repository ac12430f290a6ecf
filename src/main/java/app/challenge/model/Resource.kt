package app.challenge.model

/**
 * Covariant out T lets the Nothing-typed Error and Progress fit any Resource<T>.
 */
sealed class Resource<out T> {
    data class Success<out T>(override val data: T? = null, val responseCode: Int? = null) : Resource<T>()

    data class Error(val exception: Exception) : Resource<Nothing>()

    data class Progress(val progress: Int) : Resource<Nothing>()

    /**
     * Returns null for Error, Progress, and Success built without data.
     * Its JVM name differs from the getter of Success.data, which has the same signature.
     */
    @JvmName("dataOrNull")
    fun getData(): T? = (this as? Success<T>)?.data

    @JvmName("errorOrNull")
    fun getError(): Exception? = (this as? Error)?.exception

    /** The data of a success, or null (getData). */
    open val data: T? get() = getData()

    /** The exception of an error, or null (getError). */
    val error: Exception? get() = getError()

    /** The message of an error's exception, or null. */
    val message: String? get() = getError()?.message

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Progress -> "Progress[progress=$progress]"
        is Error -> "Error[exception=$exception]"
    }
}
