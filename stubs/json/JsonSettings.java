// Stand-in for the serialization library's JSON configuration (outside code): org.json already ignores unknown keys and reads leniently.
package json;

public final class JsonSettings {
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean coerceInputValues;
    public final JsonMode mode;

    public JsonSettings(boolean ignoreUnknownKeys, boolean isLenient, boolean coerceInputValues, JsonMode mode) {
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.coerceInputValues = coerceInputValues;
        this.mode = mode;
    }
}
