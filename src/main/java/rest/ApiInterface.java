/*
 * Declares Retrofit endpoints for news: paged listing, paged search, one item by id, and paged
 * news for one source; each method returns a Call that must be executed or enqueued.
 */
package rest;

import rest.responses.GetNewsDetailResponse;
import rest.responses.GetNewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {


    //// NEWS
    @GET("news")
    Call<GetNewsResponse> getNews(@Query("per_page") Integer per_page,
                                @Query("page") Integer page);

    /**
     * Overload adding a search term; Retrofit leaves out a query parameter whose value is null.
     */
    @GET("news")
    Call<GetNewsResponse> getNews(@Query("per_page") Integer per_page,
                                @Query("page") Integer page,
                                @Query("search") String search);

    /**
     * A single Long argument selects this overload, which fills the id into the path and returns
     * one item's detail.
     */
    @GET("news/{id}")
    Call<GetNewsDetailResponse> getNews(@Path("id") Long newsId );

    @GET("sources/{id}/news")
    Call<GetNewsResponse> getNewsBySource(@Path("id") Long sourceId,
                                        @Query("per_page") Integer per_page,
                                        @Query("page") Integer page);

}
