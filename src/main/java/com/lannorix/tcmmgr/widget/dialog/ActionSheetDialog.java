/*
 * A builder around a plain Dialog: builder creates the views and the dialog, then setTitle,
 * addSheetItem and the cancel setters fill them in, and show displays the dialog. Calling any
 * other method before builder fails, because titleView, itemsLayout and dialog are only created
 * there. Each item click closes the dialog before it calls its own listener; "cancel" only closes
 * it.
 */
package com.lannorix.tcmmgr.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表：可选标题、若干选项和“取消”。点击选项后关闭并回调，
 * 回调的序号从 1 开始，按 addSheetItem 的顺序。
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Created in builder; the click handlers read this field when they run, after the dialog
     * exists.
     */
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;
    /**
     * Keeps items in insertion order, which also sets their 1-based indices.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * 建立对话框的视图，其他方法都要在它之后调用。
     */
    public ActionSheetDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        titleView = createRow(Color.GRAY, 13);
        // Hidden until setTitle, so a sheet without a title shows no empty row.
        titleView.setVisibility(View.GONE);
        sheet.addView(titleView);
        // Items go inside a ScrollView so a long list can scroll instead of growing past the
        // screen.
        ScrollView scrollView = new ScrollView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemsLayout);
        sheet.addView(scrollView);
        root.addView(sheet);

        TextView cancelView = createRow(Color.parseColor("#037BFF"), 18);
        cancelView.setText("取消");
        cancelView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap keeps "cancel" apart from the item block.
        cancelParams.topMargin = padding;
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancelView, cancelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the padding around the white blocks show
            // through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Gravity bottom with full width makes the sheet sit along the lower edge of the
            // screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView createRow(int textColor, int textSizeSp) {
        TextView textView = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setTextSize(textSizeSp);
        return textView;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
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

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // A null color falls back to Blue.
        final SheetItem item = new SheetItem(strItem, color == null ? SheetItemColor.Blue : color, listener);
        sheetItems.add(item);
        // Read right after the add, so the first item gets 1, the second 2, and so on.
        final int index = sheetItems.size();
        TextView itemView = createRow(Color.parseColor(item.color.colorString), 16);
        itemView.setText(item.name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the callback, so the listener can open another dialog
                // without this one staying on top.
                dialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(index);
                }
            }
        });
        itemsLayout.addView(itemView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public List<SheetItem> getSheetItems() {
        // Returns the live list, so changes by the caller affect this dialog's list.
        return sheetItems;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 点击的选项序号，从 1 开始
         */
        void onClick(int which);
    }

    public static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Hex strings fed to Color.parseColor when each row is created.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String colorString;

        SheetItemColor(String colorString) {
            this.colorString = colorString;
        }
    }
}
