/*
 * Runs a suspending call on the given dispatcher and turns either its value or any thrown
 * Throwable into a NetworkResult. Errors are passed to onError before the error result is built.
 */
package app.ui.util

import retrofit2.HttpException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, onError: (Throwable) -> Unit, block: suspend () -> T): NetworkResult<T> {
    return withContext(dispatcher) {
        try {
            NetworkResult.Success(block())
        } catch (e: Throwable) {
            onError(e)
            // HTTP failures keep their status code and message. I/O and all other errors report
            // code 0 with the exception message.
            when (e) {
                is IOException -> NetworkResult.GenericError(0, e.message)
                is HttpException -> NetworkResult.GenericError(e.code(), e.message())
                else -> NetworkResult.GenericError(0, e.message)
            }
        }
    }
}
