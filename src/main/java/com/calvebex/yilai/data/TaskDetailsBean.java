/*
 * Acts only as a holder for two nested row types with getters only; the outer class has no fields
 * of its own.
 */
package com.calvebex.yilai.data;

/**
 * Task detail: progress entries (GJBean) and flow steps (LCBean).
 */
public class TaskDetailsBean {

    public static class GJBean {
        private String title;
        private String msg;
        private String num;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getNum() {
            return num;
        }
    }

    public static class LCBean {
        private String user_department;

        public String getUser_department() {
            return user_department;
        }
    }
}
