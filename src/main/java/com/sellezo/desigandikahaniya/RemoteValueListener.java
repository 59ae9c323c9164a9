/*
 * Firebase Realtime Database listener for MainActivity that stores each received value, read as a
 * String, in the AppSettings singleton. A cancelled read changes nothing.
 */
package com.sellezo.desigandikahaniya;

import com.sellezo.desigandikahaniya.utils.AppSettings;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class RemoteValueListener implements ValueEventListener {
    final MainActivity activity;

    RemoteValueListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        // Firebase yields null when the node holds no value, and that null is passed on to
        // setSettings.
        String settings = data.getValue(String.class);
        AppSettings.getInstance().setSettings(settings);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
