// Stand-in for the serialization library's decoder read mode (outside code).
package decoding;

public enum ReadMode {
    OBJ
}
