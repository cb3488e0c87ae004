/*
 * Read-only page of notes: list holds each note's id, title and icon, and total is a separate int
 * count.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * One page of my notes.
 */
public class NoteListBean {

    /**
     * Defaults to 0 when unset; it is not derived from list, so it can differ from list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String myNoteId;
        private String noteTitle;
        private String icon;

        public String getMyNoteId() {
            return myNoteId;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getIcon() {
            return icon;
        }
    }
}
