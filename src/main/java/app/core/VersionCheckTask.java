/*
 * Runnable with three jobs picked by type, sharing three untyped slots whose meaning each job
 * fixes. Type 0, when posted from QuoteFetchTask, shows or hides the quote views. Type 1 asks a
 * version service about this package, turns its JSON reply into an AppVersion, picks the
 * next-check offset held in interval, posts a dialog or a notice to the Settings activity, and
 * saves the birth date and next-check time to its preferences. Any other type starts an emoji
 * metadata load on the given executor and reports failure through the callback. Exceptions from
 * types 0 and 1 leave run() unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ro.priravik.zanthiumthefortuneteller.Settings;

import dialogs.DialogTask;
import emoji.FontConfigFactory;
import loader.LoadCallback;
import notices.NoticeTask;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntProgression;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import strings.DelimitedRanges;
import strings.DelimitedRangesIterator;
import strings.DelimiterMatcher;
import databinding.BirthDateForm;
import ui.ColorHolder;
import util.CommonUtils;
import version.AppVersion;

/**
 * Runnable whose meaning depends on type. For type 0, first is the quote text, second the author
 * and third a ColorHolder. For type 1, they are Settings, a Ref.LongRef interval and a
 * BirthDateForm. For any other type, they are cast to androidx.emoji2.text.l_2, LoadCallback and
 * ThreadPoolExecutor.
 */
