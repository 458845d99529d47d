/*
 * Runs one download at a time. startDownload stores the task through the DAO and, if the manager
 * is idle, starts a DownloadThread that fetches the file with HTTP range requests into
 * DownLoadService.DOWNLOAD_DIR. The idle flag is shared between callers and that thread:
 * startDownload clears it, the thread sets it again when it finishes or fails, and setting it from
 * outside during a transfer pauses the thread. Status codes 1 to 5 are saved through the DAO and
 * broadcast as ACTION_UPDATE intents. When a task completes, the thread starts the first task
 * returned by queryWaiting.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;

import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.download.DownLoadService;
import com.obmetia.course.utils.base.FileUtil;

import app.download.DownloadDaoImpl;
import app.pay.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 下载队列管理器
 */
public class DownloadManager {
    public Context context;
    public DownloadDaoImpl dao;
    /**
     * This is static, so all manager instances share it. It holds the id only while bytes are
     * flowing, from the 206 reply until pause, completion or an exception.
     */
    public static String currentTaskId = null;

    public DownloadManager(Context context) {
        this.context = context;
        // If the DAO cannot be built, the error is only printed and dao stays null, and every
        // method that uses it then throws.
        try {
            dao = new DownloadDaoImpl(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //空闲标记：开始下载时置为false，下载结束或失败时置为true；下载过程中被置为true则暂停当前任务
    public volatile boolean idle = true;
    /**
     * Overwritten by every startDownload call, including the ones the thread makes for queued
     * tasks, so it tracks the most recently requested task.
     */
    public DownloadBean currentBean;

    /**
     * 设置当前的下载任务
     *
     * @param currentBean currentBean
     */
    public void setCurrentBean(DownloadBean currentBean) {
        this.currentBean = currentBean;
    }

    /**
     * 删除下载任务
     */
    public void deleteTask(DownloadBean task) {
        //从数据库中删除任务
        List<DownloadBean> list = dao.query(task);
        // Only a task already stored is removed; if there is no match, the method returns without
        // deleting a file or sending a broadcast.
        if (list == null || list.size() == 0) {
            return;
        }
        // The stored record supplies the file name and is the bean that gets broadcast; the row
        // itself is deleted by the url and id of the argument.
        DownloadBean bean = list.get(0);
        dao.delete(task.getUrl(), task.getId());
        //删除文件
        String fileName = bean.getFileName();
        if (StringUtils.isNotBlank(fileName)) {
            File file = new File(DownLoadService.DOWNLOAD_DIR, fileName);
            FileUtil.deleteFile(file);
        }
        //UI更新
        Intent updateIntent = new Intent("ACTION_UPDATE");
        updateIntent.putExtra("downloadBean", bean);
        updateIntent.putExtra("delete", true);
        // This intent has delete=true, which the thread's progress broadcasts never set.
        context.sendBroadcast(updateIntent);
    }

    /**
     * 开启一个下载任务
     *
     * @param bean 某个下载任务
     */
    public synchronized void startDownload(DownloadBean bean) {
        //查一下这个下载是不是曾经停止
        DownloadBean prepareTask = null;
        currentBean = bean;
        // A stored record takes the place of the argument, so the thread resumes from its saved
        // status, finished count and total length.
        List<DownloadBean> beans = dao.query(bean);
        if (beans != null && beans.size() != 0) {
            prepareTask = beans.get(0);
            // 3：已下载完成
            if (prepareTask.getStatus() == 3) {
                // A finished task (status 3) only shows a message; no thread is started.
                MyApplication.dispatchToTopActivity(context.getString(R.string.download_ok), 0, 0);
                return;
            }
        } else {
            //no such task
            prepareTask = currentBean;
            // A new task that arrives while another is running is saved with status 5, which lets
            // queryWaiting return it later.
            if (!idle) {
                // 5：等待下载
                prepareTask.setStatus(5);
            }
            dao.insert(currentBean);
            if (idle) {
                MyApplication.dispatchToTopActivity(context.getString(R.string.download_wait), 0, 0);
            }
        }
        // While busy, the task is only queued. After the running download completes, the next one
        // is taken from queryWaiting.
        if (!idle) {
            MyApplication.dispatchToTopActivity(context.getString(R.string.download_wait), 0, 0);
            return;
        }
        // idle is cleared before the thread starts, and the method is synchronized, so a second
        // caller sees busy and queues instead of starting a second thread. Example: A is running
        // and B is new, so B is saved as 5 and the method returns; when A finishes, queryWaiting
        // yields B and B starts from its stored record.
        idle = false;
        DownloadThread thread = new DownloadThread(prepareTask);
        thread.start();
        return;
    }

    /**
     * 执行单个下载任务的线程
     */
    public class DownloadThread extends Thread {

        public DownloadBean bean;

        public DownloadThread(DownloadBean bean) {
            this.bean = bean;
        }

        /**
         * Counts bytes in the file including earlier sessions; finished is added before the loop
         * so setFinished records the total, not just this run's bytes.
         */
        public int downloaded = 0;

        public long lastBroadcast = 0;

        @Override
        public void run() {
            super.run();
            HttpURLConnection connection = null;
            RandomAccessFile randomAccessFile = null;
            InputStream is = null;
            URL url;
            Intent intent = new Intent("ACTION_UPDATE");
            try {
                url = new URL(bean.url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(1000 * 120);
                connection.setReadTimeout(1000 * 120);
                connection.setRequestProperty("Connection", "close");
                connection.setRequestMethod("GET");
                // A thread_end of zero or less means the total length is unknown, so a plain GET
                // probes it. Only a 200 reply with a known length goes on; anything else marks
                // status 4. The connection is then reopened because a Range header can't be set on
                // one that has already sent its request.
                if (bean.getThread_end() <= 0) {
                    int fileSize = connection.getResponseCode() == HttpURLConnection.HTTP_OK ? connection.getContentLength() : -1;
                    if (fileSize < 0) {
                        // 获取文件长度失败，4：下载失败
                        bean.setThread_end(0);
                        bean.setStatus(4);
                        idle = true;
                        dao.update(bean);
                        intent.putExtra("downloadBean", bean);
                        context.sendBroadcast(intent);
                        return;
                    }
                    //保存请求总长度
                    bean.setThread_end(fileSize);
                    connection.disconnect();
                    connection = (HttpURLConnection) url.openConnection();
                    // The reopened connection has a 6-second read timeout and no explicit connect
                    // timeout, unlike the 120-second limits on the probe.
                    connection.setReadTimeout(6000);
                    connection.setRequestMethod("GET");
                }
                // 请求整个文件中的某一段
                int range = bean.thread_start + bean.finished;
                connection.setRequestProperty("Range", "bytes=" + range + "-" + bean.thread_end);

                File file = new File(DownLoadService.DOWNLOAD_DIR, bean.fileName);
                // 保证文件路径的完整性
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Mode rwd writes each chunk's content synchronously to storage before the
                // finished count for it is saved.
                randomAccessFile = new RandomAccessFile(file, "rwd");
                randomAccessFile.seek(range);
                downloaded += bean.finished;
                // 正常请求并下载
                if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    //如果执行到此处下载开始，1：下载中
                    bean.setStatus(1);
                    currentTaskId = bean.getId();
                    is = connection.getInputStream();
                    byte[] buffer = new byte[4096];
                    int length = -1;
                    while ((length = is.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, length);
                        downloaded += length;
                        bean.setFinished(downloaded);
                        // Progress is saved after every read of up to 4096 bytes, so a later start
                        // resumes from the last written byte.
                        dao.update(bean);
                        // The pause check runs once per chunk. idle stays true after a pause, so
                        // the next startDownload can begin at once; the finally block still closes
                        // everything.
                        if (idle) {
                            // 2：已暂停
                            bean.setStatus(2);
                            currentTaskId = null;
                            dao.update(bean);
                            intent.putExtra("downloadBean", bean);
                            context.sendBroadcast(intent);
                            return;
                        }
                        // Progress broadcasts are throttled: the first chunk sends one at once,
                        // then at most one per second. With chunks at 0, 400, 900 and 1100 ms,
                        // broadcasts go out at 0 and 1100.
                        if (lastBroadcast <= 0) {
                            lastBroadcast = System.currentTimeMillis();
                            intent.putExtra("downloadBean", bean);
                            context.sendBroadcast(intent);
                        } else if ((System.currentTimeMillis() - lastBroadcast) > 1000) {
                            lastBroadcast = System.currentTimeMillis();
                            intent.putExtra("downloadBean", bean);
                            context.sendBroadcast(intent);
                        }
                    }
                    // 3：已下载完成
                    bean.setStatus(3);
                    currentTaskId = null;
                    dao.update(bean);
                    intent.putExtra("downloadBean", bean);
                    context.sendBroadcast(intent);
                    // The waiting list is read before idle is set, and the next task then starts
                    // from this thread through the synchronized startDownload, which spawns its
                    // own thread.
                    List<DownloadBean> tasks = dao.queryWaiting();
                    idle = true;
                    if (tasks != null && tasks.size() > 0) {
                        startDownload(tasks.get(0));
                    }
                } else {
                    // Any other reply (200 or 416) marks the task failed (status 4) and frees the
                    // manager, as a failed probe does.
                    bean.setStatus(4);
                    idle = true;
                    dao.update(bean);
                    intent.putExtra("downloadBean", bean);
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                // Status 4 is set only on the in-memory bean here, and the reused intent gains
                // isStop=true along with any bean a progress broadcast already added.
                idle = true;
                // 4：下载失败
                bean.setStatus(4);
                currentTaskId = null;
                intent.putExtra("isStop", true);
                context.sendBroadcast(intent);
                e.printStackTrace();
            } finally {
                // The finally block runs on every return, including the probe failure, pause and
                // exception paths, so the connection, file and stream are always closed if they
                // were opened.
                try {
                    // 关闭连接、文件和输入流
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String type) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }


    public static void trustAllCertificates() throws NoSuchAlgorithmException, KeyManagementException {
        TrustManager[] trustAllCerts = null;

        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustAllCerts, null);

        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

}
