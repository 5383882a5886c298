/*
 * Switches the search results as the query changes: an empty query restores the recent-songs
 * adapter and shows the header, and any other query filters the full catalog and hides the header.
 */
package app.ui.screen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import app.SongListAdapter;

public class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;
    public final ViewGroup.LayoutParams headerParams;
    public final TextView header;

    public SearchTextWatcher(SearchFragment searchFragment, ViewGroup.LayoutParams headerParams,
                      TextView header) {
        fragment = searchFragment;
        this.headerParams = headerParams;
        this.header = header;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean updateAdapter = false;
        // Clearing the text, for example by deleting the last letter, rebuilds the recents adapter
        // from fragment.recentSongs.
        if(charSequence.length() == 0) {
            fragment.searchAdapter = new SongListAdapter(fragment.getContext(), fragment.recentSongs);
            headerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            header.setLayoutParams(headerParams);
            fragment.usingRecent = true;
            updateAdapter = true;
        } else {
            // Only the first non-empty change after recents builds a catalog adapter; typing "ab"
            // and then "abc" reuses that adapter and only runs the filter again.
            if(fragment.usingRecent) {
                fragment.searchAdapter = new SongListAdapter(fragment.getContext(), fragment.allSongs);
                fragment.usingRecent = false;
                updateAdapter = true;
            }
            fragment.searchAdapter.getFilter().filter(charSequence);
            headerParams.height = 0;
            header.setLayoutParams(headerParams);
        }
        // setAdapter runs only when a new adapter was made, so filtering alone just updates the
        // current adapter.
        if(updateAdapter) {
            fragment.resultsView.setAdapter(fragment.searchAdapter);
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
