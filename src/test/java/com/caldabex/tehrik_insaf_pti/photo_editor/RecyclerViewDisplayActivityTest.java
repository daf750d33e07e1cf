package com.caldabex.tehrik_insaf_pti.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewDisplayActivityTest {

    /** Starts the launcher activity of the manifest, as Android does, and lets its ad loads finish. */
    static ActivityController<? extends Activity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void opensWithGridAndLoadingDialog() throws Exception {
        Activity activity = start().get();
        RecyclerView grid = activity.findViewById(R.id.my_recycler_view);
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageView first = (ImageView) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.img0, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertTrue(((RecyclerViewDisplayActivity) activity).interstitial.isLoaded());

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading HD Quality Stickers", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.isShowing());
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
