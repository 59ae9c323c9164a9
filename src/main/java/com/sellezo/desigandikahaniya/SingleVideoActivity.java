package com.sellezo.desigandikahaniya;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.ui.BaseActivity;
import com.sellezo.desigandikahaniya.ui.VideoAdapter;
import com.sellezo.desigandikahaniya.utils.AdManager;
import com.sellezo.desigandikahaniya.utils.FavouriteDatabase;
import com.sellezo.desigandikahaniya.utils.NetworkChecker;
import com.sellezo.desigandikahaniya.utils.VideoRepository;
import com.sellezo.desigandikahaniya.model.VideoItem;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one video's details taken from the launching intent, a favourite toggle, and a shuffled
 * list of recommended videos fetched from the server. Clicking an item in the list reopens this
 * activity for that video.
 */
public class SingleVideoActivity extends BaseActivity implements VideoAdapter.VideoClickListener {
    TextView favouriteText;
    //variables to store data of the video that was selected in the front activity
    String videoId = "", videoTitle = "", publishedDate = "", viewCount = "";
    //object to extend recyclerview to bind data with it
    VideoAdapter adapter;
    //object of layout manager to bind the recycler view with linear manager
    LinearLayoutManager layoutManager;
    //these are the activities layouts that are being defined and loaded below
    RecyclerView videoList;
    TextView allClickView;
    ImageView thumbnail;
    TextView titleView, publishedView, viewCountView;
    VideoRepository videoRepository;
    //temp variables to cache data
    String currentLine = null, responseBody = null;
    //list to store video objects to load inside recyclerview
    List<Object> videos = new ArrayList<>();
    //page variable to store page number for paginated content
    int page = 0;
    //a boolean that is initially set to false
    //this is set to true once the list is scrolled near its end
    Boolean loadingMore = false;
    //variable to store channel type of video
    int channelType = 1;
    //Fevourite ImageView
    ImageView favouriteIcon;
    FavouriteDatabase favouriteDb;
    /**
     * Holds the first six video ids in server order, captured before shuffling. It is allocated
     * only when the response has six or more items; otherwise it stays null.
     */
    String[] videoIds;
    AdView bannerAd;

    /**
     * Each call adds a new AdView to banner_container, and VideoBannerListener hides the container
     * if loading fails. The view is kept in bannerAd so onDestroy can release it.
     */
    private void loadBannerAd() {
        final LinearLayout layout = findViewById(R.id.banner_container);
        bannerAd = new AdView(getApplicationContext(),
                AdManager.getInstance().getBannerPlacementId(),
                AdSize.BANNER_HEIGHT_50);
        layout.setVisibility(View.VISIBLE);
        layout.addView(bannerAd);
        bannerAd.setAdListener(new VideoBannerListener(this, layout));
        bannerAd.loadAd();
    }

