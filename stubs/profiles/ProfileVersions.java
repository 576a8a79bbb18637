// Stand-in for the profile installer's format versions (outside code): the version bytes per platform.
package profiles;

public final class ProfileVersions {
    public static final byte[] forS = {'0', '1', '5', 0};
    public static final byte[] forP = {'0', '1', '0', 0};
    public static final byte[] forOMr1 = {'0', '0', '9', 0};
    public static final byte[] forO = {'0', '0', '5', 0};
    public static final byte[] forN = {'0', '0', '1', 0};
}
