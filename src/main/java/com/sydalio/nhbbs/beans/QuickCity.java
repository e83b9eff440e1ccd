package com.sydalio.nhbbs.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * All cities parsed from Areas_Android.xml (CityXmlParser), kept in AppPrefs as Gson JSON.
 * verson is the app version the list was parsed by, so a newer app parses it again.
 */
public class QuickCity {

    private String verson;
    private List<String> firstLetterList;
    private List<City> cityList;

    public void addfirstLetter(String firstLetter) {
        if (firstLetterList == null) firstLetterList = new ArrayList<String>();
        firstLetterList.add(firstLetter);
    }

    public void addCity(City city) {
        if (cityList == null) cityList = new ArrayList<City>();
        cityList.add(city);
    }

    public List<City> getCityList() {
        return cityList;
    }

    public String getVerson() {
        return verson;
    }

    public void setVerson(String verson) {
        this.verson = verson;
    }
}
