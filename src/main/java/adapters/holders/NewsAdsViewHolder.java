/*
 * Holder for native-ad rows: the constructor finds the template view, and initializeAds requests
 * one native ad using the ad unit id from a string resource. When the ad arrives, the listener
 * gives the template a white background and hands the ad to it.
 */
package adapters.holders;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dolemlabs.noticias.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NewsAdsViewHolder extends NewsViewHolder {
    Context context;
    TemplateView template;

    public NewsAdsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        template = itemView.findViewById(R.id.my_template);
    }


    /**
     * Loading is asynchronous, so the template stays empty until the callback runs; the request
     * marks one device as a test device.
     */
    public void initializeAds() {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.banner_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The style is rebuilt for every loaded ad, with only the main background
                        // set.
                        ColorDrawable color = new ColorDrawable(ContextCompat.getColor(context, R.color.white));
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(color).build();
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("6867F36ED26FE8696AE4CAE09C7A7FEF").build());
    }
}
