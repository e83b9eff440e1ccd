/*
 * Shows a city picker list in which the first three rows are fixed sections and every later row is
 * one city grouped under a sticky letter header. Row 0 shows the saved current location, row 1
 * shows up to six recently located cities read from a local table, and row 2 shows hot cities
 * taken from saved startup data. Rows 1 and 2 each show a tag flow whose adapter is built on first
 * bind and refilled on later binds. Picking a tag or tapping a city row reports a City to the
 * registered CitySelectListener. The backing list must hold placeholder entries at indices 0 to 2,
 * because headers and tag callbacks read those entries too.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter;
import com.sydalio.nhbbs.views.tagflow.TagFlowCallbacks;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class CityAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the add, insert, clear and remove methods below
     * change that same list.
     */
    private List<City> cities = new ArrayList<>();
    private Context context;
    private CitySelectListener citySelectListener;
    private TagFlowAdapter.TagAdapter hotAdapter;
    private List<String> hotCityNames = new ArrayList<>();
    private List<String> historyCityNames = new ArrayList<>();
    private TagFlowAdapter.TagAdapter historyAdapter;


    public interface CitySelectListener {
        void onCitySelected(City city, int position);
    }

    public CityAdapter3(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }


    @Override
    public long getItemId(int index) {
        // Item ids come from the City's hashCode, so two equal cities get the same id.
        return getCity3(index).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvCity = holder.itemView.findViewById(R.id.tv_city);

        TagFlowLayout flowLayout = holder.itemView.findViewById(R.id.flow_layout);
        //根据不同的位置显示不同的内容
        if (position == 0) {
            flowLayout.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            // Row 0 shows the stored location without the province, joined with commas; with
            // nothing stored it asks the user to locate from the top-right corner.
            NowLoc nowLoc = AppPrefs.getAmapLocation(context);
            if (nowLoc != null) {
                tvCity.setText(nowLoc.getTotalAddressNoProvince(","));
            } else {
                tvCity.setText("当前位置获取失败，请点击右上角自动定位");
            }
        } else if (position == 1) {
            flowLayout.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            //获取历史订位的城市，取前6
            List<String> data = new ArrayList<>();
            List<NowLoc> nowLocs = null;
            BaseDao<NowLoc, Integer> mNowLocDao ;
            // Each logged-in user gets a separate history table because the user id is put in
            // front of the table name; guests share the table without a prefix.
            if (AppPrefs.isLogin(context)) {
                mNowLocDao = new PerClassDao<NowLoc, Integer>(context, AppPrefs.getLogin(context).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            } else {
                mNowLocDao = new PerClassDao<NowLoc, Integer>(context, "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            }
            try {
                // The history is read ordered by the timestamp column with the flag false; on
                // SQLException the trace is printed, the list stays null and the row shows no
                // tags.
                nowLocs = mNowLocDao.queryAllOrdered("timestamp", false);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (nowLocs!=null&&nowLocs.size()>0) {
                // Keeps at most the first six entries: nine stored records give six tags, four
                // give four.
                int size = nowLocs.size()>6?6:nowLocs.size();
                for (int i = 0; i <size ; i++) {
                    data.add(nowLocs.get(i).getCity());
                }
            }
            // The tag adapter and its listener are created only once and then reused; later binds
            // just swap in the newly read names, so the callback keeps the position captured at
            // the first bind.
            if (historyAdapter == null) {
                historyAdapter = new TagFlowAdapter.TagAdapter(context, data, historyCityNames);
                historyAdapter.setOnItemSelectedListener(new TagFlowCallbacks.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> tags) {
                        if (tags != null && tags.size() > 0) {
                            // A picked tag overwrites the name of the placeholder City at this
                            // row, and that City object is passed to the listener. The row's entry
                            // in the list therefore holds the last picked name afterwards.
                            City city = getCity3(position);
                            city.setCityName(tags.get(0));
                            citySelectListener.onCitySelected(city, position);
                        }
                    }
                });
            } else {
                historyAdapter.setData(data);
            }
        flowLayout.setAdapter(historyAdapter);


        } else if (position == 2) {
            flowLayout.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            InitData initData = AppPrefs.getInitData(context);
            List<String> initHotCities;
            // Falls back to an empty list when there is no startup data or its hot-city list is
            // null or empty, so the row then shows no tags.
            if (initData != null && initData.getHotCities() != null&&initData.getHotCities().size()>0) {
                initHotCities = initData.getHotCities();
            } else {
                initHotCities = new ArrayList<>();
            }
            if (hotAdapter == null) {
                hotAdapter = new TagFlowAdapter.TagAdapter(context, initHotCities, hotCityNames);
                hotAdapter.setOnItemSelectedListener(new TagFlowCallbacks.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> tags) {
                        if (tags != null && tags.size() > 0) {
                            City city = getCity3(position);
                            city.setCityName(tags.get(0));
                            citySelectListener.onCitySelected(city, position);
                        }
                    }
                });
            } else {
                hotAdapter.setData(initHotCities);
            }
            flowLayout.setAdapter(hotAdapter);

        } else {
            flowLayout.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(getCity3(position).getCityName());
            // A new click listener is set on every bind, so a recycled view always reports the
            // city of its current position.
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (citySelectListener != null) {
                        citySelectListener.onCitySelected(getCity3(position), position);
                    }
                }
            });
        }
    }

    private int randomColor() {
        return Color.HSVToColor(150, new float[]{
                new SecureRandom().nextInt(359), 1, 1});
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(child) {};
        return holder;
    }

    /**
     * 分组头部id：城市首字母，无首字母时为0
     */
    @Override
    public long getHeaderId(int position) {
        String firstLetter = getCity3(position).getFirstLetter();
        // Uses the character code of the first letter as the group id, so every city starting with
        // "A" gets header id 65. A null letter gives 0.
        return firstLetter == null ? 0 : firstLetter.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        return new RecyclerView.ViewHolder(child) {};
    }

    /**
     * 根据索引返回数据
     */
    public City getCity3(int index) {
        return cities.get(index);
    }

    /**
     * 绑定对应分组的头部View
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int index) {
        TextView tvLetter = (TextView) viewholder.itemView;
        if (index == 0) {
            // Rows 0 to 2 get fixed section titles: current location, historical cities and hot
            // cities.
            tvLetter.setText("当前位置");
        } else if (index == 1) {
            tvLetter.setText("历史定位过的城市");
        } else if (index == 2) {
            tvLetter.setText("热门城市");
        } else {
            // Every other row shows its own first letter. A null letter prints as "null".
            tvLetter.setText(String.valueOf(getCity3(index).getFirstLetter()));
        }
        viewholder.itemView.setBackgroundColor(Color.parseColor("#30372f"));
    }

    public void setOnCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }


    /******************** 下方为List<City> cities操作方法 **********************/
    public void addCity(City city) {
        cities.add(city);
        notifyDataSetChanged();
    }

    public void insertCity(int pos, City city) {
        cities.add(pos, city);
        notifyDataSetChanged();
    }

    public void addCities(Collection<? extends City> cs) {
        if (cs != null) {
            cities.addAll(cs);
            notifyDataSetChanged();
        }
    }

    public void setCities(List<City> cs) {
        if (cs != null) {
            // A null argument is ignored and the current list is kept. Otherwise the given list
            // replaces the old one by reference.
            cities = cs;
            notifyDataSetChanged();
        }
    }

    public void addCityArray(City... cs) {
        // Wraps the varargs array as a list and reuses addCities, which redraws once for the whole
        // batch.
        addCities(Arrays.asList(cs));
    }

    public void clearCities() {
        cities.clear();
        notifyDataSetChanged();
    }

    public void removeCity(String city) {
        // Removes only the first city whose name equals the given one. The whole list is redrawn
        // even when nothing matched or the name is null.
        for (int i = 0; i < cities.size(); i++) {
            if (city != null && city.equals(cities.get(i).getCityName())) {
                cities.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
