/*
 * A bottom action sheet built in steps. builder inflates the layout, wires the cancel row and
 * creates a full-width dialog at the bottom of the screen. Each addSheetItem call then appends one
 * 48 dp text row, which remembers its index, and show displays the sheet. Every other method uses
 * the dialog or column that builder creates, so builder must be called first.
 */
package com.example.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library.R;
import com.example.library.utils.DensityUtil;

/**
 * iOS-style sheet of choices at the bottom of the screen, with a cancel row:
 * new ActionSheetDialog(ctx).builder().addSheetItem(text, color, listener).show().
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the sheet; no listener is told of a cancel.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Spans the full width, with the height wrapping the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    /** Adds a row; a tap on it dismisses the sheet and calls the listener with the row's index (0 = first). */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
                                         final OnSheetItemClickListener listener) {
        // The index is the row count before this row is added, so the third call gets 2.
        final int which = lLayout_content.getChildCount();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        // The text colour comes from the enum's resource; Blue is the only choice.
        item.setTextColor(context.getResources().getColor(color.colorRes));
        item.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48));
        // A 1 pixel gap above every row except the first separates the white rows.
        params.topMargin = which > 0 ? 1 : 0;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so a listener that opens another dialog does so
                // after this one has closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        lLayout_content.addView(item, params);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue(R.color.actionsheet_blue);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
