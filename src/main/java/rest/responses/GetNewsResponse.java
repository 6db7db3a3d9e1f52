/*
 * The decoded body of a news-list call; data holds the page's items, or null when absent.
 */
package rest.responses;

import java.util.List;

import rest.responses.base.BaseResponse;
import rest.responses.data.NewsData;

public class GetNewsResponse extends BaseResponse {

    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}
