/*
 * Checks one download record's round trip through DownloadDaoImpl on a Robolectric application
 * context. insert makes the record findable by url and id, update changes its progress and status
 * while the file name stays, and delete removes it.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmetia.course.bean.DownloadBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoImplTest {

    @Test
    public void recordIsStoredUpdatedAndDeleted() {
        DownloadDaoImpl dao = new DownloadDaoImpl(RuntimeEnvironment.getApplication());
        DownloadBean bean = new DownloadBean();
        bean.setId("1234");
        bean.setUrl("http://localhost/video/1.mp4");
        bean.setFileName("a.mp4");
        bean.setTitle("第一章");
        bean.setThread_end(1000);
        dao.insert(bean);
        assertTrue(dao.exists(bean.getUrl(), "1234"));

        bean.setFinished(400);
        bean.setStatus(2);
        dao.update(bean);
        // query gets the same bean and must return exactly one row, so the update changes the
        // record and adds no second one.
        List<DownloadBean> rows = dao.query(bean);
        assertEquals(1, rows.size());
        assertEquals(400, rows.get(0).getFinished());
        assertEquals(2, rows.get(0).getStatus());
        assertEquals("a.mp4", rows.get(0).getFileName());

        dao.delete(bean.getUrl(), "1234");
        assertFalse(dao.exists(bean.getUrl(), "1234"));
    }
}
