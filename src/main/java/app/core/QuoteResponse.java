/*
 * The Companion's serializer returns an anonymous Deserializer whose descriptor names this class.
 * It turns the parsed JSON object into a QuoteResponse with one Quote per array element, in the
 * server's order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import descriptors.TypeDescriptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import serial.Deserializer;

/** The quotes server's answer: {"quotes":[{"text":..,"author":..}]}; a missing or null list stays null. */
public final class QuoteResponse {
    public static final Companion Companion = new Companion();

    public final List<Quote> quotes;

    public QuoteResponse(List<Quote> quotes) {
        this.quotes = quotes;
    }

    public static final class Companion {
        public Deserializer serializer() {
            return new Deserializer() {
                @Override
                public TypeDescriptor descriptor() {
                    return new TypeDescriptor("app.core.QuoteResponse");
                }

                @Override
                public Object deserialize(Object json) throws JSONException {
                    // optJSONArray gives null both for a missing key and for a value that is not
                    // an array, JSON null included, so each of these ends as a null list instead
                    // of an error.
                    JSONArray array = ((JSONObject) json).optJSONArray("quotes");
                    if (array == null) {
                        return new QuoteResponse(null);
                    }
                    // An empty array gives an empty list, not null, so callers can tell no quotes
                    // from no list.
                    List<Quote> quotes = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject throws JSONException when an element is not an object, and
                        // that fails the whole answer.
                        JSONObject quote = array.getJSONObject(i);
                        quotes.add(new Quote(quote.isNull("text") ? null : quote.getString("text"),
                                quote.isNull("author") ? null : quote.getString("author")));
                    }
                    return new QuoteResponse(quotes);
                }
            };
        }
    }
}
