package rest.responses;

import com.google.gson.annotations.SerializedName;

import rest.responses.base.BaseResponse;
import rest.responses.data.NewsData;

/**
 * Gson-mapped response for one news item, adding a data field to the fields of BaseResponse.
 */
public class GetNewsDetailResponse extends BaseResponse {

    /**
     * Gson fills this from the JSON key data; it stays null when that key is absent.
     */
    @SerializedName("data")
    private NewsData data;

    public NewsData getData() {
        return data;
    }

    public void setData(NewsData data) {
        this.data = data;
    }
}
