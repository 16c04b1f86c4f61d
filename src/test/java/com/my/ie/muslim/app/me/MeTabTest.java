package com.my.ie.muslim.app.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.AppIds;

import com.my.ie.muslim.app.ViewIds;
import com.my.ie.muslim.app.activity.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Idling first lets the RecyclerView bind its rows, since findViewHolderForAdapterPosition
     * returns null for unbound positions; idling after lets the click's posted work run.
     */
    private void clickRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Started activities are queued on the application; each call takes the next one off, so calls
     * must follow the order of the starts.
     */
    private Intent nextStarted() {
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void meTabOpensSettingsShareRateUsAndPolicy() throws Exception {
        Intent meTab = new Intent(application, TerminalActivity.class).putExtra("fragment", MeFragment.class.getName());
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, meTab).setup().get();

        // Row 0 opens settings through a TerminalActivity intent naming SettingsFragment.
        clickRow(activity, 0);
        assertEquals(SettingsFragment.class.getName(), nextStarted().getStringExtra("fragment"));
        clickRow(activity, 3);
        Intent policy = nextStarted();
        assertEquals(PolicyFragment.class.getName(), policy.getStringExtra("fragment"));
        // The policy intent is itself built as a TerminalActivity; the URL its WebView last loaded
        // is the one checked against the stub.
        WebView page = Robolectric.buildActivity(TerminalActivity.class, policy).setup().get().findViewById(ViewIds.policy_content);
        String url = shadowOf(page).getLastLoadedUrl();
        // The stub serves on that URL's port, so the bytes fetched must equal the data file
        // policy.html.
        StubServer server = StubServer.start(Uri.parse(url).getPort()); // as the start command does
        try (InputStream answer = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(StubServer.DATA, "policy.html").toPath()), answer.readAllBytes());
        } finally {
            server.stop();
        }
        // Row 2 shows the rate dialog in place instead of starting an activity.
        clickRow(activity, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);

        clickRow(activity, 1);
        PopupWindow popup = shadowOf(application).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Share more starts a chooser around a text share of the Play Store page and closes the
        // popup.
        popup.getContentView().findViewById(AppIds.share_more).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + application.getPackageName() + "&source=others",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void linkOpensOnlyTheAppsOwnPages() {
        Intent own = new Intent(Intent.ACTION_VIEW, Uri.parse("muslim://terminal?fragment=" + MeFragment.class.getName()));
        // setClass keeps the ACTION_VIEW link data but sends the intent straight to
        // TerminalActivity without resolving it.
        FragmentActivity me = Robolectric.buildActivity(TerminalActivity.class, own.setClass(application, TerminalActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(me.getSupportFragmentManager().getFragments().get(0) instanceof MeFragment);

        // ListFragment is a real fragment class but not one of the app's pages, so no fragment may
        // be added.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("muslim://terminal?fragment=" + ListFragment.class.getName()));
        FragmentActivity page = Robolectric.buildActivity(TerminalActivity.class, other.setClass(application, TerminalActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().getFragments().isEmpty());
    }

    private Intent rate(float stars) {
        // A bare Activity hosts the dialog; clicking rate must close it and start exactly one
        // activity, which is returned.
        RateUsDialog dialog = new RateUsDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        ((RatingBar) dialog.findViewById(ViewIds.ratingBar)).setRating(stars);
        dialog.findViewById(ViewIds.btn_rate_us).performClick();
        assertTrue(!dialog.isShowing());
        return nextStarted();
    }

    @Test
    public void fiveStarsOpenTheStoreAndFewerTheMailChooser() {
        // Five stars open the store's market: page for this package.
        Intent store = rate(5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + application.getPackageName()), store.getData());

        // Two stars open a chooser around a mailto SENDTO intent.
        Intent chooser = rate(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
