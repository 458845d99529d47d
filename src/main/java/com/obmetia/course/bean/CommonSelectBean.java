/*
 * Pairs any item with a display title and a checked flag, so a list row can toggle its selection
 * through setChecked. The title and the item have no setters, so they stay as given to the
 * constructor.
 */
package com.obmetia.course.bean;

/**
 * A checkable row wrapping an item, with a title text.
 */
public class CommonSelectBean<T> {

    private boolean checked;
    private String title;
    private T bean;

    public CommonSelectBean(boolean checked, String title, T bean) {
        this.checked = checked;
        this.title = title;
        this.bean = bean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public T getBean() {
        return bean;
    }
}
