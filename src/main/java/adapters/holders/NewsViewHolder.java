/*
 * Looks up and exposes every view of a news-row card, and serves as the base type for all rows in
 * the adapter.
 */
package adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dolemlabs.noticias.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivSourceLogo;
    public ImageView ivThumb;
    public TextView tvDate;
    public TextView tvFilter;
    public TextView tvSourceName;
    public CardView cvItem;
    public TextView tvTitle;
    public TextView tvVolanta;
    public TextView tvViews;
    public LinearLayout layoutHeader;
    public boolean hideHeader = false;

    /**
     * Subclasses pass their own layouts to this constructor, where ids missing from that layout
     * leave the fields null; only news-card binding reads them.
     */
    public NewsViewHolder(View v) {
        super(v);
        ivSourceLogo = itemView.findViewById(R.id.ivSourceLogo);
        tvSourceName = itemView.findViewById(R.id.tvSourceName);
        cvItem = itemView.findViewById(R.id.cvItem);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvVolanta = itemView.findViewById(R.id.tvVolanta);
        ivThumb = itemView.findViewById(R.id.ivThumb);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvViews = itemView.findViewById(R.id.tvViews);
        tvFilter = itemView.findViewById(R.id.tvFilter);
        layoutHeader = itemView.findViewById(R.id.layoutHeader);
    }
}
