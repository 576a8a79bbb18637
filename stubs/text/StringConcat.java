// Stand-in for kotlin's string concatenation helper (outside code).
package text;

public final class StringConcat {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
