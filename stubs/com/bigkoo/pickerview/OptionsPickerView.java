// Stand-in for pickerview (com.bigkoo.pickerview): option wheels over NumberPicker.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A panel at the bottom of the activity with up to three option wheels, a cancel button, a title
 * and a submit button. Linked pickers (setPicker) take the second and third wheel's items from
 * the first (and second) wheel's choice; setNPicker wheels are independent. Submit reports the
 * chosen indices to the OnOptionsSelectListener and closes the panel.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final Context context;
    private FrameLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private View clickView;

    private boolean linked;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> items2;
    private List<T> items3;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        initViews();
    }

    private void initViews() {
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelable) dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            LinearLayout col = new LinearLayout(context);
            col.setOrientation(LinearLayout.HORIZONTAL);
            col.setGravity(Gravity.CENTER_VERTICAL);
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            wheels[i] = wheel;
            col.addView(wheel);
            if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setTextColor(builder.textColorCenter);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                col.addView(label);
            }
            wheelRow.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final int column = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linked && column < 2) refreshLinked(column + 1);
                }
            });
        }

        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, panel, false);
            panel.addView(custom);
            int holderId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View holder = holderId != 0 ? custom.findViewById(holderId) : null;
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheelRow);
            } else {
                panel.addView(wheelRow);
            }
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(builder.titleBgColor);
            TextView cancel = barText(builder.cancelText, builder.cancelColor, builder.subCalSize);
            TextView title = barText(builder.titleText, builder.titleColor, builder.titleSize);
            title.setGravity(Gravity.CENTER);
            TextView submit = barText(builder.submitText, builder.submitColor, builder.subCalSize);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            panel.addView(bar);
            panel.addView(wheelRow);
        }
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** One wheel of options. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: options2Items.get(i) belongs to option i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        setWheel(0, items1, builder.option1);
        refreshLinked(1);
        if (linked2 != null) select(1, builder.option2);
        refreshLinked(2);
        if (linked3 != null) select(2, builder.option3);
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheel(0, items1, builder.option1);
        setWheel(1, items2, builder.option2);
        setWheel(2, items3, builder.option3);
    }

    private void refreshLinked(int column) {
        if (column == 1) {
            int firstIndex = wheels[0].getValue();
            setWheel(1, linked2 != null && firstIndex < linked2.size() ? linked2.get(firstIndex) : null, 0);
            refreshLinked(2);
        } else if (column == 2) {
            int firstIndex = wheels[0].getValue();
            int secondIndex = wheels[1].getValue();
            List<T> third = null;
            if (linked3 != null && firstIndex < linked3.size() && linked3.get(firstIndex) != null && secondIndex < linked3.get(firstIndex).size()) {
                third = linked3.get(firstIndex).get(secondIndex);
            }
            setWheel(2, third, 0);
        }
    }

    private void setWheel(int column, List<T> items, int selected) {
        NumberPicker wheel = wheels[column];
        View col = (View) wheel.getParent();
        if (items == null || items.isEmpty()) {
            col.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        col.setVisibility(View.VISIBLE);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(builder.cyclic[column]);
        select(column, selected);
    }

    private void select(int column, int index) {
        NumberPicker wheel = wheels[column];
        wheel.setValue(Math.max(0, Math.min(index, wheel.getMaxValue())));
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(0, option1);
        if (linked) refreshLinked(1);
        select(1, option2);
        if (linked) refreshLinked(2);
        select(2, option3);
    }

    /** Reports the chosen indices (0 for a wheel with no items) to the select listener. */
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), clickView);
        }
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup decor = builder.decorView;
        if (decor == null && context instanceof Activity) {
            decor = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (decor != null) {
            // The panel appears at once and dismiss removes it at once, whereas pickerview slides
            // the panel in from the bottom and slides it out before removing it.
            decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private final int titleColor = Color.BLACK;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = Color.WHITE;
        private final int subCalSize = 17;
        private int textColorCenter = 0xFF2A2A2A;
        private int titleSize = 18;
        private int contentTextSize = 18;
        private boolean cancelable = true;
        private boolean isDialog;
        private boolean isCenterLabel = true;
        private final boolean[] cyclic = new boolean[3];
        private final String[] labels = new String[3];
        private int option1;
        private int option2;
        private int option3;
        private int layoutRes;
        private CustomListener customListener;
        private ViewGroup decorView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        /** Colour of the wheels' item text. */
        public Builder setTextColorCenter(int color) {
            // In this stub every wheel item and every label takes this colour, whereas pickerview
            // uses it only for the selected item and has a separate colour for the other items.
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            // The flag is stored but never read, so the panel always goes into the decor view,
            // whereas pickerview shows the picker in a dialog when this is true.
            this.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Labels are drawn once beside each wheel whichever way this is set. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            // The flag is never read here, whereas pickerview draws the label only on the centred
            // item when this is true and on every item when it is false.
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        /** Uses the given layout in place of the default top bar; wheels go in its optionspicker view if any. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
