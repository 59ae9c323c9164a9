package com.sellezo.desigandikahaniya.utils;

/**
 * Created by the screens that show videos; they fetch the videos themselves and call nothing on it.
 */
public class VideoRepository {
}
