/*
 * Robolectric tests that run the screens against a local NewsServer. The server listens on the
 * port of the api_url resource and reads the stub news.json. Each test opens an activity, then
 * settle() alternates real sleeps, which let Retrofit's network thread finish, with idling the
 * paused main looper, which runs the posted callbacks. settle() stops once a condition holds or
 * after 50 rounds.
 */
package com.dolemlabs.noticias;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.NewsAdapter;
import adapters.holders.NewsViewHolder;

import com.google.android.ads.nativetemplates.TemplateView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HttpServer server;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        // Taking the port from api_url makes the app's own ApiClient reach this server. A fresh
        // server starts before each test and stops after it.
        server = NewsServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort(), "stubs/server/news.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void settle(BooleanSupplier done) {
        // Each round waits 50 ms of real time plus 100 ms of looper time. If done never holds,
        // settle returns quietly and the assertions that follow report the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(50_000_000);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // sent its request.
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        list = activity.findViewById(R.id.rvNews);
        TextView title = activity.findViewById(R.id.tvTitle);
        // The detail screen has no rvNews, so it waits for a title or a toast instead of the
        // adapter's loading flag.
        settle(() -> list == null ? title.length() > 0 || ShadowToast.getLatestToast() != null : loaded());
    }

    private boolean loaded() {
        return !((NewsAdapter) list.getAdapter()).isLoading();
    }

    private void search(String text) {
        TextView field = activity.findViewById(R.id.etSearch);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(this::loaded);
    }

    private NewsViewHolder row(int position) {
        // Gives null for positions not laid out, which is why the scroll test waits for row(10).
        return (NewsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void feedShowsTheFirstPageAndItsRowsOpenTheItemOrItsSource() {
        open(MainActivity.class, new Intent());
        // 11 rows: the first page plus its ad row.
        assertEquals(11, rows());
        assertEquals("Lluvias en el litoral", row(0).tvTitle.getText().toString());
        assertEquals("120 visualizaciones", row(0).tvViews.getText().toString());
        assertEquals(View.GONE, row(0).ivThumb.getVisibility());
        row(0).cvItem.performClick();
        assertEquals(1L, shadowOf(activity).getNextStartedActivity().getLongExtra("id", 0));
        // This test expects the header filter of row 1 to open that item's source screen with
        // these extras.
        row(1).tvFilter.performClick();
        Intent source = shadowOf(activity).getNextStartedActivity();
        assertEquals(2L, source.getLongExtra("source_id", 0));
        assertEquals("El Observador", source.getStringExtra("source_name"));
        assertEquals("https://observador.example/2", source.getStringExtra("news_link"));
    }

    @Test
    public void scrollingShowsTheAdAfterThePageAndLoadsPagesUntilTheLast() {
        open(MainActivity.class, new Intent());
        // Position 10 is the ad row after the first page.
        list.scrollToPosition(10);
        settle(() -> row(10) != null);
        TemplateView template = row(10).itemView.findViewById(R.id.my_template);
        // The adapter's template style sets a white background, which the stub's setStyles applies
        // to the view.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) template.getBackground()).getColor());
        // Waits until the next page and its ad row replace the loading row.
        settle(() -> rows() == 13);
        assertEquals(13, rows());
        // A short last page set endReached.
        assertTrue(((NewsAdapter) list.getAdapter()).endReached);
    }

    @Test
    public void searchNarrowsTheFeedOrKeepsItWhenTheRequestFails() {
        open(MainActivity.class, new Intent());
        search("LLUVIAS");
        // Matching ignores case on the test server; the matches plus one ad row make 3 rows.
        assertEquals(3, rows());
        search(" ");
        assertEquals(11, rows());
        // With the server down, the next request fails, so the toast appears and the current rows
        // stay.
        server.stop(0);
        search("lluvias");
        assertEquals("No se pudieron cargar las noticias", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows());
    }

    @Test
    public void detailShowsTheItemOrAMessageForAnUnknownId() {
        open(NewsDetailActivity.class, new Intent().putExtra("id", 6L));
        assertEquals("Alerta por lluvias", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // A second open replaces activity. An unknown id gets a 404 and therefore the failure
        // toast.
        open(NewsDetailActivity.class, new Intent().putExtra("id", 99L));
        assertEquals("No se pudo cargar la noticia", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sourceScreenListsOnlyItsNewsWithoutHeaders() {
        open(NewsBySourceActivity.class, new Intent().putExtra("source_id", 3L).putExtra("source_name", "Radio Costa"));
        assertEquals("Radio Costa", activity.getTitle().toString());
        assertEquals(4, rows());
        // The header is hidden because NewsBySourceActivity calls setUpList(false).
        assertEquals(View.GONE, row(0).layoutHeader.getVisibility());
    }
}
