// Stand-in for the serialization library's class-discriminator mode (outside code).
package json;

public enum JsonMode {
    POLYMORPHIC
}
