/*
 * Starts OneSignal once per app process, showing pushes as notifications while the app is open and
 * unsubscribing when the user disables notifications.
 */
package com.sellezo.desigandikahaniya;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
