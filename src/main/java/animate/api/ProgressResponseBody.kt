package animate.api

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps a response body so that reading it reports to the listener: start on the first read, the
 * bytes read so far (fraction of the content length, speed in bytes per millisecond) after each
 * read, and finish once the body is exhausted.
 */
fun progressResponseBody(body: ResponseBody, listener: DownloadProgressListener): ResponseBody = object : ResponseBody() {
    // Taken when the wrapper is built, not at the first read, so the reported speed also counts
    // any delay before reading starts.
    private val startTime = System.currentTimeMillis()
    private var bytesRead = 0L
    private var started = false
    private var finished = false

    private val countingSource = object : ForwardingSource(body.source()) {
        override fun read(sink: Buffer, byteCount: Long): Long {
            if (!started) {
                started = true
                listener.onUIProgressStart(contentLength())
            }
            val read = super.read(sink, byteCount)
            if (read == -1L) {
                // The end of the stream can be read more than once; the flag keeps the finish
                // callback to a single call.
                if (!finished) {
                    finished = true
                    listener.onUIProgressFinish()
                }
                return read
            }
            bytesRead += read
            val total = contentLength()
            // At least 1 ms, so the speed never divides by zero: 4096 bytes read within the first
            // millisecond give 4096 bytes per ms.
            val elapsed = maxOf(System.currentTimeMillis() - startTime, 1L)
            // A length of zero or less, as for an unknown length, reports a fraction of 0.
            listener.onUIProgressChanged(bytesRead, total, if (total > 0) bytesRead.toFloat() / total else 0f, bytesRead.toFloat() / elapsed)
            return read
        }
    }.buffer()

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = countingSource
}
