/*
 * Models a sign-in and experience summary: a calendar of integers, counters, a today flag, and a
 * nested task_list that leads to a TaskBean with two TaskItemBean entries, video and shares. The
 * nested classes are non-static inner classes, so each instance holds a reference to an enclosing
 * IndexExpBean and must be created through one. Every type here implements Serializable, and since
 * the inner classes carry that outer reference, serializing one also serializes the enclosing
 * object.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

public class IndexExpBean implements Serializable {
    private List<Integer> calendar;
    private int sign_num;//累计签到天数
    /**
     * today_score is text while score is an int, so combining them requires parsing today_score
     * first.
     */
    private String today_score;
    /**
     * A check such as getIs_sign() == 1 tests the signed-in state; a value other than 0 or 1 is
     * not rejected.
     */
    private int is_sign;//今日签到 1-已签到 0-未签到
    private int score;//经验值
    private TaskList task_list;

    public List<Integer> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<Integer> calendar) {
        this.calendar = calendar;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getToday_score() {
        return today_score;
    }

    public void setToday_score(String today_score) {
        this.today_score = today_score;
    }

    public TaskList getTask_list() {
        return task_list;
    }

    public void setTask_list(TaskList task_list) {
        this.task_list = task_list;
    }

    public class TaskList implements Serializable {
        /**
         * award_type is stored with no mapping to a meaning here; readers decide what each number
         * selects.
         */
        private int award_type;
        private TaskBean task;

        public int getAward_type() {
            return award_type;
        }

        public void setAward_type(int award_type) {
            this.award_type = award_type;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }
    }
    public class TaskBean implements Serializable {

        /**
         * video : {"name":"观看视频","color":"#ff6c5b","button":"去赚钱","award":"获得5%比例的企业币"}
         * shares : {"id":1,"name":"分享推广","color":"#0cd6ba","button":"去分享","award":"100%经验值,5%比例的企业币"}
         */

        private TaskItemBean video;
        private TaskItemBean shares;

        public TaskItemBean getVideo() {
            return video;
        }

        public void setVideo(TaskItemBean video) {
            this.video = video;
        }

        public TaskItemBean getShares() {
            return shares;
        }

        public void setShares(TaskItemBean shares) {
            this.shares = shares;
        }
    }

    public class TaskItemBean implements Serializable {
        /**
         * The sample in TaskBean's comment has no num key, so num may stay null when filled from
         * such data; like every field here it is text.
         */
        private String num;
        private String name;
        private String color;
        private String button;
        private String award;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }
    }
}
