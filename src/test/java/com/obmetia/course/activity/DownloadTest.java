/*
 * Runs downloads end to end through the course page's share panel, the download list screen and
 * DownLoadService. The test itself delivers each started service intent to one service controller.
 * Every test starts as a logged-in user whose main screen has loaded, which sets the table name
 * the DAO queries, and the @After step stops anything still downloading. Statuses read from
 * DownloadBean rows follow the sequences checked here: 1 running, 5 waiting, 2 paused, 3 finished
 * and 4 failed.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.download.DownLoadService;

import app.dialog.ShareDialog;
import app.download.DownloadConstants;
import app.download.DownloadDaoImpl;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

public class DownloadTest extends AppTest {

    /**
     * One controller serves every intent. It is created on the first intent and reused after that.
     */
    private ServiceController<DownLoadService> service;
    /**
     * Start ids only grow, so each startCommand gets a fresh one.
     */
    private int startId;

    /** A logged-in user whose profile the main screen loaded (it names the user's download table). */
    @Before
    public void userLoaded() {
        consented();
        login("13800138000", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before anything is downloaded, so the app sees them
        // as granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The table name becomes thread_info1 once the profile has loaded. Waiting for it keeps
        // every DAO query on this user's table.
        waitUntil(() -> DownloadConstants.TABLE_NAME.equals("thread_info1"));
    }

    /** A download still running is paused, so that it doesn't go on into the next test. */
    @After
    public void stopDownloads() {
        if (service != null) {
            // The stop request goes through startCommand like any other intent, and only then is
            // the service destroyed.
            service.withIntent(new Intent(DownLoadService.ACTION_STOP)).startCommand(0, ++startId);
            service.destroy();
        }
    }

    /** The system's part: every intent the app sent to DownLoadService reaches the one running service. */
    private void runService() {
        Intent intent;
        // Drains started intents in order. Any sent before the service existed are delivered right
        // after it is created.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DownLoadService.class).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The course page playing the course's first free video. */
    private CourseDetailActivity coursePlaying(int courseId) {
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(app(), CourseDetailActivity.class).putExtra("id", courseId)).setup().get();
        waitUntil(() -> course.courseInfo != null);
        tap(course.mTab2Ll);
        RecyclerView chapters = course.coursewareFragment.mCoursewareRv;
        waitUntil(() -> chapters.getChildCount() > 0);
        // The first chapter's first row is the free video these tests start from.
        RecyclerView videos = chapters.getChildAt(0).findViewById(R.id.child_rv);
        tap(videos.getChildAt(0));
        return course;
    }

    /** The download button of the course page's share panel (its share rows use the same id for their icons). */
    private void download(CourseDetailActivity course) {
        tap(course.mShareImg);
        tap(((ShareDialog) ShadowDialog.getLatestDialog()).logoView);
        // The tap only sends an intent. Nothing downloads until runService hands it over.
        runService();
    }

    private DownloadActivity openDownloads() {
        return Robolectric.buildActivity(DownloadActivity.class, new Intent(app(), DownloadActivity.class)).setup().get();
    }

    private static View row(DownloadActivity downloads, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so only
        // laid-out rows can be reached.
        return downloads.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File file(DownloadBean bean) {
        // The file is looked up in the service's download directory under the bean's file name.
        return new File(DownLoadService.DOWNLOAD_DIR, bean.getFileName());
    }

    @Test
    public void downloadsPausesResumesQueuesAndPlays() {
        // Course 3's page is opened first and kept, so its download can be asked for later, once
        // course 2's is running.
        CourseDetailActivity second = coursePlaying(3);
        download(coursePlaying(2));
        DownloadDaoImpl dao = new DownloadDaoImpl(app());
        // Status 1 on the first row means course 2's download is running, so the second request
        // has to wait.
        waitUntil(() -> dao.queryAll(DownloadConstants.TABLE_NAME).get(0).getStatus() == 1);
        download(second);
        DownloadActivity downloads = openDownloads();
        List<DownloadBean> rows = downloads.adapter.getData();
        assertEquals(2, rows.size());
        // Row 0 is course 2's running download (1) and row 1 course 3's waiting one (5).
        assertEquals(5, rows.get(1).getStatus());
        assertEquals(1, rows.get(0).getStatus());
        String screen = screenTexts(downloads);
        assertTrue(screen, screen.contains("一建·建筑工程实务案例班") && screen.contains("二建·施工管理基础班"));

        // Tapping a running row asks for a pause, which runService then delivers.
        tap(row(downloads, 0, R.id.layout_content));
        runService();
        waitUntil(() -> rows.get(0).getStatus() == 2);
        int paused = rows.get(0).getFinished();
        // Paused part-way: some bytes are in, but fewer than the file's end offset.
        assertTrue(paused > 0 && paused < rows.get(0).getThread_end());

        // A second tap on the paused row resumes it.
        tap(row(downloads, 0, R.id.layout_content));
        runService();
        // the first ends, then the waiting one takes its turn
        waitUntil(() -> rows.get(0).getStatus() == 3);
        waitUntil(() -> rows.get(0).getStatus() == 3 && rows.get(1).getStatus() == 3);
        for (DownloadBean bean : dao.queryAll(DownloadConstants.TABLE_NAME)) {
            assertEquals(3, bean.getStatus());
            assertEquals(bean.getThread_end(), bean.getFinished());
            // For every row, the finished count, the end offset and the file's length on disk all
            // agree.
            assertEquals(bean.getThread_end(), file(bean).length());
        }
        // the last one finished moves to the top of the finished ones
        assertEquals(32 * 1024, rows.get(0).getThread_end());
        assertEquals(46 * 1024, rows.get(1).getThread_end());

        tap(row(downloads, 0, R.id.layout_content));
        // On a finished row the tap starts the player instead of pausing.
        Intent play = shadowOf(downloads).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals(rows.get(0).getTitle(), ((TextView) player.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aResumeTheServerRefusesFailsAndTheNextDownloadRuns() {
        CourseDetailActivity second = coursePlaying(3);
        CourseDetailActivity first = coursePlaying(2);
        // paused once all its bytes were in: the server refuses the range after them (416)
        DownloadBean paused = new DownloadBean();
        paused.setUrl(first.currentCourseWare.getPath());
        // The id is built from the course id, an underscore and the courseware id, so it matches
        // the video that the download tap below asks for.
        paused.setId(first.courseInfo.getId() + "_" + first.currentCourseWare.getId());
        paused.setFileName("paused.mp4");
        paused.setStatus(2);
        paused.setThread_end(46 * 1024);
        paused.setFinished(46 * 1024);
        DownloadDaoImpl dao = new DownloadDaoImpl(app());
        dao.insert(paused);
        download(first);
        // The refused resume leaves the row at status 4 instead of running.
        waitUntil(() -> dao.queryAll(DownloadConstants.TABLE_NAME).get(0).getStatus() == 4);
        download(second);
        // Course 3's download, in row 1, still completes after the failure.
        waitUntil(() -> dao.queryAll(DownloadConstants.TABLE_NAME).get(1).getStatus() == 3);
    }

    @Test
    public void deleteAsksAndRemovesTheRowAndTheFile() {
        download(coursePlaying(3));
        DownloadDaoImpl dao = new DownloadDaoImpl(app());
        waitUntil(() -> dao.queryAll(DownloadConstants.TABLE_NAME).get(0).getStatus() == 3);
        DownloadActivity downloads = openDownloads();
        DownloadBean bean = downloads.adapter.getData().get(0);
        assertTrue(file(bean).isFile());

        // The delete button only asks; nothing is removed until the dialog is confirmed.
        tap(row(downloads, 0, R.id.tv_delete));
        assertTrue(downloads.confirmDialog.isShowing());
        assertTrue(texts(downloads.confirmDialog.getWindow().getDecorView()).contains("确定删除该下载吗？"));
        tap(downloads.confirmDialog.getConfirmView());
        // Confirming sends a delete intent, and the service removes both the table row and the
        // file.
        runService();
        waitUntil(() -> downloads.adapter.getData().isEmpty());
        assertFalse(file(bean).exists());
        assertTrue(dao.queryAll(DownloadConstants.TABLE_NAME).isEmpty());
    }

    @Test
    public void aRestartedServiceTakesTheSystemsEmptyStart() {
        service = Robolectric.buildService(DownLoadService.class).create();
        // A null intent is what the system passes when it restarts a sticky service. The service
        // must accept it and keep returning START_STICKY.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, ++startId));
    }
}
