/*
 * Builds a bottom sheet of tappable text rows in code, without a layout file. The caller creates
 * the dialog, then chains setTitle, the cancel settings and addSheetItem, and finishes with
 * show(). builder() must run first, because setTitle, setCancelable and setCanceledOnTouchOutside
 * use the views and the dialog it creates. Items are only stored until show(), which turns each
 * one into a coloured row, adds the cancel row last and opens the dialog.
 */
package com.talnelia.fenbeitong.ui.photo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices shown at the bottom of the screen, with a cancel row under them. builder()
 * makes the dialog; each addSheetItem adds a row whose listener gets the row's index, counted
 * from 1; show() lays the rows out and opens it.
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Null until builder() runs.
     */
    private Dialog dialog;
    private LinearLayout content;
    private TextView textTitle;
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The title row is created hidden at the top and becomes visible only when setTitle is
        // called.
        textTitle = createRow("", Color.GRAY);
        textTitle.setVisibility(View.GONE);
        content.addView(textTitle);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width and pinned to the bottom, so the dialog sits as a sheet under the screen
            // content.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        textTitle.setText(title);
        textTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, ActionSheetColor color, ActionSheetListener listener) {
        sheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        for (int i = 0; i < sheetItems.size(); i++) {
            // Listeners get positions counted from 1, so the first item reports 1, not 0.
            final int index = i + 1;
            final SheetItem item = sheetItems.get(i);
            // A null colour falls back to Blue; the hex text from getName goes through
            // Color.parseColor.
            TextView row = createRow(item.name, Color.parseColor((item.color == null ? ActionSheetColor.Blue : item.color).getName()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                    // Dismisses after the listener runs, and also when the item has no listener.
                    dialog.dismiss();
                }
            });
            content.addView(row);
        }
        // Added after the loop, so cancel is always the last row; tapping it only dismisses the
        // dialog.
        TextView cancel = createRow("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog.show();
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(18);
        row.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels and truncated: at a density of 2.0 the padding is 28 px on
        // every side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    public interface ActionSheetListener {
        void onClick(int which);
    }

    public enum ActionSheetColor {
        /**
         * Each constant holds a hex colour string; getName returns that hex text, not the
         * constant's name.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Black("#333333");

        private final String name;

        ActionSheetColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static class SheetItem {
        final String name;
        final ActionSheetColor color;
        final ActionSheetListener listener;

        SheetItem(String name, ActionSheetColor color, ActionSheetListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
