/*
 * Suspends until the holder's service returns its state, and passes that value back unchanged.
 */
package app.intent

suspend fun suspendLoad(owner: ClientHolder): Any? {
    return owner.service.loadState()
}
