// Stand-in for the emoji library's font-request loader (outside code): fetches the font from its provider on the executor r.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.ThreadPoolExecutor;

import loader.LoadCallback;

public final class q_2 implements i_2 {
    public final Object p = new Object();
    public ThreadPoolExecutor r;
    public final Context context;
    public final FontRequest request;

    public q_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void a(LoadCallback callback) {
        ThreadPoolExecutor executor;
        synchronized (p) {
            executor = r;
        }
        // When r is null the library makes its own background executor, but here r is used as
        // given.
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0)
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                callback.onLoaded(FontsContract.buildTypeface(context, null, result.getFonts()));
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
