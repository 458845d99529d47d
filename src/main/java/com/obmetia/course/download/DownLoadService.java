/*
 * Runs download commands delivered as intents: start and delete are queued as messages to a
 * Handler, which hands each bean to one shared DownloadManager, while stop only raises that
 * manager's idle flag. The manager is created on the first start or delete message and reused
 * after that, so stop has no effect until one of those has been handled. onBind returns null, so
 * the service can only be started, not bound, and onDestroy drops any start or delete messages
 * still queued.
 */
package com.obmetia.course.download;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.obmetia.course.bean.DownloadBean;

import app.download2.DownloadManager;

public class DownLoadService extends Service {

    public static final String TAG = DownLoadService.class.getSimpleName();

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACTION_DELETE = "ACTION_DELETE";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";

    private DownloadManager downloader;
    /**
     * Computed once, when the class is initialized, from the external storage root plus
     * "/Download".
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";

    /**
     * Message codes the handler switches on; any other what value is ignored.
     */
    private static final int MSG_DOWNLOAD = 0;
    private static final int MSG_DELETE = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that runs this initializer, so
     * start and delete requests are handled one at a time on that thread, in the order they were
     * sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_DOWNLOAD:
                    DownloadBean downloadBean = (DownloadBean) msg.obj;
                    // Both branches create the manager lazily and store it in the same field, so
                    // starts and deletes act on one shared instance.
                    if (downloader == null) {
                        downloader = new DownloadManager(DownLoadService.this);
                    }
                    downloader.startDownload(downloadBean);
                    break;
                case MSG_DELETE:
                    DownloadBean deletedBean = (DownloadBean) msg.obj;
                    if (downloader == null) {
                        downloader = new DownloadManager(DownLoadService.this);
                    }
                    downloader.deleteTask(deletedBean);
                    break;
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed delivers a null intent, which names no action.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if(ACTION_START.equals(intent.getAction())){
            // The bean travels as a Serializable extra under "downloadBean"; if the extra is
            // absent the cast yields null and that null is what the handler passes on.
            DownloadBean bean = (DownloadBean) intent.getSerializableExtra("downloadBean");
            Message msg = handler.obtainMessage(MSG_DOWNLOAD,bean);
            handler.sendMessage(msg);
        }else if(ACTION_STOP.equals(intent.getAction())){
            // Stop bypasses the handler and sets the flag at once, so it can take effect before
            // start messages already queued are handled.
            if(downloader!=null)downloader.idle=true;
        }else if (ACTION_DELETE.equals(intent.getAction())) {
            DownloadBean downloadBean = (DownloadBean) intent.getSerializableExtra("downloadBean");
            Message msg = handler.obtainMessage(MSG_DELETE,downloadBean);
            handler.sendMessage(msg);
        }
        // Intents with an unknown or missing action reach here without doing anything.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message, so no queued start or delete runs after
            // the service is gone; the manager itself is left as it is.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
