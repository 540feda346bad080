package com.dramevo.sticker.gif.template.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramevo.sticker.gif.template.AppFlow;
import com.dramevo.sticker.gif.template.MainActivity;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.tgif.glitter.photo.effects.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoWallTest {
    HttpServer server;
    PromoWall wall;

    /** Serves stubs/promo, the feed server's replacement, on this machine's port 80. */
    void serveFeed() throws Exception {
        // Binding port 80 needs permission to use a low port and fails if another process holds
        // it. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            // The request path maps straight under stubs/promo, so
            // /content/apps/gifsticker/apps.xml serves the file that PromoFeedParserTest reads.
            File file = new File("stubs/promo", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing file gets 404. A length of -1 tells HttpServer that no body follows, which
            // also applies to an existing empty file, and the write then sends nothing.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    void openFromMenu() throws Exception {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.more_apps_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        wall = Robolectric.buildActivity(PromoWall.class, intent).setup().get();
        // Since && binds tighter than ||, this waits up to 20000 for either a non-empty title list
        // with an adapter or a visible empty text.
        AppFlow.idleUntil(() -> !wall.feed.titles.isEmpty() && wall.adapter != null
                || wall.emptyText.getVisibility() == View.VISIBLE, 20000);
    }

    /**
     * Compares only the centre pixel of the icon bitmap; any drawable that is not a BitmapDrawable
     * counts as not showing the colour.
     */
    static boolean showsColor(ImageView view, int color) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == color;
    }

    @Test
    public void listsTheOtherAppsAndOpensTheirStorePage() throws Exception {
        serveFeed();
        openFromMenu();
        RecyclerView list = wall.findViewById(R.id.promo_recycler);
        // Three items and oneAppStatus 1 match the parser's result for the same feed file.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, wall.feed.oneAppStatus);
        AppFlow.idle(100);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Collage Maker", ((TextView) second.findViewById(R.id.latestAppTitle)).getText().toString());
        ImageView icon = second.findViewById(R.id.latestAppIcon);
        // Waits up to 20000 for the second app's icon to load, seen as a centre pixel of rgb(255,
        // 152, 0).
        AppFlow.idleUntil(() -> showsColor(icon, Color.rgb(255, 152, 0)), 20000);

        // A click opens the item's market link with ACTION_VIEW. Once checkActivities(true) leaves
        // the link unresolved, the second click shows a toast starting with Error while starting.
        second.performClick();
        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.collage", store.getDataString());
        shadowOf(wall.getApplication()).checkActivities(true);
        second.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error while starting"));

        // The banner holder is visible with an AdView as its first child.
        RelativeLayout banner = wall.findViewById(R.id.BannerHolder);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        wall.onBackPressed();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void withNoServerTheEmptyTextShows() throws Exception {
        // serveFeed is not called, so the wall must show emptyText and set the recycler to GONE.
        openFromMenu();
        assertEquals(View.VISIBLE, wall.emptyText.getVisibility());
        assertEquals(View.GONE, wall.recycler.getVisibility());
    }
}
