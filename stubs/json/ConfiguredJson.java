// Stand-in for the serialization library's Json built from a configuration (outside code).
package json;

import modules.SerializerModule;

public final class ConfiguredJson extends JsonFormat {
    public ConfiguredJson(JsonSettings settings, SerializerModule module) {
        super(settings, module);
    }
}
