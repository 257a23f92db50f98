/*
 * One chart entry: a name, a text content, a colour kept as a String and a percent held as a
 * double. The class checks neither the colour's form nor the percent's range.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

public class DashboardChartItem {

    private String name;
    private String content;
    private String color;
    private double percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
