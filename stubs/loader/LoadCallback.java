// Stand-in for the emoji library's metadata loader callback (outside code).
package loader;

import android.graphics.Typeface;

public abstract class LoadCallback {
    /**
     * Takes a Typeface here; EmojiCompat's loader callback takes a MetadataRepo.
     */
    public abstract void onLoaded(Typeface font);

    public abstract void onFailed(Throwable throwable);
}
