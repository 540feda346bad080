/*
 * Activity that lists promoted apps. onCreate sets up the views, asks AdManager for a banner and
 * starts LoadPromosTask. That task parses the feed off the main thread, then shows either the list
 * or the empty-list text. Tapping a row opens that app's store link with ACTION_VIEW. Back, from
 * the key or the on-screen button, first offers AdManager an interstitial tagged with the Back
 * integer resource. The screen finishes right away when canShowActionInterstitial returns false,
 * otherwise later in onExit. The banner AdView follows the activity's pause, resume and destroy,
 * and is placed only once onBannerLoaded reports success.
 */
package com.dramevo.sticker.gif.template.promotion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.dramevo.sticker.gif.template.ads.AdManager;
import com.tgif.glitter.photo.effects.editor.R;

import java.io.IOException;
import java.net.MalformedURLException;

public class PromoWall extends Activity implements View.OnClickListener, PromoAdapter.OnPromoClickListener, AdManager.ExitCallback, AdManager.BannerLoadListener {

    RecyclerView recycler;
    PromoAdapter adapter;
    TextView emptyText;
    PromoFeedParser feed;

    ImageView backButton;
    RelativeLayout bannerHolder;

    void initViews() {
        bannerHolder = findViewById(R.id.BannerHolder);

        backButton = findViewById(R.id.promo_back_button);
        backButton.setOnClickListener(this);

        emptyText = findViewById(R.id.emptyListText);

        recycler = findViewById(R.id.promo_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        // Both the list and the empty text stay hidden until the load task picks one.
        recycler.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When this returns true, finishing is left to onExit, which runs once the interstitial
        // closes with the Back tag.
        if (!AdManager.getInstance().canShowActionInterstitial
                (this.getResources().getInteger(R.integer.Back),this)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.promo_back_button) onBackPressed();

    }

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promo_wall);

        initViews();

        // The activity is also passed as the banner listener; the AdView is only added to the
        // layout from onBannerLoaded.
        adView = AdManager.getInstance().createBannerAd(this,this);

        new LoadPromosTask().execute();
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before the activity tears down its views.
        if (adView != null) adView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) adView.resume();
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The tapped position indexes feed.playLinks, the same list the adapter was built from, so
        // the row and the link match.
        intent.setData(Uri.parse(feed.playLinks.get(position)));

        Log.v("LINK_TEST", feed.playLinks.get(position));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no activity able to open the link, a toast is shown instead of letting the
            // exception escape.
            Toast.makeText(getApplicationContext(), "Error while starting Google Play Store, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExit(int tag) {
        // Only the Back tag finishes the screen; other tags are ignored.
        if (tag == getResources().getInteger(R.integer.Back)) finish();
    }

    @Override
    public void onBannerLoaded(boolean loaded) {
        if (loaded && adView != null && bannerHolder != null) {
            // Clearing the holder first keeps a repeated load from adding the same AdView a second
            // time.
            bannerHolder.removeAllViews();
            bannerHolder.addView(adView);
            bannerHolder.setVisibility(View.VISIBLE);
        }
    }

    class LoadPromosTask extends AsyncTask<Integer, Integer, Integer> {

        ProgressDialog pDialog;
        String message = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            emptyText.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);

            // The spinner cannot be cancelled, so it stays until onPostExecute dismisses it.
            pDialog = new ProgressDialog(PromoWall.this, ProgressDialog.STYLE_SPINNER);
            pDialog.setMessage("Loading application list...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            pDialog.show();

        }

        @Override
        protected Integer doInBackground(Integer... params) {

            // The parser is created on the background thread and kept in the activity field, where
            // onItemClick later reads its links.
            feed = new PromoFeedParser(PromoWall.this);

            try{
                feed.loadFeed();
                return 1;
            } catch(Exception e) {
                // On failure, message keeps the exception text, or a label chosen by exception
                // type when there is none; -1 marks the failure.
                if (e.getMessage() != null) message = e.getMessage();
                else {
                    if (e instanceof NullPointerException) message = "NullPointerException";
                    else if (e instanceof IOException) message = "IOException";
                    else if (e instanceof MalformedURLException) message = "MalformedURLException";
                    else message = "Exception";
                }

                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer success) {

            // 1 means the feed held at least one app; any other value shows the empty text instead
            // of the list.
            if (success == 1) {
                if (feed != null && feed.templates != null && feed.titles != null) {
                    try {
                        // The application context goes to the adapter for the image loader, while
                        // the activity itself handles row clicks.
                        adapter = new PromoAdapter(PromoWall.this.getApplicationContext(), PromoWall.this, feed.titles, feed.iconLinks, feed.playLinks, feed.templates);
                        recycler.setAdapter(adapter);
                        emptyText.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        if (e.getMessage() != null) message = e.getMessage();
                        else {
                            if (e instanceof NullPointerException) message = "NullPointerException";
                            else if (e instanceof IOException) message = "IOException";
                            else if (e instanceof MalformedURLException) message = "MalformedURLException";
                            else message = "Exception";
                        }
                    }
                }
            } else {
                Log.v("VISIBILITY_TEST", "don't show!");
                emptyText.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }

            // If dismissing the dialog throws, for example after its window is gone, the activity
            // is finished instead.
            try {
                if (pDialog != null) {
                    if (pDialog.isShowing()) pDialog.dismiss();
                    pDialog = null;
                }
            } catch (Throwable e) {
                PromoWall.this.finish();
            }

        }
    }

}
