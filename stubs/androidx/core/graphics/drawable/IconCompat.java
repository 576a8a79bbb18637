// Stand-in for androidx.core's IconCompat (outside code): an icon from a package's resource.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Icon;

public final class IconCompat {
    public final String packageName;
    public final int resId;

    private IconCompat(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }

    /** createWithResource; the resources are not needed to name the icon. */
    public static IconCompat b(Resources resources, String packageName, int resId) {
        // No checks run here, while the library rejects a null package or a zero ID.
        return new IconCompat(packageName, resId);
    }

    public Icon toIcon() {
        return Icon.createWithResource(packageName, resId);
    }
}
