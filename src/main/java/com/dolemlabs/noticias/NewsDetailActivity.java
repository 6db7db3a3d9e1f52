/*
 * Shows one news item, chosen by the "id" extra, in a NewsViewHolder built over the list row's
 * card, with the row header hidden. The detail request runs asynchronously. A successful response
 * fills the title and flyer from HTML, the view count, the relative date and the image. An
 * unsuccessful status is passed to onFailure with a null Throwable, so HTTP errors and network
 * errors both end in the same toast.
 */
package com.dolemlabs.noticias;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import adapters.holders.NewsViewHolder;

import com.squareup.picasso.Picasso;

import helpers.UtilsHelper;

import rest.ApiClient;
import rest.responses.GetNewsDetailResponse;
import rest.responses.data.NewsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// One news item in the row's layout.
public class NewsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news_row);
        final NewsViewHolder holder = new NewsViewHolder(findViewById(R.id.cvItem));
        holder.layoutHeader.setVisibility(View.GONE);
        // A missing "id" extra gives 0. ApiClient posts callbacks through a main-looper Handler,
        // so both callbacks may update views directly.
        ApiClient.create(this).getNews(getIntent().getLongExtra("id", 0)).enqueue(new Callback<GetNewsDetailResponse>() {
            @Override
            public void onResponse(Call<GetNewsDetailResponse> call, Response<GetNewsDetailResponse> response) {
                if (!response.isSuccessful()) {
                    // onFailure never reads its Throwable, so null is harmless here. The detail
                    // test relies on this path: the test server answers an unknown id with 404.
                    onFailure(call, null);
                    return;
                }
                NewsData news = response.body().getData();
                setTitle(news.getSourceName());
                holder.tvTitle.setText(Html.fromHtml(news.getTitle()));
                holder.tvVolanta.setText(Html.fromHtml(news.getFlyer()));
                // The raw count gets a Spanish suffix, e.g. 120 becomes "120 visualizaciones".
                holder.tvViews.setText(news.getViewsAmount() + " visualizaciones");
                // Gives a relative time such as "hace 3 horas", or the date string unchanged when
                // it cannot be parsed.
                holder.tvDate.setText(UtilsHelper.getTimeAgo(news.getDate()));
                // The thumbnail is hidden when the item has no image URL.
                holder.ivThumb.setVisibility(news.getImage() != null ? View.VISIBLE : View.GONE);
                Picasso.with(NewsDetailActivity.this).load(news.getImage()).error(R.drawable.img_not_found).placeholder(R.drawable.progress_image).into(holder.ivThumb);
            }

            @Override
            public void onFailure(Call<GetNewsDetailResponse> call, Throwable t) {
                Toast.makeText(NewsDetailActivity.this, "No se pudo cargar la noticia", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
