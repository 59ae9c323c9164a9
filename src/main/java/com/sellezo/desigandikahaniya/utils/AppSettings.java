package com.sellezo.desigandikahaniya.utils;

/**
 * One instance for the whole app. Holds the realtime-database value "d_key", which PlayVideo uses
 * as the player's API key.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();

    private String apiKey;

    public static AppSettings getInstance() {
        return instance;
    }

    public void setSettings(String settings) {
        apiKey = settings;
    }

    public String getApiKey() {
        return apiKey;
    }
}