public final class VersionCheckTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; callers must pass the object types that run() casts for the chosen
     * type, or the casts fail with ClassCastException inside run().
     */
    public VersionCheckTask(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject versionJson;
        AppVersion parsedVersion;
        try {
            switch (type) {
                case 0: {
                    String str = (String) this.first;
                    ColorHolder holder = (ColorHolder) this.third;
                    // A null quote hides the quote views and clears both texts.
                    // Any non-null quote, even "", shows them.
                    if (str == null) {
                        holder.quoteLayout.setVisibility(View.GONE);
                        holder.quoteDecoration.setVisibility(View.GONE);
                        holder.quoteText.setText("");
                        holder.authorText.setText("");
                    } else {
                        holder.quoteLayout.setVisibility(View.VISIBLE);
                        holder.quoteDecoration.setVisibility(View.VISIBLE);
                        holder.quoteText.setText(str);
                        // The author is framed by tildes: "Anon" shows as "~ Anon ~".
                        holder.authorText.setText(String.format("~ %s ~", this.second));
                        holder.quoteLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 1: {
                    // Type 1 expects first to be the Settings activity; its package name,
                    // connectivity service, preferences and UI thread are all used below.
                    Settings settings = (Settings) this.first;
                    Intrinsics.checkNotNullParameter(settings, "context");
                    // The package name is the only app-specific value sent; it is appended to the
                    // query as the app parameter.
                    String packageName = settings.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    ConnectivityManager connectivityManager = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
                    String result;
                    if (connectivityManager != null) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            // Any failed connectivity check, like a connection that is not HTTPS,
                            // produces the same synthetic envelope with error "-1", so later steps
                            // always get JSON text to parse.
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)))) {
                                String url = "https://apps.example/android/checkversion.php?&auth=<AUTH_TOKEN>&app=".concat(packageName);
                                // Opening the connection sits outside the inner try, so an
                                // IOException here escapes to the outer catch and is rethrown from
                                // run() rather than turned into an envelope.
                                URLConnection connection = new URL(url).openConnection();
                                if (connection instanceof HttpsURLConnection) {
                                    HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                                    httpsConnection.setRequestMethod("GET");
                                    httpsConnection.addRequestProperty("Authorization", "Bearer <AUTH_TOKEN>");
                                    httpsConnection.setRequestProperty("Accept", "application/json");
                                    try {
                                        // The status is kept before the comparison so the non-200
                                        // envelope can embed it: a 404 gives a response of
                                        // "Network connection fail: 404" with error "-1".
                                        int responseCode = httpsConnection.getResponseCode();
                                        if (httpsConnection.getResponseCode() == 200) {
                                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
                                            StringBuilder sb = new StringBuilder();
                                            while (true) {
                                                String line = bufferedReader.readLine();
                                                if (line == null) {
                                                    break;
                                                }
                                                sb.append(line);
                                            }
                                            bufferedReader.close();
                                            result = sb.toString();
                                            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
                                        } else {
                                            Log.e("ArUpdates", "Error response code: " + httpsConnection.getResponseCode());
                                            result = "{\"response\":\"Network connection fail: " + responseCode + "\",\"error\":\"-1\"}";
                                        }
                                    } catch (Exception e) {
                                        Log.e("ArUpdates", String.valueOf(e));
                                        result = "{\"response\":\"No Network connection\",\"error\":\"-1\"}";
                                    } finally {
                                        httpsConnection.disconnect();
                                    }
                                } else {
                                    result = "{\"response\":\"No Network connection\",\"error\":\"-1\"}";
                                }
                            } else {
                                result = "{\"response\":\"No Network connection\",\"error\":\"-1\"}";
                            }
                        } else {
                            result = "{\"response\":\"No Network connection\",\"error\":\"-1\"}";
                        }
                    } else {
                        result = "{\"response\":\"No Network connection\",\"error\":\"-1\"}";
                    }
                    // The server may wrap the object in a JSON array; strip the brackets.
                    Pattern leadingBracket = Pattern.compile("^\\[");
                    Intrinsics.checkNotNullExpressionValue(leadingBracket, "compile(...)");
                    Intrinsics.checkNotNullParameter(result, "input");
                    // Only one bracket at each end is removed: [{"error":"0"}] becomes
                    // {"error":"0"}.
                    String withoutLeading = leadingBracket.matcher(result).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(withoutLeading, "replaceAll(...)");
                    Pattern trailingBracket = Pattern.compile("]$");
                    Intrinsics.checkNotNullExpressionValue(trailingBracket, "compile(...)");
                    String trimmed = trailingBracket.matcher(withoutLeading).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(trimmed, "replaceAll(...)");
                    // A body that is not a JSON object gets the error "-1" envelope too.
                    JSONObject envelope;
                    try {
                        envelope = new JSONObject(trimmed);
                    } catch (JSONException e) {
                        envelope = new JSONObject("{\"response\":\"Invalid response\",\"error\":\"-1\"}");
                    }
                    // getString throws a JSONException when the key is missing; nothing here
                    // catches it, so it reaches the outer handler and leaves run().
                    String error = envelope.getString("error");
                    Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
                    // Error "0" means success, and its response field holds the version object as
                    // JSON text, which is trimmed of brackets the same way and parsed again.
                    if (error.equals("0")) {
                        String responseText = envelope.getString("response");
                        Intrinsics.checkNotNullExpressionValue(responseText, "getString(...)");
                        Pattern responseLeading = Pattern.compile("^\\[");
                        Intrinsics.checkNotNullExpressionValue(responseLeading, "compile(...)");
                        String responseWithoutLeading = responseLeading.matcher(responseText).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(responseWithoutLeading, "replaceAll(...)");
                        Pattern responseTrailing = Pattern.compile("]$");
                        Intrinsics.checkNotNullExpressionValue(responseTrailing, "compile(...)");
                        String responseTrimmed = responseTrailing.matcher(responseWithoutLeading).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(responseTrimmed, "replaceAll(...)");
                        versionJson = new JSONObject(responseTrimmed);
                    } else {
                        // Every other error code, including the synthetic "-1", ends in an object
                        // whose only key is "Error", holding the response text; it has no
                        // "version" key, so the build check then works on an all-zero AppVersion.
                        if (error.equals("101")) {
                            Log.i("ArUpdates", "Application not found!");
                        } else {
                            Log.i("ArUpdates", "Unknown error!");
                        }
                        // JSONObject.quote escapes the response text, so quotes or backslashes in
                        // it still yield valid JSON.
                        String errorJson = "{\"Error\": " + JSONObject.quote(envelope.getString("response")) + "}";
                        versionJson = new JSONObject(errorJson);
                    }
                    if (versionJson.has("version")) {
                        String versionText = versionJson.getString("version");
                        Intrinsics.checkNotNullExpressionValue(versionText, "getString(...)");
                        String[] delimiters = {"."};
                        String delimiter = delimiters[0];
                        List parts;
                        if (delimiter.length() == 0) {
                            List delimiterList = Arrays.asList(delimiters);
                            Intrinsics.checkNotNullExpressionValue(delimiterList, "asList(...)");
                            DelimiterMatcher delimiterMatcher = new DelimiterMatcher(delimiterList);
                            DelimitedRanges ranges = new DelimitedRanges(versionText, delimiterMatcher);
                            int capacity = CollectionsKt.collectionSizeOrDefault(SequencesKt.asIterable(ranges), 10);
                            ArrayList rangeParts = new ArrayList<>(capacity);
                            parts = rangeParts;
                            DelimitedRangesIterator iterator = new DelimitedRangesIterator(ranges);
                            while (iterator.hasNext()) {
                                IntProgression range = iterator.next();
                                int end = range.getLast() + 1;
                                rangeParts.add(versionText.subSequence(range.getFirst(), end).toString());
                            }
                        } else {
                            // The version text is split on every "." with empty pieces kept:
                            // "3.1.7" gives ["3", "1", "7"] and "3..7" gives ["3", "", "7"].
                            int index = StringsKt.indexOf(versionText, delimiter, 0, false);
                            if (index != -1) {
                                ArrayList splitParts = new ArrayList<>(10);
                                int start = 0;
                                do {
                                    splitParts.add(versionText.subSequence(start, index).toString());
                                    start = delimiter.length() + index;
                                    index = StringsKt.indexOf(versionText, delimiter, start, false);
                                } while (index != -1);
                                splitParts.add(versionText.subSequence(start, versionText.length()).toString());
                                parts = splitParts;
                            } else {
                                parts = CommonUtils.listOf(versionText.toString());
                            }
                        }
                        if (parts.isEmpty()) {
                            parsedVersion = new AppVersion(0, 0, 0, 0);
                        } else if (parts.size() == 3) {
                            Integer firstPart = StringsKt.toIntOrNull((String) parts.get(0));
                            int firstValue = firstPart != null ? firstPart.intValue() : 0;
                            Integer secondPart = StringsKt.toIntOrNull((String) parts.get(1));
                            int secondValue = secondPart != null ? secondPart.intValue() : 0;
                            Integer thirdPart = StringsKt.toIntOrNull((String) parts.get(2));
                            int thirdValue = thirdPart != null ? thirdPart.intValue() : 0;
                            parsedVersion = new AppVersion(firstValue, secondValue, thirdValue, 0);
                        } else if (parts.size() == 2) {
                            Integer firstPart = StringsKt.toIntOrNull((String) parts.get(0));
                            int firstValue = firstPart != null ? firstPart.intValue() : 0;
                            Integer secondPart = StringsKt.toIntOrNull((String) parts.get(1));
                            int secondValue = secondPart != null ? secondPart.intValue() : 0;
                            parsedVersion = new AppVersion(firstValue, 0, secondValue, 0);
                        } else {
                            Integer lastPart = StringsKt.toIntOrNull((String) parts.get(parts.size() - 1));
                            int lastValue = lastPart != null ? lastPart.intValue() : 0;
                            parsedVersion = new AppVersion(0, 0, lastValue, 0);
                        }
                    } else {
                        parsedVersion = new AppVersion(0, 0, 0, 0);
                    }
                    Ref.LongRef interval = (Ref.LongRef) this.second;
                    int build = parsedVersion.build;
                    // The build is compared with the fixed 20250604. A higher build shows the
                    // dialog and leaves interval.element as it was.
                    if (20250604 < build) {
                        Log.i("Setting", "Current versions: 20250604 is outdated");
                        settings.runOnUiThread(new DialogTask(1, settings, interval));
                    } else if (20250604 == build) {
                        Log.i("Setting", "Current versions: 20250604 is updates");
                        settings.runOnUiThread(new NoticeTask(4, settings));
                        interval.element = 2678400000L;
                    } else {
                        interval.element = 604800000L;
                    }
                    // The preferences must have been initialised by Settings before this runs;
                    // otherwise the uninitialized-property exception is thrown and rethrown from
                    // run().
                    SharedPreferences sharedPref = settings.prefs;
                    if (sharedPref == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // The birth date is saved on every type 1 run, whatever the version outcome;
                    // the form's text is converted by CommonUtils.dateToMillis before it is
                    // stored.
                    long birthDate = CommonUtils.dateToMillis(((BirthDateForm) this.third).birthDateText.getText().toString());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putLong("key_birth_date", birthDate);
                    editor.apply();
                    SharedPreferences sharedPrefAgain = settings.prefs;
                    if (sharedPrefAgain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    SharedPreferences.Editor nextCheckEditor = sharedPrefAgain.edit();
                    // The next check time is settings.startTime plus the interval: 604800000 after
                    // a lower build, 2678400000 after an equal one, and whatever interval held on
                    // entry after a higher one.
                    nextCheckEditor.putLong("pref_key_next_update_check", settings.startTime + interval.element);
                    nextCheckEditor.apply();
                    return;
                }
                default: {
                    // The three slots are cast before the inner try, so a wrong type escapes
                    // through the outer handler instead of reaching callback.
                    androidx.emoji2.text.l_2 emojiLoader = (androidx.emoji2.text.l_2) this.first;
                    LoadCallback callback = (LoadCallback) this.second;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                    emojiLoader.getClass();
                    try {
                        androidx.emoji2.text.g config = FontConfigFactory.create(emojiLoader.m);
                        // A missing config throws into the catch below instead of returning, so
                        // the callback hears about it.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.q_2 metadataLoader = (androidx.emoji2.text.q_2) config.b;
                        // The executor is stored while synchronized on the loader's lock object,
                        // so other threads reading it under the same lock see it.
                        synchronized (metadataLoader.p) {
                            metadataLoader.r = threadPoolExecutor;
                        }
                        ((androidx.emoji2.text.i_2) config.b).a(new androidx.emoji2.text.k_2(callback, threadPoolExecutor));
                        return;
                    } catch (Throwable th) {
                        callback.onFailed(th);
                        threadPoolExecutor.shutdown();
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Types 0 and 1 can throw checked exceptions such as JSONException or IOException;
            // they are rethrown unchanged, not wrapped, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 0 constructor: the holder is the second argument but goes to third, and the author,
     * passed third, goes to second.
     */
    public VersionCheckTask(String quote, ColorHolder holder, String author) {
        this.type = 0;
        this.first = quote;
        this.third = holder;
        this.second = author;
    }

    // Rethrows checked exceptions from run() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
