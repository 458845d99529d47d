/*
 * Holds one question: its ask text and images, the options with keys, text and images, the answer
 * and refer strings, and the user's note, collect flag and given answer. Only note, is_collect and
 * user_answer have setters, as does the ask of user_answer. Those are the parts a caller can
 * change locally after loading, for example toggling the collect flag between 1 and 2.
 */
package com.obmetia.course.bean;

import java.util.List;

/**
 * One question of PaperDetailBean.list. type: 1 single, 2 multiple, 3 Q&A; is_collect: 1 no, 2 yes.
 */
public class ExaminationBean {

    private int question_id;
    private int index;
    private int type;
    private String ask;
    private List<String> ask_images;
    private List<OptionsBean> options;
    private String answer;
    private String refer;
    private String note;
    /**
     * A missing value reads as 0, which matches neither of the codes 1 and 2.
     */
    private int is_collect;
    private UserAnswerBean user_answer;

    public int getQuestion_id() {
        return question_id;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getAsk() {
        return ask;
    }

    public List<String> getAsk_images() {
        return ask_images;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRefer() {
        return refer;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public UserAnswerBean getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(UserAnswerBean user_answer) {
        this.user_answer = user_answer;
    }

    public static class OptionsBean {

        private String key;
        private String text;
        private List<String> image;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public List<String> getImage() {
            return image;
        }
    }

    /**
     * Stores the user's answer as the ask string, together with is_correct from the reply.
     * is_correct has no setter, so changing ask alone leaves it as it was.
     */
    public static class UserAnswerBean {

        private int is_correct;
        private String ask;

        public int getIs_correct() {
            return is_correct;
        }

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }
    }
}
