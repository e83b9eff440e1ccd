/*
 * Holds an in-memory list of City items for a RecyclerView and leaves view creation and binding to
 * subclasses. Every mutator changes the list and then calls notifyDataSetChanged, so the whole
 * list rebinds after each edit instead of animating single rows. Stable ids come from each City's
 * hashCode.
 */
package com.sydalio.nhbbs.adapters;

import android.support.v7.widget.RecyclerView;

import com.sydalio.nhbbs.beans.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public  abstract class CityAdapter4<VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {

    private List<City> cities = new ArrayList<>();

    public CityAdapter4() {
        // Stable ids must be switched on before an observer attaches; getItemId supplies them.
        this.setHasStableIds(true);
    }

    public void addCity(City item) {
        cities.add(item);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the City's hashCode, so two equal cities at different positions share one id.
        return getCity(position).hashCode();
    }

    public City getCity(int position) {
        return cities.get(position);
    }

    public void insertCity(int position, City city) {
        cities.add(position, city);
        this.notifyDataSetChanged();
    }

    public void addCities(Collection<? extends City> items) {
        if (items != null) {
            cities.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void setCities(List<City> items) {
        if (items != null) {
            // Adopts the caller's list itself, not a copy, so later edits the caller makes to it
            // show up here; null is ignored and the old list stays.
            cities = items;
            this.notifyDataSetChanged();
        }
    }

    public void appendCities(City... items) {
        // Arrays.asList gives a fixed-size view, but addCities copies its elements into the
        // adapter's list, so that view is never changed.
        addCities(Arrays.asList(items));
    }

    public void clear() {
        cities.clear();
        this.notifyDataSetChanged();
    }

    public void removeCity(String item) {
        // Removes only the first city whose name equals the given string; a null name removes
        // nothing, yet the adapter is still notified.
        for (int i = 0; i < cities.size(); i++) {
            if (item != null && item.equals(cities.get(i).getCityName())) {
                cities.remove(i);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

}
