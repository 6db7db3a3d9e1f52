/*
 * Base for the paged news screens. A subclass supplies one page's Retrofit call through
 * requestPage and calls setUpList from its onCreate; from then on this class owns the items list
 * handed to the adapter. reload fetches the first page, and onLoadMore, called by the adapter,
 * appends a loading row and fetches the page after the last one shown. Both paths end in showPage,
 * which drops the loading row, adds the page and one ad row, and records the page number and
 * whether the end was reached.
 */
package com.dolemlabs.noticias;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NewsAdapter;

import helpers.Constants;

import java.util.ArrayList;
import java.util.List;

import rest.ApiClient;
import rest.ApiInterface;
import rest.responses.GetNewsResponse;
import rest.responses.data.NewsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// News pages in NewsAdapter: an ad row after each page, a loading row while one comes.
public abstract class NewsListActivity extends Activity implements NewsAdapter.OnLoadMoreListener {
    /**
     * Set in onCreate, so a subclass may use it only after super.onCreate has run.
     */
    protected ApiInterface api;
    /**
     * Passed to the adapter; every change here is followed by a notify call so the adapter
     * redraws.
     */
    private final List<NewsData> items = new ArrayList<>();
    /**
     * A single reused instance: NewsData has no equals, so remove(loadingItem) in showPage finds
     * it by identity.
     */
    private final NewsData loadingItem = new NewsData(Constants.ITEM_TYPE_LOADING);
    private NewsAdapter adapter;
    /**
     * Last page shown, updated only on success, so after a failed load the next onLoadMore asks
     * for the same page again.
     */
    private int page;

    protected abstract Call<GetNewsResponse> requestPage(int page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        api = ApiClient.create(this);
    }

    /**
     * Must run before any reload, since reload uses the adapter created here; the source screen
     * passes false.
     */
    protected void setUpList(boolean displayItemHeader) {
        RecyclerView recyclerView = findViewById(R.id.rvNews);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(items, recyclerView, this, displayItemHeader);
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        reload();
    }

    protected void reload() {
        adapter.setLoad();
        // Earlier rows stay visible until the first-page result arrives and replaces them.
        loadPage(Constants.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        items.add(loadingItem);
        // The loading row sits at the end, so its index is size - 1.
        adapter.notifyItemInserted(items.size() - 1);
        loadPage(page + 1);
    }

    private void loadPage(final int requestedPage) {
        requestPage(requestedPage).enqueue(new Callback<GetNewsResponse>() {
            @Override
            public void onResponse(Call<GetNewsResponse> call, Response<GetNewsResponse> response) {
                // An error status counts as a failure: both paths pass null news.
                showPage(requestedPage, response.isSuccessful() ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<GetNewsResponse> call, Throwable t) {
                showPage(requestedPage, null);
            }
        });
    }

    // No news: the request failed.
    private void showPage(int requestedPage, List<NewsData> news) {
        // The row is removed on every result, including a failure, and remove is a no-op when
        // reload added none.
        items.remove(loadingItem);
        if (news == null) {
            Toast.makeText(this, "No se pudieron cargar las noticias", Toast.LENGTH_SHORT).show();
        } else {
            // A first-page result replaces the list, so reloads and new searches drop earlier
            // pages; a failure keeps them, as the search test checks (still 11 rows).
            if (requestedPage == Constants.FIRST_PAGE)
                items.clear();
            items.addAll(news);
            // An empty page adds no ad row, so a search with no matches shows zero rows.
            if (!news.isEmpty())
                items.add(new NewsData(Constants.ITEM_TYPE_AD));
            page = requestedPage;
            // A full page leaves endReached false even when it is the last one, so one more page
            // is requested; it comes back empty and sets the flag.
            adapter.endReached = news.size() < Constants.PER_PAGE_NEWS;
        }
        // A single full refresh covers the removal, the clear and the additions above.
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
    }
}
