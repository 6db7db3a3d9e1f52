/*
 * Holder for loading rows, exposing only the progress bar that the adapter sets to indeterminate.
 */
package adapters.holders;

import android.view.View;
import android.widget.ProgressBar;

import com.dolemlabs.noticias.R;

public class NewsProgressViewHolder extends NewsViewHolder {

    public ProgressBar progressBar;

    public NewsProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
    }
}
