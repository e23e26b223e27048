package com.evnenix.studio.bookforbusinessincambodia;

/**
 * One row of the table of contents: a chapter title and the drawable id of its icon.
 */
public class Model {
    /**
     * No setters: a row is fixed once built, so make a new Model to change it.
     */
    private String title;
    private int icon;

    public Model(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
