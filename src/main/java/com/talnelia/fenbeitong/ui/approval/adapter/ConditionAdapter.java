/*
 * Turns a list of N threshold amounts into N+1 numbered rows of range text: below the first
 * amount, between each pair of neighbours, and at or above the last amount. Each row's text is
 * rebuilt inside the holder's own SpannableStringBuilder. Static spans shared by all rows give the
 * amount parts their colour, background, size and monospace typeface.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;

import java.util.ArrayList;

/**
 * 按金额区间展示的条件列表
 */
public class ConditionAdapter extends RecyclerView.Adapter {
  /**
   * The adapter's own list: the constructor and setAmounts copy elements in, so a caller changing
   * its own list later does not alter the rows.
   */
  private ArrayList<Integer> amounts = new ArrayList<>();

  public ConditionAdapter(ArrayList<Integer> amounts) {
    if(!ListUtil.isEmpty(amounts)){
      this.amounts.addAll(amounts);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindCondition((ConditionViewHolder) holder, position);
  }

  /**
   * Replaces the thresholds. An argument that ListUtil.isEmpty reports empty leaves the list
   * cleared, so getItemCount then returns 0.
   */
  public void setAmounts(ArrayList<Integer> amounts) {
    if(this.amounts == null) {
      this.amounts = new ArrayList<>();
    } else {
      this.amounts.clear();
    }
    if(!ListUtil.isEmpty(amounts)){
      this.amounts.addAll(amounts);
    }
  }

  /**
   * These spans are static, so every row and every adapter instance shares them; the two size
   * spans are created lazily in bindCondition from the first bound holder's text size.
   */
  private static AbsoluteSizeSpan sizeSpanFirst;
  private static AbsoluteSizeSpan sizeSpanSecond;
  private static final ForegroundColorSpan firstForegroundSpan = new ForegroundColorSpan(Color.BLACK);
  private static final ForegroundColorSpan secondForegroundSpan = new ForegroundColorSpan(Color.BLACK);
  private static final BackgroundColorSpan firstBackgroundSpan  = new BackgroundColorSpan(0xFFF7F7F7);
  private static final BackgroundColorSpan secondBackgroundSpan  = new BackgroundColorSpan(0xFFF7F7F7);
  private static final TypefaceSpan firstTypefaceSpan = new TypefaceSpan("monospace");
  private static final TypefaceSpan secondTypefaceSpan = new TypefaceSpan("monospace");

  public ConditionViewHolder inflateViewHolder(ViewGroup parent, int viewType){
    View view = View.inflate(parent.getContext(), R.layout.item_condition, null);
    return new ConditionViewHolder(view);

  }

  /**
   * With N thresholds, index 0 reads "less than amounts[0]" and index N reads "at least
   * amounts[N-1]". Each index i between them reads "at least amounts[i-1], less than amounts[i]".
   * The number shown is index + 1.
   */
  public void bindCondition(ConditionViewHolder holder, int index){
    if(sizeSpanFirst == null){
      sizeSpanFirst = new AbsoluteSizeSpan((int) (holder.conditionView.getTextSize() * 1.f));
      sizeSpanSecond = new AbsoluteSizeSpan((int) (holder.conditionView.getTextSize() * 1.f));
    }
    holder.sequenceView.setText("" + (index + 1));

    SpannableStringBuilder builder = holder.text;
    // Text and spans are cleared first because the builder belongs to the recycled holder and
    // would otherwise still hold the previous row's content.
    builder.clear();
    builder.clearSpans();
    if(index == 0){
      builder.append(String.format("金额小于 ¥%s ", PriceFormatUtil.addThousandSeparator(amounts.get(index))));
      // The prefix "金额小于 " is five characters, so offset 5 is "¥". Colour and background stop one
      // short of the end to leave the trailing space unstyled, while size and typeface run to the
      // end.
      builder.setSpan(firstForegroundSpan, 5, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstBackgroundSpan, 5, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(sizeSpanFirst, 5, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstTypefaceSpan, 5, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    } else if(index == amounts.size()){
      builder.append(String.format("金额大于等于 ¥%s ", PriceFormatUtil.addThousandSeparator(amounts.get(index - 1))));
      // Same span layout after the seven-character prefix "金额大于等于 ", so here "¥" sits at offset 7.
      builder.setSpan(firstForegroundSpan, 7, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstBackgroundSpan, 7, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(sizeSpanFirst, 7, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstTypefaceSpan, 7, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    } else {
      String greater = PriceFormatUtil.addThousandSeparator(amounts.get(index - 1));
      String less = PriceFormatUtil.addThousandSeparator(amounts.get(index));

      builder.append(String.format("金额大于等于 ¥%1$s ，金额小于 ¥%2$s ", greater, less));

      // 第一个金额从 "¥" 所在的位置 7 开始
      int length = greater.length();
      // With greater of length L, "¥" is at 7 and the amount ends at 7+L, so these spans cover [7,
      // L+8); for L=5 that is [7, 13).
      builder.setSpan(firstForegroundSpan, 7, length + 7 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstBackgroundSpan, 7, length + 7 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(sizeSpanFirst, 7, length + 7 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(firstTypefaceSpan, 7, length + 7 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

      // A space, "，", "金额小于" and a space follow the first amount, which puts the second "¥" at
      // L+15. Colour and background start there, while size and typeface start one earlier at the
      // space, L+14. For L=5 the second "¥" is at 20.
      builder.setSpan(secondForegroundSpan, length + 14 + 1, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(secondBackgroundSpan, length + 14 + 1, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(sizeSpanSecond, length + 14, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(secondTypefaceSpan, length + 14, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    holder.conditionView.setText(builder);
  }

  @Override
  public int getItemCount() {
    // Zero thresholds give zero rows; otherwise there is one more row than thresholds, so 2
    // amounts give 3 rows.
    return amounts.size() == 0 ? 0 : amounts.size() + 1;
  }

  public static class ConditionViewHolder extends RecyclerView.ViewHolder {

    public TextView sequenceView;
    public TextView conditionView;

    /**
     * A per-holder builder, reused and refilled on every bind instead of allocating new text.
     */
    public SpannableStringBuilder text;

    public ConditionViewHolder(View itemView) {
      super(itemView);
      sequenceView = itemView.findViewById(R.id.tvSequence);
      conditionView = itemView.findViewById(R.id.tvCondition);
      text = new SpannableStringBuilder();
    }
  }
}
