/*
 * Feeds a RecyclerView from a list of NewsData and picks a row layout from each item's type: a
 * loading spinner, a native ad or a news card. The constructor attaches a scroll listener that
 * calls the registered OnLoadMoreListener when the last visible row nears the end of the list. It
 * then sets loading so the callback does not fire again until the caller calls setLoaded, and
 * setting endReached stops the checks entirely. News cards open a detail screen when tapped, and
 * when headers are shown, the header's filter view opens a list for that source. The adapter keeps
 * the caller's list reference, so changes the caller makes to that list are what the adapter
 * shows.
 */
package adapters;

import adapters.holders.NewsAdsViewHolder;
import adapters.holders.NewsProgressViewHolder;
import adapters.holders.NewsViewHolder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dolemlabs.noticias.NewsBySourceActivity;
import com.dolemlabs.noticias.NewsDetailActivity;
import com.dolemlabs.noticias.R;
import com.squareup.picasso.Picasso;

import helpers.Constants;
import helpers.UtilsHelper;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import rest.responses.data.NewsData;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    /**
     * Public flag the caller sets once nothing more can load; onScrolled returns at once while it
     * is true.
     */
    public boolean endReached = false;
    Context context;
    private List<NewsData> itemsList;
    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    /**
     * Guards against repeated load-more calls: the scroll listener or setLoad set it, and only
     * setLoaded clears it.
     */
    private boolean loading;
    /**
     * Rows from the end that still trigger loading; with 20 items and the last visible position
     * 19, 20 <= 19 + 1 fires the callback.
     */
    private int visibleThreshold = 1;
    private boolean actionExecuted = false;
    private int oldScrollPosition = 0;
    private int selectedPos = RecyclerView.NO_POSITION;
    /**
     * When false, the source header row is hidden and gets no logo or filter click.
     */
    private boolean displayItemHeader = true;

    public NewsAdapter(List<NewsData> itemsList, RecyclerView mRecyclerView, Context context) {
        initializeAdapter(itemsList, mRecyclerView, context, true);
    }

    public NewsAdapter(List<NewsData> itemsList, RecyclerView mRecyclerView, Context context, boolean displayItemHeader) {
        initializeAdapter(itemsList, mRecyclerView, context, displayItemHeader);
    }

    private void initializeAdapter(List<NewsData> itemsList, RecyclerView mRecyclerView, Context context, boolean displayItemHeader) {
        // Stable ids come from getItemId, which uses each item's object identity.
        setHasStableIds(true);
        this.context = context;
        this.displayItemHeader = displayItemHeader;
        this.itemsList = itemsList;
        // The RecyclerView must already have a LinearLayoutManager when the adapter is built, or
        // this cast throws; the manager is captured once for the listener.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (endReached) return;
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Position is compared against the layout manager's count, which includes loading
                // and ad rows held in the list.
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null && !isLoading()) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so later scrolls stay quiet until
                    // setLoaded.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each list element carries its own type, so callers add loading or ad rows as ordinary
        // NewsData entries.
        return itemsList.get(position).getItemType();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Constants.ITEM_TYPE_LOADING)
            return new NewsProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_loading, parent, false));
        if (viewType == Constants.ITEM_TYPE_AD)
            return new NewsAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads_native_item, parent, false), context);
        if (viewType == Constants.ITEM_TYPE_ITEM) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_row, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        if (holder instanceof NewsProgressViewHolder) {
            NewsProgressViewHolder p = (NewsProgressViewHolder) holder;
            p.progressBar.setIndeterminate(true);
        } else if (holder instanceof NewsAdsViewHolder) {
            NewsAdsViewHolder adsHolder = (NewsAdsViewHolder) holder;
            // Every bind of an ad row, including rebinding a recycled holder, starts a new ad
            // request.
            adsHolder.initializeAds();
        } else {
            final NewsData news = itemsList.get(position);
            holder.tvSourceName.setText(news.getSourceName());
            holder.tvTitle.setText(Html.fromHtml(news.getTitle()), TextView.BufferType.SPANNABLE);
            holder.tvVolanta.setText(Html.fromHtml(news.getFlyer()), TextView.BufferType.SPANNABLE);
            // The count is shown with a Spanish suffix.
            holder.tvViews.setText(news.getViewsAmount() + " visualizaciones");
            holder.tvDate.setText(UtilsHelper.getTimeAgo(news.getDate()));
            // Picasso still runs below even when no image URL is set; the view is then just
            // hidden.
            if (news.getImage() != null)
                holder.ivThumb.setVisibility(View.VISIBLE);
            else
                holder.ivThumb.setVisibility(View.GONE);
            Picasso.with(context).load(news.getImage()).error(R.drawable.img_not_found).placeholder(context.getResources().getDrawable(R.drawable.progress_image)).into(holder.ivThumb);

            if (displayItemHeader) {
                // The source logo is fetched from an external icon service keyed by the article
                // link, falling back to the app logo on error.
                String uri = "https://i.olsh.me/icon?size=80..120..200&url=" + news.getLink();
                Picasso.with(context).load(uri).transform(new RoundedCornersTransformation(5, 4)).error(R.drawable.logo_app).placeholder(R.drawable.progress_image).fit().centerCrop().into(holder.ivSourceLogo);

                holder.layoutHeader.setVisibility(View.VISIBLE);
                // Listeners are reassigned on every bind because holders are recycled; each
                // captures the news item for this position.
                holder.tvFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewsBySourceActivity.class);
                        intent.putExtra("source_id", news.getSourceId());
                        intent.putExtra("source_name", news.getSourceName());
                        intent.putExtra("news_link", news.getLink());
                        // Lets startActivity work even when the stored context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.layoutHeader.setVisibility(View.GONE);
            }
            holder.cvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("id", news.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The same object always yields the same id, but two different objects can produce equal
        // hash codes.
        return System.identityHashCode(itemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Lets the caller block the scroll trigger before a load it starts itself.
     */
    public void setLoad() {
        this.loading = true;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called when a load finishes, or no further load-more callbacks occur.
     */
    public void setLoaded() {
        this.loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Callback the host implements to fetch and append the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
