/*
 * Robolectric tests of the personal tab: the version and cache-size rows, cache clearing, the
 * update check with its dialog and toasts, a dropped update answer, and the rows that open pages
 * or share. showPersonalTab builds the screen on demand rather than in setUp, so a test can stop
 * the server or write cache files first.
 */
package com.dravevia.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.IndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        TestServer.prepare();
    }

    private void showPersonalTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        index = controller.get();
        ((RadioGroup) index.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_personal);
        // Idling after the check lets the personal tab's fragment show before its rows are looked
        // up.
        TestServer.idle();
    }

    private String text(int id) {
        return ((TextView) index.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndCacheSizeAndClearsTheCacheWithoutTheServer() throws Exception {
        // Without the server no picture is cached, so the cache holds just this file.
        TestServer.stop();
        // The try makes sure the server is restarted for later tests even when an assertion fails.
        try {
            File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
            // A 3000-byte file inside a subdirectory, so the size shown must count nested files.
            new File(cacheDir, "pages").mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "pages/page.html"))) {
                out.write(new byte[3000]);
            }
            showPersonalTab();
            assertEquals("1.0", text(R.id.tv_personal_version_name));
            assertEquals(View.VISIBLE, index.findViewById(R.id.linear_version_name).getVisibility());
            // Both sides use Formatter.formatFileSize, so the unit and rounding of the shown size
            // cannot differ from the expected text.
            assertEquals(Formatter.formatFileSize(index, 3000), text(R.id.tv_personal_cache_size));

            index.findViewById(R.id.linear_personal_clear_cache).performClick();
            TestServer.waitUntil(() -> text(R.id.tv_personal_cache_size).equals(Formatter.formatFileSize(index, 0)));
            // An empty listing means the subdirectory was removed too, not just its file.
            assertEquals(0, cacheDir.list().length);

            index.findViewById(R.id.linear_personal_update).performClick();
            // With the server stopped, the update check ends in the request_failed toast.
            TestServer.waitUntil(() -> index.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() throws Exception {
        showPersonalTab();
        index.findViewById(R.id.linear_personal_update).performClick();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title names the newer version the server offers, through the update_title
        // format.
        assertEquals(index.getString(R.string.update_title, "1.1"), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle();
        // Accepting the dialog opens the download address as a view intent.
        assertEquals("http://127.0.0.1:18089/download/shoppingguide-1.1.apk", shadowOf(index).getNextStartedActivity().getDataString());

        // Raising the installed versionCode to 2 through the shadow means the same offer is no
        // longer newer, so only the update_latest toast follows.
        shadowOf(index.getPackageManager()).getInternalMutablePackageInfo(index.getPackageName()).versionCode = 2;
        index.findViewById(R.id.linear_personal_update).performClick();
        TestServer.waitUntil(() -> index.getString(R.string.update_latest).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUpdateAnswerAfterLeavingIsDropped() throws Exception {
        showPersonalTab();
        index.findViewById(R.id.linear_personal_update).performClick();
        // The screen is destroyed right after the click; the sleep lets the request finish and
        // idle runs its callback, which must show no dialog.
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        TestServer.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pagesOpenTheirAddresses() {
        showPersonalTab();
        // The rows are listed in the same order as the expected addresses below.
        int[] rows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us, R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics,
                R.id.linear_to_after_sale};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            index.findViewById(row).performClick();
            // Each click's intent is taken off the queue, so the next iteration sees only its own
            // intent.
            Intent intent = shadowOf(index).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(asList("http://127.0.0.1:18089/page/footprint", "http://127.0.0.1:18089/page/suggestion",
                "http://127.0.0.1:18089/page/service", "http://127.0.0.1:18089/page/about",
                "http://h5.m.taobao.com/mlapp/cart.html", "http://h5.m.taobao.com/mlapp/olist.html",
                "http://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm",
                "http://h5.m.taobao.com/mlapp/olist.html?tabCode=refund"), opened);

        // Sharing wraps an ACTION_SEND intent carrying share_text inside a chooser.
        index.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(index.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
