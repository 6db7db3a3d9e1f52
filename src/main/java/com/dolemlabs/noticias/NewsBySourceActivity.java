/*
 * Lists the news of one source, taken from the intent extras: the name becomes the title, the link
 * is appended to an icon service URL to load a rounded logo, and each page is requested by source
 * id. The search field is hidden and rows are built without headers.
 */
package com.dolemlabs.noticias;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import helpers.Constants;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import rest.responses.GetNewsResponse;

import retrofit2.Call;

public class NewsBySourceActivity extends NewsListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.etSearch).setVisibility(View.GONE);
        // A missing extra gives a null title.
        setTitle(getIntent().getStringExtra("source_name"));
        String uri = "https://i.olsh.me/icon?size=80..120..200&url=" + getIntent().getStringExtra("news_link");
        Picasso.with(this).load(uri).transform(new RoundedCornersTransformation(5, 4)).error(R.drawable.logo_app).placeholder(R.drawable.progress_image).into((ImageView) findViewById(R.id.ivSourceLogo));
        setUpList(false);
    }

    @Override
    protected Call<GetNewsResponse> requestPage(int page) {
        // The id is read from the intent on every page request, and a missing extra gives 0.
        return api.getNewsBySource(getIntent().getLongExtra("source_id", 0), Constants.PER_PAGE_NEWS, page);
    }
}
