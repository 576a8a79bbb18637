// Stand-in for the serialization library's (empty) serializers module (outside code).
package modules;

public final class SerializerModule {
}
