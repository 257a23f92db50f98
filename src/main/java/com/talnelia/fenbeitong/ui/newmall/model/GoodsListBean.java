/*
 * Plain data holder for one goods item: a SKU id, a short description, a main image path, two
 * prices, a boolean flag, an evaluation description and an integer evaluation rate. Each field has
 * a getter and a setter that store or return the value with no checks or conversion.
 */
package com.talnelia.fenbeitong.ui.newmall.model;

public class GoodsListBean {

    /**
     * Until a setter runs, the boolean stays false, the numeric fields stay zero and the string
     * fields stay null.
     */
    private boolean isfbProduct;
    private String evaluateDescription;
    private int evaluationRate;
    private String skuId;
    private String mainPath;
    private String shortDescription;
    /**
     * Both prices are doubles and are kept exactly as set, with no rounding or formatting.
     */
    private double markingPrice;
    private double parPrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getMainPath() {
        return mainPath;
    }

    public void setMainPath(String mainPath) {
        this.mainPath = mainPath;
    }

    public double getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(double markingPrice) {
        this.markingPrice = markingPrice;
    }

    public double getParPrice() {
        return parPrice;
    }

    public void setParPrice(double parPrice) {
        this.parPrice = parPrice;
    }

    public boolean isIsfbProduct() {
        return isfbProduct;
    }

    public void setIsfbProduct(boolean isfbProduct) {
        this.isfbProduct = isfbProduct;
    }

    public String getEvaluateDescription() {
        return evaluateDescription;
    }

    public void setEvaluateDescription(String evaluateDescription) {
        this.evaluateDescription = evaluateDescription;
    }

    public int getEvaluationRate() {
        return evaluationRate;
    }

    public void setEvaluationRate(int evaluationRate) {
        this.evaluationRate = evaluationRate;
    }
}
