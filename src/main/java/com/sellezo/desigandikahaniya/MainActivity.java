/*
 * Shows the main video screen: a navigation drawer with two channel-name lists, a banner ad, a
 * remote promotion card and a vertical list of videos for one channel type. When connected,
 * onCreate starts AdDetailsTask and VideoListTask on the thread pool. Each task POSTs to the
 * backend and reads the whole response on a background thread, then parses the JSON on the main
 * thread. VideoListTask and HotVideosTask share videoList, limit and channel_type_id: both send
 * limit as the page number, add parsed VideoItems to the same list, and raise limit after a
 * successful read. Tapping a row opens SingleVideoActivity with that row's data.
 */
package com.sellezo.desigandikahaniya;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.model.VideoItem;
import com.sellezo.desigandikahaniya.ui.BaseActivity;
import com.sellezo.desigandikahaniya.ui.StringListAdapter;
import com.sellezo.desigandikahaniya.ui.VideoAdapter;
import com.sellezo.desigandikahaniya.Activity.FavouriteVideos;
import com.sellezo.desigandikahaniya.utils.AdManager;
import com.sellezo.desigandikahaniya.utils.NetworkChecker;
import com.sellezo.desigandikahaniya.utils.VideoRepository;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the drawer's menu listener and as the row click listener that VideoListTask registers
 * on videoAdapter.
 */
