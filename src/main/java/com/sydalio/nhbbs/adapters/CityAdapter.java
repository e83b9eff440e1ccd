/*
 * Feeds a RecyclerView of cities grouped under sticky letter headers, where the first two rows are
 * special: row 0 holds a tag cloud of up to six cities from the location history database, and row
 * 1 holds a tag cloud of hot cities from the stored init data. Every later row is a plain,
 * tappable city name. Headers show fixed titles for rows 0 and 1, and the city's first letter
 * otherwise. Taps on a tag or a name reach the single CityClickListener with the City and its row.
 * The mutator methods edit the shared cities list and then redraw everything with
 * notifyDataSetChanged.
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
import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>

        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    /**
     * Backing list. The constructor and setCities replace it with the caller's own list, so later
     * add, clear and remove calls change that list directly.
     */
    private List<City> cities = new ArrayList();

    /**
     * Selection list handed to the hot-city tag adapter when it is created.
     */
    private List<String> hotSelected = new ArrayList<>();

    /**
     * Selection list handed to the history tag adapter when it is created.
     */
    private List<String> historySelected = new ArrayList<>();

    private CityClickListener cityClickListener;

    /**
     * Built on the first bind of row 0 and then kept; later binds only swap its labels through
     * setData, so its listener is attached once.
     */
    private TagFlowAdapter.TagAdapter historyAdapter;

    /**
     * Built on the first bind of row 1 and then kept; later binds only pass the current hot list
     * through setData.
     */
    private TagFlowAdapter.TagAdapter hotAdapter;

    private Context context;

    /**
     * interface
     */

    public interface CityClickListener {

        void onCityClick(City city, int position);

    }


    /**
     * constructors

     */

    public CityAdapter(Context context, List<City> data) {

        this.context = context;

        this.cities = data;

    }


    /**
     * Gives a colour with alpha 150, full saturation and value, and a random hue from 0 to 358.
     */
    private int randomColor() {

        SecureRandom rgen = new SecureRandom();

        return Color.HSVToColor(

                150, new float[]{

                        rgen.nextInt(359), 1, 1

                });

    }


    @Override

    public int getItemCount() {

        return cities.size();

    }


    @Override

    public long getItemId(int position) {

        // The id comes from City.hashCode, so two cities with the same hash share an id.
        return getCity2(position).hashCode();

    }


    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row inflates the same layout holding both a TextView and a TagFlowLayout. Each
        // branch shows one and hides the other, which a recycled holder needs.
        final TextView tvCity = holder.itemView.findViewById(R.id.tv_city);

        final TagFlowLayout tagFlowLayout = holder.itemView.findViewById(R.id.flow_layout);
        if (position == 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            List<String> labels = new ArrayList<>();
            BaseDao hisDao;
            if (AppPrefs.isLogin(context)) {
                // When logged in, the table name is prefixed with the user's id, so each account
                // keeps its own history; otherwise one shared table is used.
                hisDao = new PerClassDao<>(context, AppPrefs.getLogin(context).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            } else {
               hisDao = new PerClassDao<>(context, "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            }
            List locs = null;
            try {
                // On a SQLException the trace is printed and locs stays null, which leaves the
                // history row with no labels.
                locs = hisDao.queryAllOrdered("timestamp", false);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (locs != null && locs.size() > 0) {
                // Caps the labels at six: 10 stored entries give a loop of 6, while 3 entries give
                // 3.
                int loop = locs.size() > 6 ? 6: locs.size();
                for (int i = 0; i < loop; i++)
                    labels.add(((NowLoc) locs.get(i)).getCity());
            }
            if (historyAdapter == null) {
                historyAdapter = new TagFlowAdapter.TagAdapter(context, labels, historySelected);
                historyAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> selected) {
                        if (selected != null && selected.size() > 0) {
                            // The captured position is 0, because this listener is only built in
                            // the row-0 branch. The row-0 City is renamed to the first selected
                            // tag before being reported.
                            City city = getCity2(position);
                            city.setCityName(selected.get(0));
                            cityClickListener.onCityClick(city, position);
                        }
                    }
                });
            } else {
                historyAdapter.setData(labels);
            }
            tagFlowLayout.setAdapter(historyAdapter);
        } else if (position == 1) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            InitData initData = AppPrefs.getInitData(context);
            List<String> hotCities = null;
            // Falls back to an empty list when init data or its hot list is missing or empty, so
            // the tag adapter always gets a list.
            if (initData != null && initData.getHotCities() != null && initData.getHotCities().size() > 0)
                hotCities = initData.getHotCities();
            else hotCities = new ArrayList<>();
            if (hotAdapter == null) {
                hotAdapter = new TagFlowAdapter.TagAdapter(context, hotCities , hotSelected);
                hotAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> selected) {
                        if (selected != null && selected.size() > 0) {
                            // Same as the history row: the row-1 City carries the chosen tag's
                            // name when it is reported.
                            City city = getCity2(position);
                            city.setCityName(selected.get(0));
                            cityClickListener.onCityClick(city, position);
                        }
                    }
                });
            } else {
                hotAdapter.setData(hotCities);
            }
            tagFlowLayout.setAdapter(hotAdapter);
        } else {
            tvCity.setText(getCity2(position).getCityName());
            tagFlowLayout.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cityClickListener != null) {
                        // Taps do nothing until setCityClickListener has been called.
                        cityClickListener.onCityClick(getCity2(position), position);
                    }
                }
            });
        }
    }


    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_city, parent, false);

        return new RecyclerView.ViewHolder(mView) {
        };

    }


    @Override

    public long getHeaderId(int position) {

        String firstChar = getCity2(position).getFirstLetter();
        // The header id is the first letter's char code, so 'B' gives 66 and neighbouring cities
        // with the same letter sit under one header. A null letter gives 0.
        return firstChar != null ? firstChar.charAt(0) : 0;

    }


    public City getCity2(int position) {

        return cities.get(position);

    }


    @Override

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        // The header layout's root must be a TextView, since onBindHeaderViewHolder casts itemView
        // to one.
        View hView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fast, parent, false);

        return new RecyclerView.ViewHolder(hView) {
        };

    }


    @Override

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView tvLetter = (TextView) holder.itemView;

        // Rows 0 and 1 get fixed titles, '历史定位过的城市' (previously located cities) and '热门城市' (hot
        // cities); other rows show their first letter.
        if (position == 0)
            tvLetter.setText("历史定位过的城市");
        else if (position == 1)
            tvLetter.setText("热门城市");
        else
            tvLetter.setText(String.valueOf(getCity2(position).getFirstLetter()));

        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

    }


    /**
     * setter
     */

    public void setCityClickListener(CityClickListener cityClickListener) {

        this.cityClickListener = cityClickListener;

    }


    public void addCity(City city) {

        cities.add(city);

        notifyDataSetChanged();

    }


    public void addCityAt(int index, City city) {

        // The index follows List.add rules, 0 to size inclusive; anything else throws
        // IndexOutOfBoundsException.
        cities.add(index, city);

        notifyDataSetChanged();

    }


    public void addCities(Collection<? extends City> models) {

        // A null collection is ignored and triggers no redraw.
        if (models != null) {

            cities.addAll(models);

            notifyDataSetChanged();

        }

    }


    public void setCities(List<City> cities) {

        // A null list is ignored and the current cities stay.
        if (cities != null) {

            this.cities = cities;

            notifyDataSetChanged();

        }

    }


    public void addCityArray(City... cities) {

        // Wraps the varargs in a list and appends it through addCities.
        addCities(Arrays.asList(cities));

    }


    public void clearCities() {

        cities.clear();

        notifyDataSetChanged();

    }


    public void removeCity(String id) {

        // Removes only the first city whose id equals the given one. A null id matches nothing,
        // and the list is redrawn either way.
        for (int i = 0; i < cities.size(); i++) {
            if (id != null && id.equals(cities.get(i).getCityId())) {
                cities.remove(i);
                break;
            }
        }

        notifyDataSetChanged();

    }

}
