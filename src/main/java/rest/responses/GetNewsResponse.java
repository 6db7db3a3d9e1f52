package rest.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rest.responses.base.BaseResponse;
import rest.responses.data.NewsData;

public class GetNewsResponse extends BaseResponse {

    @SerializedName("data")
    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}
