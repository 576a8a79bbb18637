/*
 * ArrayAdapter fills text1 of the platform's two-line row with the name at each position. getView
 * and getDropDownView both then set text2 from subtitles at that position, so the closed spinner
 * and its list match.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The language spinner's adapter: each row shows the language name and, below it, its subtitle.
 */
public final class LanguageAdapter extends ArrayAdapter<String> {
    /**
     * Must be set, with an entry for every name, before the first row is drawn; otherwise
     * withSubtitle throws.
     */
    public ArrayList<String> subtitles;

    public LanguageAdapter(Context context, ArrayList<String> names) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withSubtitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withSubtitle(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Set on every call because a recycled row would otherwise keep the subtitle of its earlier
     * position.
     */
    private View withSubtitle(View row, int position) {
        ((TextView) row.findViewById(android.R.id.text2)).setText(subtitles.get(position));
        return row;
    }
}
