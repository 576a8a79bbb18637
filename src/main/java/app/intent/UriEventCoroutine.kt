/*
 * Suspends while the holder's service posts the Uri with its optional input event.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun uriEvent(owner: ClientHolder, uri: Uri, event: InputEvent?) {
    owner.service.postUriEvent(uri, event)
}
