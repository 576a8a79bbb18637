/*
 * Immutable holder of four numbers set once by the constructor; it does no parsing or comparing
 * itself.
 */
package version;

/** A version as the update check parses it; build is the part compared with the app's own. */
public final class AppVersion {
    public final int major;
    public final int minor;
    public final int build;
    public final int revision;

    public AppVersion(int major, int minor, int build, int revision) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }
}
