// Stand-in for the serialization library's serial descriptor (outside code).
package descriptors;

public final class TypeDescriptor {
    public final String serialName;

    public TypeDescriptor(String serialName) {
        this.serialName = serialName;
    }
}
