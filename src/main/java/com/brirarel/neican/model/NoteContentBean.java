/*
 * Read-only note record holding its id, title and content strings, each exposed only through a
 * getter.
 */
package com.brirarel.neican.model;

/**
 * One note; note is its HTML content.
 */
public class NoteContentBean {

    private String myNoteId;
    private String noteTitle;
    private String note;

    public String getMyNoteId() {
        return myNoteId;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNote() {
        return note;
    }
}
