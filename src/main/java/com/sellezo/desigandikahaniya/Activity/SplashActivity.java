/*
 * Splash screen that downloads the ad configuration before the main screen opens. FetchConfigTask
 * reads the server response as text off the main thread. Back on the main thread, it parses the
 * fb_id array and stores the banner and interstitial placement ids and the interstitial delay in
 * the AdManager singleton. Success posts NavigateToMainRunnable after 800 ms; any failure posts
 * NavigateToMainOnErrorRunnable after 1000 ms and blanks both placement ids, so MainActivity opens
 * either way.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.sellezo.desigandikahaniya.R;
import com.sellezo.desigandikahaniya.utils.AdManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Uses the default execute, so the fetch runs on AsyncTask's serial executor.
        new FetchConfigTask().execute();
    }

    public class FetchConfigTask extends AsyncTask<String, Void, String> {
        // Outer activity, used by the navigation runnables
        final SplashActivity activity = SplashActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays null if any step below throws, and that null is what onPostExecute receives.
            String response = null;
            try {
                URL moreDetailsUrl = new URL("http://ads-config.example/app/more_details.php");
                HttpURLConnection urlConnection = (HttpURLConnection) moreDetailsUrl.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                // receive response as inputStream
                BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                // convert inputStream to string
                BufferedReader buffReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Each line is joined back with a newline, which the JSON parser treats as
                // whitespace.
                StringBuilder strBuilder = new StringBuilder();

                String inputLine;
                while((inputLine = buffReader.readLine()) != null) {
                    strBuilder.append(inputLine + "\n");
                }
                // Closing the buffered stream also closes the connection stream it wraps.
                inputStream.close();

                response = strBuilder.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String string) {
            try {
                // Runs on the main thread. A malformed response or a missing fb_id array ends in
                // the catch below, because optJSONArray then returns null and length() throws.
                JSONObject jsonObject = new JSONObject(string);
                JSONArray jsonArray = jsonObject.optJSONArray("fb_id");

                // Each entry is matched by its type. For example,
                // {"type":"Interstitial","placement_id":..., "timer":30} sets the interstitial id
                // and an ad delay of 30, a Banner entry sets only the banner id, and other types
                // are skipped. A later entry of the same type overwrites an earlier one.
                for (int i = 0 ; i < jsonArray.length() ; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type_banner = object.getString("type");
                    if (type_banner.equals("Banner")) {
                        String banner_placement_id = object.getString("placement_id");
                        AdManager.getInstance().setBannerPlacementId(banner_placement_id);
                    }

                    String type_inter = object.getString("type");
                    if (type_inter.equals("Interstitial")) {
                        String inter_placement_id = object.getString("placement_id");
                        AdManager.getInstance().setInterstitialPlacementId(inter_placement_id);

                        // An Interstitial entry without an integer timer throws here, after its
                        // placement id has already been stored.
                        int timer = object.getInt("timer");
                        AdManager.getInstance().setAdDelay(timer);
                    }
                }

                // The 800 ms delay keeps the splash layout on screen briefly before MainActivity
                // opens.
                new Handler().postDelayed(new NavigateToMainRunnable(this), 800);

            }
            catch (Exception e) {
                e.printStackTrace();
                // The navigation is only posted, so the id resets below run first; the posted
                // runnable executes later on this same thread. The ad delay is not reset and keeps
                // any value already set.
                new Handler().postDelayed(new NavigateToMainOnErrorRunnable(this), 1000);

                AdManager.getInstance().setBannerPlacementId("");
                AdManager.getInstance().setInterstitialPlacementId("");
            }
        }
    }
}
