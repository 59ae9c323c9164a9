package com.sellezo.desigandikahaniya.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity that the app's screens with a toolbar extend.
 */
public class BaseActivity extends AppCompatActivity {
}
