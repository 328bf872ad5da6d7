package app.ui.util

import m.j_2
import java.io.IOException

/**
 * onError sees every throwable before it is mapped, so it runs even for errors that end up as code
 * 0.
 */
suspend fun <T> safeApiCall(block: suspend () -> T, onError: (Throwable) -> Unit): NetworkResult<T> {
    return try {
        NetworkResult.Success(block())
    } catch (e: Throwable) {
        onError(e)
        when (e) {
            is IOException -> NetworkResult.GenericError(0, e.message)
            is j_2 -> NetworkResult.GenericError(e.a, e.b)
            else -> NetworkResult.GenericError(0, e.message)
        }
    }
}
