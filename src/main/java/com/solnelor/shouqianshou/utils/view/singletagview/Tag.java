/*
 * Plain holder for one tag: an int id, the title set as its view's text, the background resource
 * applied when the view is created, and the checked flag that SingleTagView sets or flips on each
 * click.
 */
package com.solnelor.shouqianshou.utils.view.singletagview;

/**
 * One tag of a SingleTagView: its id, title, background and checked state.
 */
public class Tag {

    private int id;
    private String title;
    private int backgroundResId;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
