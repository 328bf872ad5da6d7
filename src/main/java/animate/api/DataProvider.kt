/*
 * Downloads a URL into a newly named .mp4 file under the app's files directory. The blocking GET
 * runs through safeApiCall on the IO dispatcher. A successful response's body is wrapped so that
 * the callbacks report progress while it is copied to disk.
 */
package animate.api

import android.content.Context
import app.ui.util.NetworkResult
import app.ui.util.safeApiCall
import com.taltato.animate.App
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.buffer
import okio.sink

class DataProvider(
	context: Context,
	val networkApi: AnimateNetworkApi,
	@JvmField
	val assetApi: AnimateAssetApi,
	@JvmField
	val countryProvider: CountryProvider
) {
	/**
	 * Returns whether the file was written, plus its path; the path is returned even when nothing
	 * was saved.
	 */
	suspend fun download(
		url: String,
		progressCallback: (Float) -> Unit,
		downloadStartedCallback: () -> Unit,
		downloadFinishedCallback: () -> Unit
	): Pair<Boolean, String> {
		val result = safeApiCall(Dispatchers.IO, ErrorLogger) {

			// Maps WebSocket schemes to their HTTP equivalents
			fun replaceWebSocketScheme(url: String): String {
				return if (url.startsWith("ws:", ignoreCase = true)) {
					"http:${url.substring(3)}"
				} else if (url.startsWith("wss:", ignoreCase = true)) {
					"https:${url.substring(4)}"
				} else {
					url
				}
			}

			val request = Request.Builder()
				.url(replaceWebSocketScheme(url).toHttpUrl())
				.get()
				.build()
			// execute blocks, which is why the call runs on the IO dispatcher; the Response
			// becomes the success value and the use below closes it.
			networkApi.httpClient.newCall(request).execute()
		}

		// A fresh UUID on each call keeps downloads from overwriting each other.
		val path =
			"${App.appContext.filesDir.absolutePath}/${UUID.randomUUID().toString()}.mp4"

		if (result is NetworkResult.Success) {
			result.value.use { response ->
				var saved = false
				val responseBody = response.body
				// A non-2xx status or a missing body leaves saved false.
				if (response.isSuccessful && responseBody != null) {
					try {
						val source = responseBody.let {
							progressResponseBody(
								it,
								DownloadProgressListener(
									downloadStartedCallback,
									progressCallback,
									downloadFinishedCallback
								)
							)
						}.source()

						// Save source to file
						run {
							val file = File(path)
							// Deleting first means createNewFile starts from an empty file.
							file.delete()
							file.parentFile?.mkdirs()
							file.createNewFile()
							val sink = file.sink().buffer()
							// readAll pulls through the progress wrapper, so the callbacks fire
							// while the body streams to disk; the file is closed even if it throws.
							sink.use {
								source.readAll(sink)
								sink.flush()
							}
							source.close()
						}
						saved = true
					} catch (e: Exception) {
						e.printStackTrace()
					} finally {
						responseBody.close()
					}
				}
				return Pair(saved, path)
			}
		}
		return Pair(false, path)
	}

	private object ErrorLogger : Function1<Throwable, Unit> {
		override fun invoke(throwable: Throwable) {
			throwable.printStackTrace()
		}
	}
}
