/*
 * Builds a new Retrofit client on each call, using the api_url string resource as base URL and
 * Gson for bodies. Callbacks are posted to the main looper, so enqueue callbacks can touch views.
 */
package rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dolemlabs.noticias.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiInterface create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
