/*
 * Shows a two-column grid of the images listed in Constant.IMAGES, with a banner ad and an
 * interstitial ad, and returns the user's choice to whoever started it. A tap on positions 0 to 29
 * decodes the matching drawable into the public static bitmap field, sets RESULT_OK with an empty
 * intent and finishes, so the picked image travels through that static field rather than through
 * the intent. onCreate sets things up in a fixed order: layout, ads, a timed loading dialog, then
 * the view lookup, image list, layout manager and adapter. The pause, resume and destroy callbacks
 * pass the lifecycle on to the banner ad.
 */
package com.caldabex.tehrik_insaf_pti.photo_editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.caldabex.tehrik_insaf_pti.photo_editor.adapter.GridLayoutAdapter;
import com.caldabex.tehrik_insaf_pti.photo_editor.constant.Constant;
import com.caldabex.tehrik_insaf_pti.photo_editor.interfaces.RecyclerOnItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class RecyclerViewDisplayActivity extends AppCompatActivity implements RecyclerOnItemClickListener {
    /**
     * Holds the most recently picked image. It stays null until the first pick, is replaced on
     * every later pick, and keeps its value after this activity finishes because it is static.
     */
    public static Bitmap bitmap;
    GridLayoutAdapter adapter;
    ProgressDialog progressDialog;
    InterstitialAd interstitial;
    /**
     * This list is replaced by initializeImages() before the adapter is built, so the instance
     * created here is never the one the grid shows.
     */
    private ArrayList<Integer> images = new ArrayList<>();
    private RecyclerView recyclerViewMain;
    private RecyclerView.LayoutManager mLayoutManager;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_display);
        // The ads SDK is initialized before initializeAds() requests any ads. Both calls come
        // after setContentView because initializeAds() looks up the banner view in the inflated
        // layout.
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading HD Quality Stickers");
        progressDialog.setTitle("Loading.....!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Because this is set to false, the back button cannot close the dialog. Only the waiting
        // thread or onDestroy() closes it.
        progressDialog.setCancelable(false);
        // The dialog stays up for a fixed 3000 ms whatever the time actually spent, unless
        // onDestroy() closes it first. The grid below is set up synchronously on the main thread
        // in the meantime.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the catch only logs the exception and the
                    // dialog is closed early.
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }).start();
        // These four calls depend on their order. getWidgets() must set recyclerViewMain before
        // setGridLayoutManager() uses it. initializeImages() must fill the list before the adapter
        // is built from it. setAdapter() needs the adapter that setGridLayoutManager() creates, so
        // any other order leaves a null field.
        getWidgets();
        initializeImages();
        setGridLayoutManager();
        setAdapter();
    }
    private void getWidgets() {
        recyclerViewMain = findViewById(R.id.my_recycler_view);

    }

    private void initializeImages() {
        // The adapter is given this new list in setGridLayoutManager(), so the grid's item count
        // equals the length of Constant.IMAGES at that time.
        images = new ArrayList<>();
        // Each int entry is boxed into an Integer and kept in array order, so grid position i
        // shows Constant.IMAGES[i].
        for (int i = 0; i < Constant.IMAGES.length; i++) {
            images.add(Constant.IMAGES[i]);
        }
    }

    private void setGridLayoutManager() {
        // Declaring a fixed size lets the RecyclerView skip measuring itself again when adapter
        // content changes.
        recyclerViewMain.setHasFixedSize(true);
        // The span count of 2 lays items out in pairs. For example, 30 images make 15 rows, and
        // position 7 sits in row 4, right column.
        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewMain.setLayoutManager(mLayoutManager);
        // The adapter is created here rather than in setAdapter(), with the activity as its
        // context and the list filled just before.
        adapter = new GridLayoutAdapter(RecyclerViewDisplayActivity.this, images);

    }

    private void setAdapter() {
        recyclerViewMain.setAdapter(adapter);
        // Registering this activity as the listener sends grid taps to onItemClick() with the
        // tapped adapter position.
        adapter.setClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Unlike onItemClick(), this shows the interstitial without checking isLoaded().
        // super.onBackPressed() then finishes without calling setResult, so the caller gets
        // Android's default RESULT_CANCELED, and the static bitmap keeps whatever an earlier pick
        // stored.
        interstitial.show();
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View childView, int position) {
        // Concatenating with "" turns the int into a String. This makes makeText use its text
        // overload instead of the overload that would treat the number as a string resource id.
        Toast.makeText(this, "" + position, Toast.LENGTH_SHORT).show();

        // Every branch below follows the same steps and differs only in the drawable it decodes.
        // The positions are distinct, so at most one branch runs per tap. A position outside 0 to
        // 29 shows only the toast and leaves the activity open.
        if (position == 0) {
            // The interstitial is shown only when an ad has finished loading, and a fresh request
            // follows at once so the next show has an ad to use. If no ad is loaded, the pick
            // still goes ahead without one.
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        // The full drawable is decoded into the shared static field. For example, tapping position
        // 3 stores img3 and then falls through the remaining position checks without a match.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img0);
            // The intent carries no extras, so the caller learns of the pick only from RESULT_OK
            // and must read the chosen image from the static bitmap field.
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            // setResult is called before finish() so the result code is in place when the activity
            // closes.
            finish();
        }
        if (position == 1) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img1);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 2) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img2);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 3) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img3);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 4) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img4);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 5) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img5);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 6) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img6);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 7) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img7);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 8) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img8);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 9) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img9);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 10) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img10);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 11) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img11);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 12) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img12);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 13) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img13);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 14) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img14);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 15) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img15);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 16) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img16);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 17) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img17);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 18) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img18);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 19) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img19);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 20) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img20);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 21) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img21);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 22) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img22);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 23) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img23);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 24) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img24);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 25) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img25);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 26) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img26);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 27) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img27);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 28) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img28);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        if (position == 29) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img29);
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            // Position 29 is the last one handled. If Constant.IMAGES grows past 30 entries, the
            // extra cells can be tapped but only toast until a matching branch and drawable are
            // added.
            finish();
        }
    }

    private void initializeAds() {
        mAdView = findViewById(R.id.adView);
        // The banner request registers a test device id, while the interstitial request below is
        // built without one.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        // The interstitial is created once here, and its first ad is requested immediately so
        // isLoaded() can be true by the time of the first tap. onItemClick() and onBackPressed()
        // call it without a null check, which holds because onCreate() runs this before either can
        // fire.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequestNew = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestNew);

    }

    @Override
    public void onPause() {
        // The null check covers any case where initializeAds() has not assigned the banner.
        if (mAdView != null) {
            mAdView.pause();
        }
        // The banner is paused before the superclass pause, the reverse of the order used in
        // onResume().
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // The superclass resume runs first, and then the banner is resumed.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // The banner is destroyed before the superclass teardown so it releases its resources
            // while the activity is still valid.
            mAdView.destroy();
        }
        // A turn of the device within the wait destroys the activity with the dialog still up;
        // closing it here leaves the waiting thread's dismiss() nothing to remove.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
