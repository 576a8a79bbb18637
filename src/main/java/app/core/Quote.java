/*
 * Built by QuoteResponse's deserializer; text or author is null when the JSON has it null or
 * missing.
 */
package app.core;

/** One quote of the quotes server's answer. */
public final class Quote {
    public final String text;
    public final String author;

    public Quote(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
