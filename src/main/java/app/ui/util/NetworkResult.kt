/*
 * Outcome of a network call: either a wrapped value or an error with an optional code and message.
 */
package app.ui.util

sealed class NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>()
    data class GenericError(val code: Int? = null,
                            val error: String? = null) : NetworkResult<Nothing>()
}
