package com.sellezo.desigandikahaniya;

import com.sellezo.desigandikahaniya.utils.AppSettings;

class RemoteValueListener implements b.a.b.b.p {
    final MainActivity activity;

    RemoteValueListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.b.b.a_2 data) {
        // The payload is read as a String and passed to AppSettings unchanged.
        String settings = data.a(String.class);
        AppSettings.getInstance().setSettings(settings);
    }

    @Override
    public void a(b.a.b.b.b_2 databaseError) {

    }
}
