// Stand-in for the serialization library's deserialization strategy (outside code): builds the value from what org.json parsed.
package serial;

import descriptors.TypeDescriptor;

import org.json.JSONException;

public interface Deserializer {
    TypeDescriptor descriptor();

    /** json is what org.json's JSONTokener.nextValue() gave: a JSONObject, JSONArray, String, number, Boolean or JSONObject.NULL. */
    Object deserialize(Object json) throws JSONException;
}
