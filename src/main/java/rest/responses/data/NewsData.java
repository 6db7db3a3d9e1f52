/*
 * Holds one news record as Gson fills it, plus a row kind that NewsListActivity uses to insert ad
 * and loading rows into the same list.
 */
package rest.responses.data;

import helpers.Constants;

// A news item from the API, or an ad or loading row (itemType).
public class NewsData {
    /**
     * id and sourceId are boxed, so they stay null when missing from the JSON.
     */
    private Long id;
    private String title;
    private String flyer;
    private String image;
    private String date;
    private String link;
    /**
     * A missing count stays 0.
     */
    private int viewsAmount;
    private Long sourceId;
    private String sourceName;
    /**
     * transient, so Gson neither reads nor writes it. Objects that Gson builds go through the
     * no-arg constructor and get ITEM_TYPE_ITEM.
     */
    private transient int itemType;

    public NewsData() {
        this(Constants.ITEM_TYPE_ITEM);
    }

    public NewsData(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFlyer() {
        return flyer;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public int getViewsAmount() {
        return viewsAmount;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }
}
