/*
 * An immutable description of a drawer row, holding the flags, title and id exactly as given.
 */
package com.selteria.models;

/**
 * One drawer row: a header, an icon row with a title, or one of two separator styles. The id
 * names the row's action in MainActivity and its icon in MenuAdapter.
 */
public class MenuItem {
    private final boolean header;
    private final boolean hasIcon;
    private final boolean separatorLine;
    private final String title;
    private final int id;

    /**
     * No combination of the three flags is checked or rejected here.
     */
    public MenuItem(boolean header, boolean hasIcon, boolean separatorLine, String title, int id) {
        this.header = header;
        this.hasIcon = hasIcon;
        this.separatorLine = separatorLine;
        this.title = title;
        this.id = id;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean hasIcon() {
        return hasIcon;
    }

    public boolean isSeparatorLine() {
        return separatorLine;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
