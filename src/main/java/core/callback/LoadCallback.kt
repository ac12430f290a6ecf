package core.callback

/**
 * The LiveData observer the settings screens implement.
 */
typealias LoadCallback<T> = androidx.lifecycle.Observer<T>
