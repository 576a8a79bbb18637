// Stand-in for the serialization library's JSON lexer and streaming decoder (outside code): hands on to org.json's JSONTokener.
package decoding;

import descriptors.TypeDescriptor;
import json.JsonFormat;
import serial.Deserializer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonReader {
    public final String source;
    public final JSONTokener tokener;
    /** Index just past the last token read by nextToken(). */
    public int position;
    public final JsonFormat format;
    public final ReadMode mode;
    public final JsonReader lexer;
    public final TypeDescriptor descriptor;

    /** The lexer over the input text. */
    public JsonReader(String source) {
        this.source = source;
        this.tokener = new JSONTokener(source);
        this.format = null;
        this.mode = null;
        this.lexer = this;
        this.descriptor = null;
    }

    /** The decoder reading one value from lexer. */
    public JsonReader(JsonFormat format, ReadMode mode, JsonReader lexer, TypeDescriptor descriptor) {
        this.source = lexer.source;
        this.tokener = lexer.tokener;
        this.format = format;
        this.mode = mode;
        this.lexer = lexer;
        this.descriptor = descriptor;
    }

    public Object decodeValue(Deserializer deserializer) {
        try {
            // org.json accepts input such as unquoted strings, which the library's default strict
            // mode rejects.
            Object value = tokener.nextValue();
            if (mode == ReadMode.OBJ && !(value instanceof JSONObject)) {
                fail(lexer, "Expected start of the object '{', but had '" + value + "' instead", 0, 6);
            }
            return deserializer.deserialize(value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** 10 at the end of input; else 0, with position just past the next non-blank character. */
    public int nextToken() {
        try {
            if (tokener.nextClean() == 0) {
                position = source.length();
                return 10;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        int rest = 0;
        while (tokener.next() != 0) {
            rest++;
        }
        position = source.length() - rest;
        return 0;
    }

    public static void fail(JsonReader reader, String message, int position, int mask) {
        // position and mask go unread, so the message gives path $ and reader.position rather than
        // the library's real path and position.
        throw new IllegalArgumentException(message + " at path: $ (position " + reader.position + ")");
    }
}
