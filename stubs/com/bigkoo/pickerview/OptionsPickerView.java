// Stand-in for Bigkoo Android-PickerView 2.0's OptionsPickerView (not served here): a dialog with one or two NumberPicker columns.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * show() opens a dialog with a column per option list; "确定" reports the chosen indexes to the listener and
 * keeps them as the next initial choice. The second column is options2Items.get(first index) when linked,
 * else options2Items.get(0). There is no third column: options3 is always reported as 0.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private ArrayList<String> mOptions1Items;
    private ArrayList<ArrayList<String>> mOptions2Items;
    private boolean mLinkage;
    private String mLabel1;
    private String mLabel2;
    private String mTitle;
    private boolean mCyclic = true;
    private int mOption1;
    private int mOption2;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(ArrayList<String> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mLinkage = linkage;
    }

    public void setLabels(String label1, String label2) {
        mLabel1 = label1;
        mLabel2 = label2;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setSelectOptions(int option1, int option2) {
        mOption1 = option1;
        mOption2 = option2;
    }

    /**
     * The third index is dropped because this stub has no third column, whereas the library's
     * picker uses it to set its third wheel.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        setSelectOptions(option1, option2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(mContext);
        columns.setGravity(Gravity.CENTER);
        final NumberPicker picker1 = addColumn(columns, mOptions1Items, mOption1, mLabel1);
        final NumberPicker picker2 = mOptions2Items == null ? null
                : addColumn(columns, secondColumn(picker1.getValue()), mOption2, mLabel2);
        if (picker2 != null && mLinkage) {
            picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setItems(picker2, secondColumn(newVal), 0);
                }
            });
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOption1 = picker1.getValue();
                        mOption2 = picker2 == null ? 0 : picker2.getValue();
                        if (mListener != null) {
                            mListener.onOptionsSelect(mOption1, mOption2, 0);
                        }
                    }
                })
                .show();
    }

    private ArrayList<String> secondColumn(int option1) {
        return mOptions2Items.get(mLinkage ? option1 : 0);
    }

    private NumberPicker addColumn(LinearLayout columns, ArrayList<String> items, int selected, String label) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setItems(picker, items, selected);
        columns.addView(picker);
        if (label != null) {
            TextView tv = new TextView(mContext);
            tv.setText(label);
            tv.setPadding(8, 0, 24, 0);
            columns.addView(tv);
        }
        return picker;
    }

    private void setItems(NumberPicker picker, ArrayList<String> items, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[items.size()]));
        picker.setWrapSelectorWheel(mCyclic);
        picker.setValue(selected);
    }
}
