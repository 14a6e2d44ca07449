/*
 * Drives the app under Robolectric with the ad server unreachable. Each test starts from the
 * launcher and taps through to a subject's expandable lesson list or a lesson page. It then
 * asserts on what the screens hold and on the intents they send. The helpers subject and row, with
 * Host, turn taps and list positions into started screens and row texts. checkList runs the same
 * checks for every subject, given its expected title, group count, first and last lesson names,
 * and intent extras.
 */
package com.IxriNix.SoTayOnTap12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_ActivityContent;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocDiaLy12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocHoaHoc12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocLichSu12;
import com.IxriNix.SoTayOnTap12.MyActivity.onthidaihoc_HocVatLy12;
import com.IxriNix.SoTayOnTap12.NO.MainActivity_zzzz;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

/** The app's jobs with no ad configuration: the server can't be reached, so no ad loads. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Activity start;

    @Before
    public void startApp() throws Exception {
        // A port nobody listens on makes the fetch fail, so onFailure runs start() and adItems
        // stays empty.
        Host.proxyTo(Host.closedPort());
        start = Host.start();
    }

    @Test
    public void startOffersTheFourSubjects() {
        assertTrue(onthidaihoc_OnThiSplashScreen.adItems.isEmpty());
        // Comparing each started screen's class checks each button's wiring. subject returns null
        // when a tap starts nothing, and getClass() would then throw here.
        assertEquals(onthidaihoc_HocVatLy12.class, subject(R.id.btnvatly).getClass());
        assertEquals(onthidaihoc_HocHoaHoc12.class, subject(R.id.btnhoahoc).getClass());
        assertEquals(onthidaihoc_HocLichSu12.class, subject(R.id.btnlichsu).getClass());
        assertEquals(onthidaihoc_HocDiaLy12.class, subject(R.id.btndialy).getClass());
    }

    @Test
    public void physicsLessons() {
        checkList(R.id.btnvatly, "Sổ Tay Vật Lý Lớp 12", 7, "Vật lý - Bài 1", "Vật lý - Bài 39", "VL", "39");
    }

    @Test
    public void chemistryLessons() {
        checkList(R.id.btnhoahoc, "Sổ Tay Hóa Học Lớp 12", 9, "Hóa học - Bài 1", "Hóa học - Bài 42", "HH", "42");
    }

    @Test
    public void historyLessons() {
        checkList(R.id.btnlichsu, "Sổ Tay Lịch Sử Lớp 12", 10, "Lịch sử - Bài 1", "Lịch sử - Bài 35", "LS", "35");
    }

    @Test
    public void geographyLessons() {
        checkList(R.id.btndialy, "Sổ Tay Địa Lý Lớp 12", 4, "Địa lý - Bài 1", "Địa lý - Bài 33", "DL", "33");
    }

    @Test
    public void lessonScreenLoadsThePageAndZooms() throws Exception {
        // Group 1, child 0 of the physics list is lesson 8, so the page is VatLy/8.html in the
        // app's assets.
        Activity lesson = Host.open(Host.tapLesson(subject(R.id.btnvatly), 1, 0));
        WebView page = lesson.findViewById(R.id.wvtruyen);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/VatLy/8.html", url);
        // Strips the asset URL prefix to get the path AssetManager opens, here VatLy/8.html, then
        // checks that the file holds that lesson's heading.
        try (InputStream in = lesson.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Vật lý - Bài 8"));
        }

        View progress = lesson.findViewById(R.id.progressbar);
        // The WebViewClient shows the progress bar when a page starts and hides it when the page
        // finishes. The test calls the client directly because Robolectric loads no page.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        // Every method of this proxy answers false, so the request reports itself as not for the
        // main frame. A method with another return type would throw. The error argument passed
        // below is null.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        shadowOf(page).getWebViewClient().onReceivedError(page, image, null);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // Text zoom starts at 110 and moves 10 per tap: two zoom-ins give 130, then one zoom-out
        // gives 120.
        assertEquals(110, page.getSettings().getTextZoom());
        lesson.findViewById(R.id.zoomin).performClick();
        lesson.findViewById(R.id.zoomin).performClick();
        assertEquals(130, page.getSettings().getTextZoom());
        lesson.findViewById(R.id.zoomout).performClick();
        assertEquals(120, page.getSettings().getTextZoom());
    }

    @Test
    public void mainActivityZzzzShowsItsLayout() {
        // setup() runs create through resume, so a failure to inflate the layout would fail here.
        Activity activity = Robolectric.buildActivity(MainActivity_zzzz.class).setup().get();
        assertTrue(activity.findViewById(R.id.main_zzzz) != null);
    }

    private Activity subject(int buttonId) {
        return Host.tap(start, start.findViewById(buttonId));
    }

    /**
     * Builds a fresh child view with no view to reuse and reads its tenchild label. The text
     * therefore comes straight from the adapter, not from what the list has laid out.
     */
    private static String row(ExpandableListView list, int group, int child) {
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return ((TextView) row.findViewById(R.id.tenchild)).getText().toString();
    }

    /** The list's title, groups and lesson names, a group header tap, and a lesson tap's extras. */
    private void checkList(int buttonId, String title, int groups, String first, String last,
                           String code, String lastId) {
        Activity screen = subject(buttonId);
        assertEquals(title, ((TextView) screen.findViewById(R.id.textView)).getText().toString());
        ExpandableListView list = screen.findViewById(R.id.expandableview);
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
        assertEquals(first, row(list, 0, 0));
        // The last lesson is the final child of the final group. For example, physics has 7
        // groups, so this is group 6, at its child count minus one.
        int lastGroup = groups - 1;
        int lastChild = list.getExpandableListAdapter().getChildrenCount(lastGroup) - 1;
        assertEquals(last, row(list, lastGroup, lastChild));
        // Robolectric's close guard records resources left open. None of those traces may pass
        // through LessonRepository.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(Arrays.toString(open.getStackTrace()).contains("LessonRepository"));
        }

        // Group 0 starts expanded. Tapping its header collapses it and a second tap expands it
        // again. The header's flat position is the same for both taps because no group comes
        // before it.
        int header = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0));
        assertTrue(list.isGroupExpanded(0));
        list.performItemClick(null, header, 0);
        assertFalse(list.isGroupExpanded(0));
        list.performItemClick(null, header, 0);
        assertTrue(list.isGroupExpanded(0));

        Intent lesson = Host.tapLesson(screen, lastGroup, lastChild);
        // A lesson tap targets onthidaihoc_ActivityContent with the subject code and the lesson
        // number as idfile, for example VL and 39 for the last physics lesson.
        assertEquals(onthidaihoc_ActivityContent.class.getName(), lesson.getComponent().getClassName());
        assertEquals(code, lesson.getStringExtra("code"));
        assertEquals(lastId, lesson.getStringExtra("idfile"));
    }
}
