// Stand-in for the emoji library's loader callback wrapper (outside code): forwards, then shuts the executor down.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

import loader.LoadCallback;

public final class k_2 extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public k_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Typeface font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
