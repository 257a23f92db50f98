/*
 * Holds the three values of a driver rating: the order id, a score and free text.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * Rating of a car order's driver, sent as a JSON body.
 */
public class CarEvaluationRequest {
    private String order_id;
    /**
     * The score is a plain int. Nothing here limits its range, so any bounds must be enforced by
     * the code that sets it.
     */
    private int score;
    private String content;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
