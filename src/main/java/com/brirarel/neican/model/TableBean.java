/*
 * Two-level outline: list holds chapters, each with a name, an open flag and childList of lessons
 * carrying an id and a name.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * Chapters of a subject with their lessons. click is kept on the client: the chapter is open.
 */
public class TableBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String coursesName;
        /**
         * Defaults to false, so every chapter starts closed; setClick is the only mutator in the
         * outline.
         */
        private boolean click;
        private List<ChildListBean> childList;

        public String getCoursesName() {
            return coursesName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        /**
         * Null, not empty, when a chapter has no childList set.
         */
        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean {

            private String coursesId;
            private String coursesName;

            public String getCoursesId() {
                return coursesId;
            }

            public String getCoursesName() {
                return coursesName;
            }
        }
    }
}
