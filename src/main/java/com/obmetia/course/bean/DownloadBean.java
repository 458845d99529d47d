/*
 * Keeps one download's state in public fields that also have getters and setters, so direct field
 * access and the accessors reach the same values. Implementing Serializable is what lets the whole
 * object travel as an Intent extra.
 */
package com.obmetia.course.bean;

import java.io.Serializable;

/**
 * One offline download: the row of the user's download table and the Intent extra "downloadBean".
 * status: 0 new, 1 running, 2 paused, 3 done, 4 failed, 5 waiting.
 */
public class DownloadBean implements Serializable {

    /**
     * A new instance has every String null and every int 0, so status starts at the code for new.
     */
    public String id;
    public String url;
    public String fileName;
    public String iconUrl;
    public String title;
    public int status;
    /**
     * thread_start, thread_end and finished are ints, so any value above Integer.MAX_VALUE, about
     * 2.1 billion, cannot be held here.
     */
    public int thread_start;
    public int thread_end;
    public int finished;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getThread_start() {
        return thread_start;
    }

    public void setThread_start(int thread_start) {
        this.thread_start = thread_start;
    }

    public int getThread_end() {
        return thread_end;
    }

    public void setThread_end(int thread_end) {
        this.thread_end = thread_end;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
