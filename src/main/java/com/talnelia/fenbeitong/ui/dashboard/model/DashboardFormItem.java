/*
 * One title and content pair for a dashboard form row, which DashboardFormAdapter shows, plus a
 * flag and a text for a question.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

public class DashboardFormItem {

    private String title;
    private String content;
    /**
     * Primitive, so it reads false when never set; question_content stays null unless it is set on
     * its own.
     */
    private boolean show_question;
    private String question_content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShow_question() {
        return show_question;
    }

    public void setShow_question(boolean show_question) {
        this.show_question = show_question;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }
}
