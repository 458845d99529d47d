/*
 * Declares the store for download progress rows, each found by URL and thread id together.
 */
package app.download;

import com.obmetia.course.bean.DownloadBean;

import java.util.List;

public interface DownloadDao {
    public void delete(String url, String threadId);

    public void insert(DownloadBean info);

    public List<DownloadBean> query(DownloadBean info);

    public void update(DownloadBean info);
    boolean exists(String url, String threadId);

}
