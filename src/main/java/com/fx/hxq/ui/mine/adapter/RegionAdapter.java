/*
 * Drives one RecyclerView through a province, city and area drill-down built from ProvinceHelper
 * data. mCurrentLevel selects which list backs the rows. Tapping a row stores its name in mResult
 * at that level's index, moves one level deeper except at the area level, refreshes the list and
 * reports to the listener. back steps up one level, and showProvinceList and showCityList jump to
 * a level directly.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.helper.province.City;
import com.fx.hxq.ui.helper.province.Province;
import com.fx.hxq.ui.helper.province.ProvinceHelper;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter {
    private List<Province> mProvinces;
    /**
     * Set by a province tap or by showCityList before the city level is shown.
     */
    private List<City> mCities;
    /**
     * Set by a city tap before the area level is shown.
     */
    private List<String> mAreas;

    private LayoutInflater mLayoutInflater;
    private OnRegionSelectListener mRegionSelectListener;//区域选择监听器

    /**
     * The level values double as indices into mResult.
     */
    public static final short LEVEL_PROVINCE = 0;
    public static final short LEVEL_CITY = 1;
    public static final short LEVEL_AREA = 2;

    /**
     * 当前显示的列表层级
     */
    private short mCurrentLevel;

    /**
     * Chosen names by level: province, city, area. The same array instance goes to the listener on
     * every callback.
     */
    private String[] mResult;

    public RegionAdapter(final Context context) {
        mProvinces = new ProvinceHelper().getData(context);
        mCurrentLevel = LEVEL_PROVINCE;
        mResult = new String[3];
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tv = (TextView) holder.itemView;
        // Cases 0, 1 and 2 are LEVEL_PROVINCE, LEVEL_CITY and LEVEL_AREA.
        switch (mCurrentLevel) {
            case 0:
                final String province = mProvinces.get(position).getName();
                tv.setText(province);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转下一级城市列表，并保存选中的省份
                        mCurrentLevel = LEVEL_CITY;
                        mCities = mProvinces.get(position).getCity();
                        // The list switches to the cities before the listener hears of the choice.
                        notifyDataSetChanged();
                        mResult[LEVEL_PROVINCE] = province;
                        if (mRegionSelectListener != null) {
                            mRegionSelectListener.OnRegionSelect(LEVEL_PROVINCE, mResult);
                        }
                    }
                });
                break;
            case 1:

                final String city = mCities.get(position).getName();
                tv.setText(city);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转下一级地区列表，并保存选中的城市
                        mCurrentLevel = LEVEL_AREA;
                        mAreas = mCities.get(position).getArea();
                        notifyDataSetChanged();
                        mResult[LEVEL_CITY] = city;
                        if (mRegionSelectListener != null) {
                            mRegionSelectListener.OnRegionSelect(LEVEL_CITY, mResult);
                        }
                    }
                });
                break;
            case 2:
                final String area = mAreas.get(position);
                tv.setText(area);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Area is the last level: a tap only records the name and notifies, and
                        // the level stays put.
                        mResult[LEVEL_AREA] = area;
                        if (mRegionSelectListener != null) {
                            mRegionSelectListener.OnRegionSelect(LEVEL_AREA, mResult);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Area goes to city and city goes to province; the stored lists are kept, so going back shows
     * the same cities. It returns false at province level so the caller can handle back itself.
     */
    public boolean back() {
        if (mCurrentLevel != LEVEL_PROVINCE) {
            mCurrentLevel = (short) (mCurrentLevel == LEVEL_AREA ? LEVEL_CITY : LEVEL_PROVINCE);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }

    }

    /**
     * 显示省列表
     */
    public void showProvinceList() {

        if (mCurrentLevel != LEVEL_PROVINCE) {
            mCurrentLevel = LEVEL_PROVINCE;
            notifyDataSetChanged();
        }
    }

    /**
     * 显示指定省份的城市列表
     */
    public void showCityList(String provinceName) {

        List<City> cityList = null;
        // Linear search; the first province whose name matches wins.
        for (Province province : mProvinces) {

            if (province.getName().equals(provinceName)) {
                cityList = province.getCity();
                break;
            }
        }

        // Nothing changes if no province has that name, or if its cities are already mCities and
        // the city level is showing. mResult is never updated here.
        if (cityList != null && (cityList != mCities || mCurrentLevel != LEVEL_CITY)) {
            this.mCities = cityList;
            mCurrentLevel = LEVEL_CITY;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        switch (mCurrentLevel) {
            case LEVEL_PROVINCE:
                return mProvinces.size();
            case LEVEL_CITY:
                return mCities.size();
            case LEVEL_AREA:
                return mAreas.size();
            default:
                // Unreachable while mCurrentLevel holds one of the three levels.
                return 0;
        }
    }

    public void setRegionSelectListener(OnRegionSelectListener onRegionSelectListener) {
        this.mRegionSelectListener = onRegionSelectListener;
    }

    public interface OnRegionSelectListener {
        /**
         * level is the level whose entry in data was just set.
         */
        void OnRegionSelect(short level, String[] data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
