/*
 * Pairs two wheels: the constructor fills the province wheel and the first province's cities, then
 * listens to both. When a province drag ends on a new index, the city wheel is refilled, which
 * resets it to its first row. The listener then gets the province and that first city. Ending on
 * the same province reports only the province. provinceIndex holds the last reported province and
 * starts at 0 to match the first fill.
 */
package com.example.library.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.library.R;

import java.util.ArrayList;

/**
 * Two wheels side by side: provinces and the cities of the chosen province. Choosing a province refills
 * the cities (the first one becomes the chosen city) and reports both; choosing a city reports it.
 */
public class CityPicker extends LinearLayout {
    private final AreaDataUtil areaData = new AreaDataUtil();
    private final WheelView cityView;
    private int provinceIndex;
    private OnSelectResult onSelectResult;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.city_picker, this);
        WheelView provinceView = (WheelView) findViewById(R.id.province);
        cityView = (WheelView) findViewById(R.id.city);
        ArrayList<String> provinces = areaData.getProvinces();
        provinceView.setData(provinces);
        // Requires at least one province; an empty list throws here.
        cityView.setData(areaData.getCitysByProvince(provinces.get(0)));

        provinceView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Comparing with the stored index avoids refilling the cities, and so losing the
                // chosen city, when the finger lifts on the same province.
                boolean changed = id != provinceIndex;
                provinceIndex = id;
                ArrayList<String> citys = null;
                if (changed) {
                    citys = areaData.getCitysByProvince(text);
                    cityView.setData(citys);
                }
                if (onSelectResult != null) {
                    onSelectResult.OnGetProvinceResult(text, id);
                    // citys is filled only when changed is true, so testing changed first keeps a
                    // null list from being read.
                    if (changed && !citys.isEmpty()) {
                        onSelectResult.OnGetCityResult(citys.get(0));
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        cityView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (onSelectResult != null) {
                    onSelectResult.OnGetCityResult(text);
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    public void setOnGetResult(OnSelectResult onSelectResult) {
        this.onSelectResult = onSelectResult;
    }

    public interface OnSelectResult {
        void OnGetProvinceResult(String selectProvince, int id);

        void OnGetCityResult(String selectCity);
    }
}
