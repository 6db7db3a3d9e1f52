/*
 * The main feed: each page request sends the page size, the page number and the current search
 * text. Submitting the search field stores the trimmed text, or null when it is blank, and reloads
 * from the first page, and the list is built with item headers.
 */
package com.dolemlabs.noticias;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import helpers.Constants;

import rest.responses.GetNewsResponse;

import retrofit2.Call;

public class MainActivity extends NewsListActivity {
    private String search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.etSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString().trim();
                // A blank entry such as " " becomes null, so the unfiltered feed returns; the
                // search test checks that this restores all 11 rows.
                search = text.isEmpty() ? null : text;
                reload();
                return true;
            }
        });
        setUpList(true);
    }

    @Override
    protected Call<GetNewsResponse> requestPage(int page) {
        // search is read on every call, so pages fetched later by scrolling keep the filter of the
        // current search.
        return api.getNews(Constants.PER_PAGE_NEWS, page, search);
    }
}
