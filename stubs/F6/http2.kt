// Library-name bridge: F6.n_2 and F6.r_2 (OkHttp's Http2Connection and Http2Reader) hand on to okhttp3.internal.http2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F6

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

typealias n_2 = Http2Connection
typealias r_2 = Http2Reader

/**
 * close(connectionCode, streamCode, cause). The optimised build numbers the error codes by
 * ErrorCode's ordinal + 1 (1 NO_ERROR, 2 PROTOCOL_ERROR, 3 INTERNAL_ERROR, 9 CANCEL).
 */
fun Http2Connection.a(connectionCode: Int, streamCode: Int, cause: IOException?) =
    close(ErrorCode.entries[connectionCode - 1], ErrorCode.entries[streamCode - 1], cause)

/** nextFrame(requireSettings, handler): the handler is the reader loop that reads the frames. */
fun Http2Reader.a(requireSettings: Boolean, handler: Any): Boolean =
    nextFrame(requireSettings, handler as Http2Reader.Handler)
