package com.sellezo.desigandikahaniya.model;

/**
 * One video of a list, with the fields the server sends for it.
 */
public class VideoItem {
    private final String videoId;
    private final String title;
    private final String duration;
    private final String viewCount;
    private final String likeCount;
    private final String dislikeCount;
    private final String publishedDate;
    private final String channelTypeId;

    public VideoItem(String videoId, String title, String duration, String viewCount, String likeCount,
                     String dislikeCount, String publishedDate, String channelTypeId) {
        this.videoId = videoId;
        this.title = title;
        this.duration = duration;
        this.viewCount = viewCount;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.publishedDate = publishedDate;
        this.channelTypeId = channelTypeId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getPublishedDate() {
        return publishedDate;
    }
}
