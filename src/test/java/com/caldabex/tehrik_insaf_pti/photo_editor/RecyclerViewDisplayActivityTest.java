/*
 * Robolectric tests of the sticker picker activity, each launched as the manifest's launcher.
 * start() builds and resumes the activity, then idles the main looper. tapReturnsSticker taps one
 * tile and checks the toast, the static bitmap, the result code and finishing. The ad checks rely
 * on the InterstitialAd in stubs, where isLoaded turns true only after the looper runs a posted
 * load and show() clears it. So a false isLoaded right after an action means an ad was shown, and
 * a true one after idling means a new load was requested.
 */
package com.caldabex.tehrik_insaf_pti.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import com.caldabex.tehrik_insaf_pti.photo_editor.constant.Constant;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewDisplayActivityTest {

    /** Starts the launcher activity of the manifest, as Android does, and lets its ad loads finish. */
    static ActivityController<? extends Activity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Finds the manifest's MAIN/LAUNCHER activity, so the casts in the tests fail if that is
        // not RecyclerViewDisplayActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the window visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        // Runs the loads that the stub InterstitialAd posted during setup, so
        // interstitial.isLoaded() is true afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Scrolls the grid to tile n, taps it and checks that the activity returns sticker n. */
    static void tapReturnsSticker(RecyclerViewDisplayActivity activity, int n) {
        RecyclerView grid = activity.findViewById(R.id.my_recycler_view);
        grid.scrollToPosition(n);
        // Lets the layout pass from scrollToPosition run, so a tile below the first screen has a
        // view holder to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(n).itemView.performClick();
        // The activity toasts the tapped position as a decimal, for example "5" for tile 5.
        assertEquals("" + n, ShadowToast.getTextOfLatestToast());
        // bitmap is a static field of the activity, compared pixel by pixel with a fresh decode of
        // the same drawable.
        assertTrue("tile " + n, RecyclerViewDisplayActivity.bitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), Constant.IMAGES[n])));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithGridAndLoadingDialog() throws Exception {
        Activity activity = start().get();
        RecyclerView grid = activity.findViewById(R.id.my_recycler_view);
        // Thirty tiles, one for each entry of Constant.IMAGES.
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageView first = (ImageView) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.img0, shadowOf(first.getDrawable()).getCreatedFromResId());
        // True only because start() idled the looper after the activity asked for an ad.
        assertTrue(((RecyclerViewDisplayActivity) activity).interstitial.isLoaded());

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading HD Quality Stickers", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.isShowing());
        // Turning the device during the wait destroys the activity, and Android then removes its windows.
        ActivityController<? extends Activity> turned = start();
        turned.pause().stop().destroy();
        WindowManagerGlobal.getInstance().closeAll(turned.get().getWindow().getAttributes().token, null, null);
        // Waits in real time, not looper time; the idle after it runs whatever the main looper has
        // queued by then.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickingEachTileShowsTheAdAndReturnsItsSticker() throws Exception {
        // A fresh activity for each tile, since a pick finishes the activity.
        for (int n = 0; n < 30; n++) {
            RecyclerViewDisplayActivity activity = (RecyclerViewDisplayActivity) start().get();
            tapReturnsSticker(activity, n);
            assertFalse("tile " + n + " shows the ready ad", activity.interstitial.isLoaded());
            // Running the looper completes the load the activity requested after showing the ad.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("tile " + n + " asks for a new ad", activity.interstitial.isLoaded());
        }
    }

    @Test
    public void pickingWithNoReadyAdStillReturnsTheSticker() throws Exception {
        RecyclerViewDisplayActivity activity = (RecyclerViewDisplayActivity) start().get();
        // Uses up the loaded ad, so the tap below happens with isLoaded false.
        activity.interstitial.show();
        tapReturnsSticker(activity, 5);
    }

    @Test
    public void backShowsTheAdAndCloses() throws Exception {
        RecyclerViewDisplayActivity activity = (RecyclerViewDisplayActivity) start().get();
        activity.onBackPressed();
        assertFalse(activity.interstitial.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsTheActivity() throws Exception {
        ActivityController<? extends Activity> controller = start();
        RecyclerViewDisplayActivity activity = (RecyclerViewDisplayActivity) controller.get();
        StringBuilder calls = new StringBuilder();
        // The stub AdView accepts null attributes; this subclass records the lifecycle calls the
        // activity forwards to its banner.
        activity.mAdView = new AdView(activity, null) {
            @Override public void pause() { calls.append("pause "); }
            @Override public void resume() { calls.append("resume "); }
            @Override public void destroy() { calls.append("destroy"); }
        };
        controller.pause().resume().destroy();
        assertEquals("pause resume destroy", calls.toString());
    }
}