    //these are the buttons clicking events for the recycle view items
    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes the same shuffled list the adapter was built from, so it matches the row the
        // user tapped.
        VideoItem videoItem = (VideoItem) videos.get(pos);
        Intent videoIntent = new Intent(getApplicationContext(), SingleVideoActivity.class);
        videoIntent.putExtra("video_title", videoItem.getTitle());
        videoIntent.putExtra("video_published", videoItem.getPublishedDate());
        videoIntent.putExtra("video_view", videoItem.getViewCount());
        videoIntent.putExtra("video_id", videoItem.getVideoId());
        // Sent as a String because onCreate reads it back with getStringExtra and parseInt.
        videoIntent.putExtra("channel_type", String.valueOf(channelType));
        videoIntent.putExtra("arrayVideoId", videoIds);
        startActivity(videoIntent);
    }

    /**
     * Shows the cached interstitial, then always starts loading a fresh one for the next call.
     * With a delay of 0 it is shown at once; otherwise it is shown after the delay behind a
     * progress dialog, and only if it is loaded and not invalidated.
     */
    public void showInterstitialAd() {
        //displaying progress on the screen
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Showing Ad");
        progressDialog.setMessage("Please wait Ad is loading...");
        // Not cancelable, so the user waits out the whole delay until DismissAdRunnable runs.
        progressDialog.setCancelable(false);
        //  Interstitial Ads
        try {
            InterstitialAd interstitialAd = AdManager.getInstance().getInterstitialAd();
            if (interstitialAd != null) {
                if (AdManager.getInstance().getAdDelay() == 0) {
                    // With zero delay the cached ad is shown without checking that it is loaded.
                    interstitialAd.show();
                } else if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    progressDialog.show();
                    new Handler().postDelayed(new DismissAdRunnable(this, progressDialog, interstitialAd), AdManager.getInstance().getAdDelay());
                }
            }
            // The new ad replaces the cached one in AdManager only when InterstitialLoadListener
            // gets onAdLoaded.
            interstitialAd = new InterstitialAd(getApplicationContext(), AdManager.getInstance().getInterstitialPlacementId());
            interstitialAd.setAdListener(new InterstitialLoadListener(this, interstitialAd));
            interstitialAd.loadAd();
        } catch (Exception e) {
            // Makes sure an exception never leaves the progress dialog stuck on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back always returns to MainActivity with back_check set and finishes this screen. It
        // does not step back through earlier videos opened from the list.
        Intent backIntent = new Intent(getApplicationContext(), MainActivity.class);
        backIntent.putExtra("back_check", "yes");
        startActivity(backIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        NetworkChecker networkChecker = new NetworkChecker(this);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.prnt);
        // Everything below depends on this check. Offline, only the retry snackbar is shown and no
        // views or fields are set up.
        boolean connectionActive = networkChecker.isConnected();
        //this code checks if any connection to internet exists or not
        //and displays the info accordingly within the layout
        if (connectionActive) {
            showInterstitialAd();
            //Linking the view of this app to their related id from the design resource to be able to make changes from here
            videoList = findViewById(R.id.video_recyclerview);
            videoRepository = new VideoRepository();
            favouriteIcon = findViewById(R.id.fav_img);
            favouriteText = findViewById(R.id.fav_txt);

            favouriteDb = new FavouriteDatabase(this);
            //getting values of video thats selected in the front activity to auto fill the data
            channelType = Integer.parseInt(getIntent().getStringExtra("channel_type"));
            videoId = getIntent().getStringExtra("video_id");
            videoTitle = getIntent().getStringExtra("video_title");
            publishedDate = getIntent().getStringExtra("video_published");
            viewCount = getIntent().getStringExtra("video_view");
            // A cursor with any row means the video is already stored as a favourite.
            Cursor favourite = favouriteDb.getFavourite(videoId);
            boolean saved = favourite.getCount() > 0;
            favourite.close();
            if (saved) {
                favouriteIcon.setImageResource(R.drawable.heart_dark_red);
                favouriteText.setText("I'm Already in Favourite\nClick me to Remove");

            }

            //Linking hard coded views with the in page layout of this activity
            allClickView = findViewById(R.id.all_click);
            thumbnail = findViewById(R.id.video_image);
            titleView = findViewById(R.id.video_title);
            publishedView = findViewById(R.id.video_published);
            viewCountView = findViewById(R.id.video_viewcount);

            //filling this hard coded views with the data of the video selected in the front activity
            titleView.setText(videoTitle);
            publishedView.setText("Uploaded at " + publishedDate + " " + getResources().getString(R.string.app_name));
            viewCountView.setText(" " + viewCount);
            // The thumbnail is loaded from the YouTube image host, built from the video id.
            Picasso.with(getApplicationContext()).load("https://i.ytimg.com/vi/" + videoId + "/maxresdefault.jpg")
                    .fit().placeholder(R.drawable.drawer_header).into(thumbnail);
            //when user clicks the image a youtube player should come up and start the video
            thumbnail.setOnClickListener(new ThumbnailClickListener(this));
            //toolbar on top that defines the title of the page with a back button specifically for this page
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new BackToHomeClickListener(this));
            //defining a transparent toolbar to use with coordinator layout
            CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
            collapsingToolbarLayout.setTitle("Desi Videos");
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
            // Runs on the thread pool instead of the default serial executor, so it is not queued
            // behind other AsyncTasks.
            new FetchVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            //the floating action button opens the youtube player as well
            FloatingActionButton floatingActionButton = findViewById(R.id.fab);
            floatingActionButton.setOnClickListener(new FabClickListener(this));
            //if you click the title of the video a youtube player should come up and start the video
            allClickView.setOnClickListener(new TitleClickListener(this));
            /** OVERRIDING ON SCROLL LISTENER FOR RECYCLE VIEW*/
            videoList.addOnScrollListener(new VideoScrollListener(this));
            favouriteIcon.setOnClickListener(new SingleVideoFavouriteClickListener(this));
            favouriteText.setOnClickListener(new FavouriteClickListener(this));
        } else {
            Snackbar noInternetSnack = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
            noInternetSnack.setAction("RETRY", new SingleVideoBackClickListener(this));
            noInternetSnack.setActionTextColor(Color.RED);
            View sbView = noInternetSnack.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            noInternetSnack.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Null when the fetch never succeeded, since the banner is created only after the list is
        // parsed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    //    Recommended Videos
    class FetchVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("http://videos.example/get_hot_videos.php");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream os = httpURLConnection.getOutputStream();
                OutputStreamWriter osWriter = new OutputStreamWriter(os, "UTF-8");
                BufferedWriter bufferedWriter = new BufferedWriter(osWriter);
                // The limit field carries the page counter, not a row count, and the counter
                // starts at 0.
                String postData = URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(page), "UTF-8");
                postData += "&" + URLEncoder.encode("channel_type", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(channelType), "UTF-8");
                bufferedWriter.write(postData);
                bufferedWriter.flush();
                bufferedWriter.close();
                os.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                InputStreamReader isr = new InputStreamReader(bufferedInputStream, "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                StringBuilder stringBuilder = new StringBuilder();
                // currentLine is a field, so this loop writes shared state. Each line gets a
                // trailing newline.
                while ((currentLine = br.readLine()) != null) {
                    stringBuilder.append(currentLine + "\n");
                }
                bufferedInputStream.close();
                responseBody = stringBuilder.toString();
                // Advanced only after a full successful read, so a failed request asks for the
                // same page next time.
                page++;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // On failure this returns the previous responseBody, which is null before the first
            // success.
            return responseBody;
        }

        @Override
        protected void onPostExecute(String s) {
            try {

                // Parses the responseBody field rather than s. A null body throws and is caught
                // below, leaving the current list untouched.
                JSONArray jsonArray = new JSONArray(responseBody);
                // Each fetch replaces the list rather than appending to it.
                videos.clear();
                if (jsonArray.length() >= 6) {
                    videoIds = new String[6];
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // In titles "&amp;" becomes "&" and "&#39;" (or "&#39") becomes "'", so
                    // "Tom &amp; Jerry" turns into "Tom & Jerry". Each "." in the publish date
                    // becomes a space, and one space is appended.
                    VideoItem videoItem = new VideoItem(
                            object.getString("video_id"),
                            object.getString("video_title").replaceAll("&amp;", "&").replaceAll("&#39;?", "'"),
                            object.getString("video_duration"),
                            object.getString("video_view_count"),
                            object.getString("video_like_count"),
                            object.getString("video_dislike_count"),
                            object.getString("video_publish_date").replace(".", " ") + " ",
                            object.getString("channel_type_id")

                    );
                    videos.add(videoItem);
                    // Only the first six items go into videoIds, when it was allocated.
                    if (i < 6 && videoIds != null) {
                        videoIds[i] = object.getString("video_id");
                    }
                }
                layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                videoList.setLayoutManager(layoutManager);
                // Shuffled after videoIds is filled, so videoIds keeps server order while the list
                // shows a random order.
                Collections.shuffle(videos);
                adapter = new VideoAdapter(getApplicationContext(), videos);
                adapter.setClickListener(SingleVideoActivity.this);
                videoList.setAdapter(adapter);
                // The banner is loaded only after the list has been shown successfully.
                loadBannerAd();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
