/*
 * One slice's colour and ratio. The chart divides each ratio by the sum of all ratios.
 */
package com.finance.market.widgets.piechart;

/**
 * 饼图的一块：颜色和占比（各块占比之和为整个圆）
 */
public class PieModel {
    public final int color;
    public final float ratio;

    public PieModel(int color, float ratio) {
        this.color = color;
        this.ratio = ratio;
    }
}
