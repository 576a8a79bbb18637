// Stand-in for the emoji library's default config factory (outside code): finds a system emoji font provider; none gives null.
package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import androidx.emoji2.text.g;
import androidx.emoji2.text.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FontConfigFactory {
    public static g create(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : pm.queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                continue;
            List<byte[]> certs = new ArrayList<>();
            // A provider package missing at this lookup throws here, while the library logs that
            // case and returns null.
            for (Signature s : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures)
                certs.add(s.toByteArray());
            FontRequest request = new FontRequest(provider.authority, provider.packageName,
                    "emojicompat-emoji-font", Collections.singletonList(certs));
            return new g(new q_2(context, request));
        }
        return null;
    }
}
