/*
 * Runnable that, for type 0, fetches one quote for Main and hands it to the UI thread; any other
 * type only clears Main's busy flag. The quote path derives a language code from localeName and
 * requires an active network with a Wi-Fi, cellular, Ethernet or Bluetooth transport. It then
 * requests quotes whose sentiment window is centred on smoothedBioValue. The body is decoded into
 * a QuoteResponse, its first quote is taken, and a type 0 VersionCheckTask is posted with
 * runOnUiThread to fill the quote views in Main's binding. Request failures are logged and end
 * quietly, while errors thrown during decoding leave run().
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;

import ro.priravik.zanthiumthefortuneteller.Main;

import api.ApiClient;
import decoding.JsonReader;
import decoding.ReadMode;
import descriptors.TypeDescriptor;
import json.ConfiguredJson;
import json.JsonFormat;
import json.JsonMode;
import json.JsonSettings;
import modules.SerializerModule;
import kotlin.jvm.internal.Intrinsics;
import serial.Deserializer;
import ui.ColorHolder;
import util.CommonUtils;

public final class QuoteFetchTask implements Runnable {
    public final int type;
    public final Main activity;

    public QuoteFetchTask(Main main, int type) {
        this.type = type;
        this.activity = main;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String body;
        Collection parts;
        Object last;
        switch (this.type) {
            case 0:
                Main main = this.activity;
                CharSequence language = main.localeName;
                // The language code is everything before the first underscore of localeName:
                // "pt_BR" splits into ["pt", "BR"] and gives "pt", while "en" has no underscore
                // and becomes a one-element list giving "en".
                Pattern patternCompile = Pattern.compile("_");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                Intrinsics.checkNotNullParameter(language, "input");
                Matcher matcher = patternCompile.matcher(language);
                if (matcher.find()) {
                    ArrayList list = new ArrayList(10);
                    int start = 0;
                    do {
                        list.add(language.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    list.add(language.subSequence(start, language.length()).toString());
                    parts = list;
                } else {
                    parts = CommonUtils.listOf(language.toString());
                }
                // The split always yields at least one element, so index 0 exists; an empty
                // localeName gives an empty code.
                String languageCode = ((String[]) parts.toArray(new String[0]))[0];
                // Each null check below falls through to the no-connection log at the end of the
                // case, so the request runs only with a manager, an active network, its
                // capabilities and one of the four listed transports.
                ConnectivityManager connectivityManager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                            double d = main.smoothedBioValue;
                            // The sentiment range spans 0.1 on either side of smoothedBioValue,
                            // printed with Java's default double formatting: with the 0.0 set by a
                            // fresh long press the parameter becomes "-0.1/0.1/1".
                            String url = "https://apix.example/quotes_apix.php?6Rtm2ZiTVlFX=<QUOTES_KEY>&lang=" + languageCode + "&sentiment=" + (d - 0.1d) + "/" + (d + 0.1d) + "/1";
                            ApiClient client = main.quoteClient;
                            String emptyText = "";
                            // With no quoteClient the request is skipped and the empty string is
                            // what reaches the decoder.
                            if (client != null) {
                                String urlApix = url;
                                Intrinsics.checkNotNullParameter(urlApix, "urlApix");
                                try {
                                    String[] protocols = {"TLSv1.2"};
                                    SSLContext sslContext = SSLContext.getInstance(protocols[0]);
                                    sslContext.init(null, null, new SecureRandom());
                                    String text = null;
                                    // Request failures are only logged and leave text null, which
                                    // gives an empty object and so no quote.
                                    URLConnection connection = null;
                                    // Both branches send the same GET with an Authorization header
                                    // and read the body only on status 200; the lines are joined
                                    // without separators because readLine drops the line
                                    // terminators.
                                    try {
                                        connection = new URL(urlApix).openConnection();
                                        if (connection instanceof HttpsURLConnection) {
                                            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                                            httpsURLConnection.setRequestMethod("GET");
                                            httpsURLConnection.addRequestProperty("Authorization", "Bearer <QUOTES_TOKEN>");
                                            httpsURLConnection.setRequestProperty("Accept", "application/json");
                                            if (httpsURLConnection.getResponseCode() == 200) {
                                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(((HttpsURLConnection) connection).getInputStream()));
                                                StringBuilder sb = new StringBuilder();
                                                while (true) {
                                                    String line = bufferedReader.readLine();
                                                    if (line == null) {
                                                        break;
                                                    }
                                                    sb.append(line);
                                                }
                                                bufferedReader.close();
                                                text = sb.toString();
                                            } else {
                                                // A non-200 status is only logged, so text stays
                                                // null just as after an exception.
                                                Log.e("Error", "Error response code: " + httpsURLConnection.getResponseCode());
                                            }
                                        } else if (connection instanceof HttpURLConnection) {
                                            Log.e("Warning", "Connection is not a secureURL: " + connection.getClass().getName());
                                            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                                            httpURLConnection.setRequestMethod("GET");
                                            httpURLConnection.addRequestProperty("Authorization", "Bearer <QUOTES_TOKEN>");
                                            httpURLConnection.setRequestProperty("Accept", "application/json");
                                            if (httpURLConnection.getResponseCode() == 200) {
                                                BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(((HttpURLConnection) connection).getInputStream()));
                                                StringBuilder sb2 = new StringBuilder();
                                                while (true) {
                                                    String line2 = bufferedReader2.readLine();
                                                    if (line2 == null) {
                                                        break;
                                                    }
                                                    sb2.append(line2);
                                                }
                                                bufferedReader2.close();
                                                text = sb2.toString();
                                            } else {
                                                Log.e("Error", "Error response code: " + httpURLConnection.getResponseCode());
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception from opening, requesting or reading lands
                                        // here and leaves text null.
                                        Log.e("ApiX", "Error IOException code: " + e);
                                    } finally {
                                        // The finally block disconnects whichever connection was
                                        // opened, on success and failure alike.
                                        if (connection instanceof HttpURLConnection) {
                                            ((HttpURLConnection) connection).disconnect();
                                        }
                                    }
                                    body = text == null ? "{}" : text;
                                } catch (Exception e2) {
                                    // A failure to obtain or initialise the TLSv1.2 context also
                                    // falls back to "{}", whatever exception type it was.
                                    Log.e("XXXXX", "Error creating SSL context: NoSuchAlgorithmException", e2);
                                    body = "{}";
                                }
                            } else {
                                body = emptyText;
                            }
                            // The decoding format copies the mode and serializer module of
                            // JsonFormat.DEFAULT and sets the three leading JsonSettings flags to
                            // true.
                            JsonFormat defaultFormat = JsonFormat.DEFAULT;
                            Intrinsics.checkNotNullParameter(defaultFormat, "from");
                            JsonMode mode = defaultFormat.settings.mode;
                            JsonSettings settings = new JsonSettings(true, true, true, mode);
                            SerializerModule module = defaultFormat.module;
                            Intrinsics.checkNotNullParameter(module, "module");
                            ConfiguredJson format = new ConfiguredJson(settings, module);
                            Deserializer deserializer = QuoteResponse.Companion.serializer();
                            Intrinsics.checkNotNullParameter(deserializer, "deserializer");
                            // One JsonReader holds the text and its position; the second, built
                            // around it in object mode with QuoteResponse's descriptor, does the
                            // decoding, so the outer reader's position afterwards shows how much
                            // of the body was used.
                            JsonReader reader = new JsonReader(body);
                            ReadMode readMode = ReadMode.OBJ;
                            TypeDescriptor descriptor = deserializer.descriptor();
                            Object decoded = new JsonReader(format, readMode, reader, descriptor).decodeValue(deserializer);
                            // After the value the next token must be token 10, the end of input
                            // according to the failure message; trailing text fails, naming the
                            // character just before reader.position, and this throw sits outside
                            // the handlers below, so it leaves run().
                            if (reader.nextToken() != 10) {
                                JsonReader.fail(reader, "Expected EOF after parsing, but had " + body.charAt(reader.position - 1) + " instead", 0, 6);
                                throw null;
                            }
                            QuoteResponse quoteResponse = (QuoteResponse) decoded;
                            try {
                                // Keeps the JSONException handler below valid.
                                if (false) {
                                    throw (JSONException) null;
                                }
                                // Only the first quote is used: a null or empty list leaves quote
                                // null, and run() returns without posting anything, so the quote
                                // views are not touched.
                                List list = quoteResponse.quotes;
                                Quote quote = null;
                                if (list != null) {
                                    if (list.isEmpty()) {
                                        last = null;
                                    } else {
                                        last = list.get(0);
                                    }
                                    quote = (Quote) last;
                                }
                                String author = emptyText;
                                if (quote != null) {
                                    String quoteText = quote.text;
                                    // A missing text or author becomes the empty string; because
                                    // the posted text is then non-null, the quote views are still
                                    // shown, with an author line of "~  ~".
                                    if (quoteText == null) {
                                        quoteText = author;
                                    }
                                    String authorName = quote.author;
                                    if (authorName != null) {
                                        author = authorName;
                                    }
                                    ColorHolder holder = main.binding;
                                    // Nothing is posted when Main has no binding.
                                    if (holder != null) {
                                        main.runOnUiThread(new VersionCheckTask(quoteText, holder, author));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ColorHolder holder = main.binding;
                                if (holder != null) {
                                    main.runOnUiThread(new VersionCheckTask(null, holder, null));
                                    return;
                                }
                                return;
                            } catch (NullPointerException npe) {
                                // A NullPointerException only prints its trace; the quote views
                                // stay as they were.
                                npe.printStackTrace();
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the connectivity checks failed; the UI is left
                // untouched.
                Log.i("MAIN", "No internet connection");
                return;
            default:
                // Any type other than 0 just clears Main's busy flag, on whatever thread runs this
                // task.
                this.activity.busy = false;
                return;
        }
    }
}
