// Stand-in for the OneSignal push SDK (push services are not rebuilt here): init() logs the options
// it was given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Unlike the OneSignal SDK, init here registers nothing for push and only logs; startInit ignores
 * context.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption inFocusDisplayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "init: inFocusDisplaying=" + inFocusDisplayOption
                    + ", unsubscribeWhenNotificationsAreDisabled=" + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
