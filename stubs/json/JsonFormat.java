// Stand-in for the serialization library's Json format (outside code).
package json;

import modules.SerializerModule;

public class JsonFormat {
    public static final JsonFormat DEFAULT = new JsonFormat(new JsonSettings(false, false, false, JsonMode.POLYMORPHIC), new SerializerModule());

    public final JsonSettings settings;
    public final SerializerModule module;

    public JsonFormat(JsonSettings settings, SerializerModule module) {
        this.settings = settings;
        this.module = module;
    }
}
