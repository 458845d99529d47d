/*
 * Pairs any item with a selected flag. The item is fixed at construction, and only the flag can
 * change. The screens set the flag on every row so that only one row stays selected.
 */
package com.obmetia.course.bean;

/**
 * A selectable row wrapping any item.
 */
public class CategoriesSelectBean<T> {

    /**
     * There is no setter, so a row keeps the same item for its whole life.
     */
    private T bean;
    private boolean select;

    public CategoriesSelectBean(T bean, boolean select) {
        this.bean = bean;
        this.select = select;
    }

    public T getBean() {
        return bean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
