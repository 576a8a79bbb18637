/*
 * Suspends while the holder's service posts the given Uri.
 */
package app.intent

import android.net.Uri

suspend fun openUri(owner: ClientHolder, uri: Uri) {
    owner.service.postUri(uri)
}
