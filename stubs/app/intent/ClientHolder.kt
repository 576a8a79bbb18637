// Stand-in for the ads measurement client (outside code): holds the service that the host hands in.
package app.intent

import android.net.Uri
import android.view.InputEvent

class ClientHolder(@JvmField val service: MeasurementService)

interface MeasurementService {
    suspend fun loadState(): Any?

    suspend fun postUri(uri: Uri)

    suspend fun postUriEvent(uri: Uri, event: InputEvent?)
}