public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, VideoAdapter.VideoClickListener {

    RecyclerView mainRecycler;
    LinearLayoutManager layoutManager;
    VideoAdapter videoAdapter;
    ProgressBar progressBar;
    /**
     * Filled by AdDetailsTask.onPostExecute and read by showAdCard; adShows decides whether the
     * card is visible.
     */
    String adTitle, adUrl, adImageUrl, adShows;
    AdView adView;
    private RecyclerView kidsStoryRecycler, kidsEntertainmentRecycler;
    private StringListAdapter kidsStoryAdapter, kidsEntertainmentAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    String currentLine = null;
    /**
     * Set only by VideoListTask. If that request fails it stays null, so the JSONArray parse in
     * onPostExecute throws and the retry snackbar is shown.
     */
    String responseBody = null;
    /**
     * Holds every VideoItem loaded so far, across pages, in display order. It is typed Object, so
     * onItemClick casts each entry back to VideoItem. onCreate clears it before the first fetch.
     */
    List<Object> videoList = new ArrayList<>();
    /**
     * Page counter sent as the "limit" form field. It starts at 0, so the first request sends
     * limit=0 and the next page sends limit=1. It rises only after a response has been fully read,
     * so a failed request leaves the same page to be asked for again.
     */
    int limit = 0;
    /**
     * Defaults to 1 and is replaced in onCreate by the "channel_type" extra when that extra is
     * present. It is sent with every request and forwarded to SingleVideoActivity.
     */
    int channel_type_id = 1;
    /**
     * HotVideosTask fetches only while this is true and clears it on the background thread before
     * requesting.
     */
    Boolean loadMoreRequested = false;

    private VideoRepository videoRepository;
    String checkAdTag = "CheckAd";


    /**
     * Fetches the promotion card's data. The POST carries no body, and the task returns the raw
     * response text, or null when any step of the request throws.
     */
    public class AdDetailsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String db_response = null;
            String JSON_STRING;

            try {
                URL url = new URL("https://backend.example/videos/more_details.php");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                // readLine strips line endings, so each line gets "\n" back; the JSON parser
                // ignores that whitespace.
                while ((JSON_STRING = bufferedReader.readLine()) != null) {
                    stringBuilder.append(JSON_STRING + "\n");
                }
                bufferedInputStream.close();
                db_response = stringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return db_response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A null result from a failed request makes this constructor throw. The catch
                // below then skips showAdCard, and the card keeps its layout state.
                JSONObject jsonObject = new JSONObject(result);
                // optJSONArray returns null when "ad" is missing or is not an array; length() then
                // throws and showAdCard is not reached.
                JSONArray jsonArray = jsonObject.optJSONArray("ad");

                // Each element overwrites the four fields, so the last entry wins: with two
                // entries only the second is shown. An empty array leaves the fields null on a
                // first run, so showAdCard throws on adShows and the catch below takes it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject JO = jsonArray.getJSONObject(i);
                    adTitle = JO.getString("title");
                    adUrl = JO.getString("url");
                    adImageUrl = JO.getString("img");
                    adShows = JO.getString("shows");
                }
                showAdCard();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Hands the adapter a list and redraws every row. videoAdapter exists only after
     * VideoListTask.onPostExecute has run; a call before that throws, and HotVideosTask's catch
     * takes it.
     */
    private void refreshVideos(List<Object> new_list_videos) {
        videoAdapter.setVideoList(new_list_videos);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the first page. It hides the list behind the spinner, fetches, parses, builds a fresh
     * adapter over videoList and then reveals the list.
     */
    class VideoListTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the thread that calls executeOnExecutor, so these views must
            // already be assigned when the task starts.
            progressBar.setVisibility(View.VISIBLE);
            mainRecycler.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL("https://backend.example/videos/get_hot_videos.php");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                // Form-encoded body, e.g. limit=0&channel_type=1 for the first page of the default
                // channel.
                String data = URLEncoder.encode("limit", "UTF-8") + "="
                        + URLEncoder.encode(String.valueOf(limit), "UTF-8") + "&"
                        + URLEncoder.encode("channel_type", "UTF-8") + "="
                        + URLEncoder.encode(String.valueOf(channel_type_id), "UTF-8");
                bufferedWriter.write(data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                // currentLine is a field shared with HotVideosTask; responseBody is what this
                // task's onPostExecute parses.
                while ((currentLine = bufferedReader.readLine()) != null) {
                    stringBuilder.append(currentLine + "\n");
                }
                bufferedInputStream.close();
                responseBody = stringBuilder.toString();
                // Runs on the background thread and only after the read succeeds, so an exception
                // above leaves limit unchanged.
                limit = limit + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // Parses the responseBody field, not result; both hold the same string.
                JSONArray jsonArray = new JSONArray(responseBody);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws on a missing key, which ends the loop; items added before
                    // it stay in videoList. "Tom &amp; Jerry" becomes "Tom & Jerry". A publish
                    // date "1.2" becomes "1 2 ", with dots turned into spaces and a space
                    // appended.
                    videoList.add(new VideoItem(jsonObject.getString("video_id"),
                            jsonObject.getString("video_title").replaceAll("&amp;", "&").replaceAll("&#39;?", "'"),
                            jsonObject.getString("video_duration"),
                            jsonObject.getString("video_view_count"),
                            jsonObject.getString("video_like_count"),
                            jsonObject.getString("video_dislike_count"),
                            jsonObject.getString("video_publish_date").replace(".", " ") + " ",
                            jsonObject.getString("channel_type_id")
                    ));
                }

                // A new layout manager and adapter are created on each run and bound to the whole
                // videoList, not just this page.
                layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                mainRecycler.setLayoutManager(layoutManager);
                videoAdapter = new VideoAdapter(getApplicationContext(), videoList);
                // Row taps come back to onItemClick, which reads the same videoList by position.
                videoAdapter.setClickListener(MainActivity.this);
                mainRecycler.setAdapter(videoAdapter);

                // Reached only when parsing succeeds; on any exception the list stays hidden and
                // the offline snackbar's RETRY is offered.
                progressBar.setVisibility(View.GONE);
                mainRecycler.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the spinner is hidden, but mainRecycler stays GONE from onPreExecute;
                // the indefinite snackbar stays until its RETRY action is used.
                progressBar.setVisibility(View.GONE);
                Snackbar.make(findViewById(R.id.prnt), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new RestartMainClickListener(MainActivity.this))
                        .setActionTextColor(Color.RED).show();
            }
        }
    }

    /**
     * position indexes videoList directly, because the adapter was built over that same list. Any
     * exception, such as a bad cast or an out-of-range position, is printed and the tap is
     * ignored.
     */
    @Override
    public void onItemClick(View childView, int position) {
        try {
            VideoItem videoItem = (VideoItem) videoList.get(position);
            Intent detailActivityIntent = new Intent(getApplicationContext(), SingleVideoActivity.class);
            detailActivityIntent.putExtra("video_title", videoItem.getTitle());
            detailActivityIntent.putExtra("video_published", videoItem.getPublishedDate());
            detailActivityIntent.putExtra("video_view", videoItem.getViewCount());
            detailActivityIntent.putExtra("video_id", videoItem.getVideoId());
            // Sent as a String, while the other extras come from VideoItem getters.
            detailActivityIntent.putExtra("channel_type", String.valueOf(channel_type_id));
            startActivity(detailActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the next page with the same request as VideoListTask, appends it to videoList and
     * refreshes the existing adapter. It shows no spinner and no error UI.
     */
    class HotVideosTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only fetch when another page was requested; otherwise, or when the request fails,
            // there is no page to append.
            String page = null;
            if (loadMoreRequested) {
                // Cleared before the request, so a request that fails still consumes the flag.
                loadMoreRequested = false;
                try {
                    URL url = new URL("https://backend.example/videos/get_hot_videos.php");
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(true);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    String data = URLEncoder.encode("limit", "UTF-8") + "="
                            + URLEncoder.encode(String.valueOf(limit), "UTF-8") + "&"
                            + URLEncoder.encode("channel_type", "UTF-8") + "="
                            + URLEncoder.encode(String.valueOf(channel_type_id), "UTF-8");
                    bufferedWriter.write(data);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, "UTF-8"));
                    StringBuilder stringBuilder = new StringBuilder();
                    while ((currentLine = bufferedReader.readLine()) != null) {
                        stringBuilder.append(currentLine + "\n");
                    }
                    bufferedInputStream.close();
                    page = stringBuilder.toString();
                    limit = limit + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return page;
        }

        /**
         * A null page, returned when no page was requested or the request failed, makes the
         * JSONArray constructor throw; the catch then leaves the list and the adapter untouched.
         */
        @Override
        protected void onPostExecute(String result) {

            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Same field mapping as VideoListTask. A missing key stops the loop, and
                    // entries added before it stay in videoList.
                    videoList.add(new VideoItem(jsonObject.getString("video_id"),
                            jsonObject.getString("video_title").replaceAll("&amp;", "&").replaceAll("&#39;?", "'"),
                            jsonObject.getString("video_duration"),
                            jsonObject.getString("video_view_count"),
                            jsonObject.getString("video_like_count"),
                            jsonObject.getString("video_dislike_count"),
                            jsonObject.getString("video_publish_date").replace(".", " ") + " ",
                            jsonObject.getString("channel_type_id")
                    ));
                }

                // Passes the same videoList the adapter already holds, so this mainly forces a
                // full redraw with the appended rows.
                refreshVideos(videoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a 50dp-high banner for the placement id held by the AdManager singleton. It adds the
     * banner to banner_container before loading it and keeps it in adView so onDestroy can destroy
     * it.
     */
    private void loadBannerAd() {
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adView = new AdView(getApplicationContext(), AdManager.getInstance().getBannerPlacementId(), AdSize.BANNER_HEIGHT_50);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);
        adView.setAdListener(new MainBannerListener(this, adContainer));
        adView.loadAd();
    }

    /**
     * Builds the exit dialog from custom_dialog. The exit, cancel and rate buttons each get a
     * listener constructed with this ExitDialog.
     */
    public class ExitDialog {
        Activity activity;

        /**
         * The title argument is not read here; the dialog is created without a title bar.
         */
        public void show(final Activity activity, String title) {
            // Stored on this object, which is what the button listeners receive.
            this.activity = activity;

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can be dismissed with the back key without any button's listener
            // running.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_dialog);
            Button btnYes = dialog.findViewById(R.id.btn_exit);
            Button btnNo = dialog.findViewById(R.id.btn_cancel);
            Button btnRate = dialog.findViewById(R.id.btn_rate);
            btnYes.setOnClickListener(new FinishClickListener(this));

            btnNo.setOnClickListener(new DismissClickListener(this, dialog));

            btnRate.setOnClickListener(new RateButtonListener(this));

            dialog.show();
        }

    }

    /**
     * Only nav_favourite starts an activity. Every selection closes the drawer, and returning true
     * marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_favourite) {
            startActivity(new Intent(this, FavouriteVideos.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Builds a new interstitial for AdManager's placement id each time this is called. The local
     * instance is reachable only through its InterstitialEventLogger listener.
     */
    public void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdManager.getInstance().getInterstitialPlacementId());
        interstitialAd.setAdListener(new InterstitialEventLogger(this, interstitialAd));
        interstitialAd.loadAd();
    }

    /**
     * addValueEventListener keeps listening to the "d_key" node: RemoteValueListener gets the
     * current value and then each later change. A new listener is attached on every onCreate.
     */
    public void fetchRemoteKey() {
        FirebaseDatabase.getInstance().getReference("d_key").addValueEventListener(new RemoteValueListener(this));
    }

    /**
     * Fills the promotion card from the fields set by AdDetailsTask. Picasso loads the image
     * asynchronously, and the card is shown only when adShows is exactly "yes", so "Yes" hides it.
     */
    public void showAdCard() {
        TextView adTitleView = findViewById(R.id.ad_title);
        ImageView adImageView = findViewById(R.id.ad_image);
        RelativeLayout adCardView = findViewById(R.id.relative_ad);

        adTitleView.setText(adTitle);
        Picasso.with(getApplicationContext()).load(adImageUrl).into(adImageView);
        adCardView.setVisibility(adShows.equals("yes") ? View.VISIBLE : View.GONE);

        adImageView.setOnClickListener(new OpenUrlClickListener(this));

        adTitleView.setOnClickListener(new OpenLinkClickListener(this));
    }

    /**
     * The first back press closes an open drawer. Otherwise the exit dialog opens, and super is
     * never called, so leaving depends on the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            new ExitDialog().show(this, "Exit Now");
        }
    }

    /**
     * Ads, the remote key listener, the drawer and both channel lists are set up with or without a
     * connection. Views that belong only to the video list are looked up inside the connected
     * branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Checked once, at the branch below; connectivity changes later do not rerun this setup.
        NetworkChecker checker = new NetworkChecker(this);
        fetchRemoteKey();
        loadInterstitialAd();
        loadBannerAd();

        CoordinatorLayout layout = findViewById(R.id.prnt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Desi Videos");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        String[] entertainmentChannels = getResources().getStringArray(R.array.navigation_item_ke);
        String[] storyChannels = getResources().getStringArray(R.array.navigation_item_ks);

        kidsEntertainmentRecycler = findViewById(R.id.kids_entertainment);
        kidsStoryRecycler = findViewById(R.id.kids_story);
        // The third argument labels which kind of list each adapter serves.
        kidsStoryAdapter = new StringListAdapter(getApplicationContext(), storyChannels, "story");
        LinearLayoutManager entertainmentLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager storyLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        kidsStoryRecycler.setLayoutManager(storyLayoutManager);
        kidsEntertainmentRecycler.setLayoutManager(entertainmentLayoutManager);
        kidsStoryRecycler.setAdapter(kidsStoryAdapter);
        kidsEntertainmentAdapter = new StringListAdapter(getApplicationContext(), entertainmentChannels, "entertainment");
        kidsEntertainmentRecycler.setAdapter(kidsEntertainmentAdapter);
        kidsEntertainmentRecycler.setHasFixedSize(true);
        kidsStoryRecycler.setHasFixedSize(true);

        // When offline, mainRecycler and progressBar stay null, no task starts and only the
        // snackbar below is shown.
        if (checker.isConnected()) {
            new AdDetailsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Emptied so the first page starts a fresh list.
            videoList.clear();
            videoRepository = new VideoRepository();

            mainRecycler = findViewById(R.id.main_recycler);
            progressBar = findViewById(R.id.progressbar);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            mainRecycler.addOnScrollListener(new LoadMoreScrollListener(this));

            if (getIntent().getStringExtra("channel_type") != null) {
                // The extra must hold a decimal integer such as "3" for parseInt to succeed.
                channel_type_id = Integer.parseInt(getIntent().getStringExtra("channel_type"));

                // Not cancelable, so the user cannot dismiss it while the delayed runnable is
                // pending; it is shown only on the delayed branch.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Showing Ad");
                progressDialog.setMessage("Please wait Ad is loading...");
                progressDialog.setCancelable(false);


                try {

                    final InterstitialAd interstitialAd =
                            AdManager.getInstance().getInterstitialAd();
                    if (interstitialAd != null) {
                        // A delay of 0 shows the shared interstitial at once without checking
                        // whether it loaded. Any other value shows it only when it is loaded and
                        // still valid. With a delay of 2000, the wait dialog appears and
                        // DismissAdRunnable runs about two seconds later on this thread's looper.
                        if (AdManager.getInstance().getAdDelay() == 0) {
                            interstitialAd.show();
                        } else if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                            progressDialog.show();
                            new Handler().postDelayed(new DismissAdRunnable(this, progressDialog, interstitialAd), AdManager.getInstance().getAdDelay());
                        }
                    }
                } catch (Exception e) {
                    // Closes the wait dialog when the ad code threw after showing it.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            // executeOnExecutor runs onPreExecute synchronously on this thread, so mainRecycler
            // and progressBar must be assigned above this call or it throws, and channel_type_id
            // too, as the request sends it. THREAD_POOL_EXECUTOR lets this request run alongside
            // AdDetailsTask instead of queuing behind it.
            new VideoListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Only the exact value "yes" leads to drawer.closeDrawer; any other non-null value
            // leaves the drawer as it is.
            if (getIntent().getStringExtra("back_check") != null) {
                if (getIntent().getStringExtra("back_check").equals("yes")) {
                    drawer.closeDrawer(Gravity.START);
                }
            } else {
                // Without a back_check extra, the drawer opens on launch so a channel can be
                // picked.
                drawer.openDrawer(Gravity.START);
            }

        } else {
            // Unlike the failure snackbar in VideoListTask, this one also forces white message
            // text.
            Snackbar snackbar = Snackbar
                    .make(layout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new RestartMainClickListener(this));
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }

    }

    @Override
    protected void onDestroy() {
        // adView is set by loadBannerAd during onCreate; destroying it before super releases the
        // banner with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
