/*
 * Builds a QuickCity from the bundled Areas_Android.xml asset in one forward pass of an
 * XmlPullParser. Each head, city, district and street start tag is read together with its text,
 * which is reached by stepping the parser once more. Head text becomes the current first letter,
 * city text is split into its fields, and districts and streets nest under the latest city. A city
 * or district stays open until the next sibling or parent tag starts, and the last open ones are
 * added after the document ends. An XML or read error returns null, not a partial result.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.util.Xml;

import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.QuickCity;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析城市数据XML的工具类。
 */
public class CityXmlParser {

    /**
     * 解析Areas_Android.xml，获取省级、城市、区县等位置信息数据。
     *
     * @param context 上下文。
     * @return {@link QuickCity}对象。
     */
    public static QuickCity parseQuickCity(Context context){
        LogUtil.log("XmlUtils+++++++++");
        // Collects the letter list and the finished cities; it is returned only after the whole
        // document has been read.
        QuickCity quickCity = new QuickCity();
        InputStream in = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            //从assets 文件夹中获取 Areas_Android.xml文件
            in = context.getAssets().open("Areas_Android.xml");
            parser.setInput(in, "UTF-8");

            // Holds the latest head text; every city parsed after it takes this as its first
            // letter, and cities before any head get the empty string.
            String firstLetter = "";
            City city = null;
            City.District district = null;

            // Counts city tags, so the first city gets id 1, the second 2, and so on; it also
            // increases for text that is split into neither two nor three parts.
            int id = 0;

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String ts = parser.getName();
                    if ("head".equals(ts)) {
                        // A head tag adds the open district to its city first, so that district's
                        // streets stay with the city they were read under.
                        if (district != null) {
                            city.addDistrict(district);
                            district = null;
                        }
                        parser.next();
                        firstLetter = parser.getText();
                        quickCity.addfirstLetter(firstLetter);
                    } else if ("city".equals(ts)) {
                        id++;
                        parser.next();
                        String[] s = parser.getText().split("&");
                        if (district != null) {
                            city.addDistrict(district);
                            district = null;
                        }
                        // The previous city is handed to quickCity only now, after all its
                        // districts and streets have been read; the first city has nothing to hand
                        // over.
                        if (city == null) {
                            city = new City();
                        } else {
                            quickCity.addCity(city);
                            city = new City();
                        }
                        // Text A&B&C sets province A, name B and city id C, and text A&B sets
                        // province A, name B and an empty city id; any other part count leaves the
                        // new City with only its defaults.
                        if (s.length == 3) {
                            city.setProvinceName(s[0]);
                            city.setCityName(s[1]);
                            city.setCityId(s[2]);
                            city.setFirstLetter(firstLetter);
                            city.setId(id);
                        } else if(s.length == 2){
                            city.setProvinceName(s[0]);
                            city.setCityName(s[1]);
                            city.setCityId("");
                            city.setFirstLetter(firstLetter);
                            city.setId(id);
                        }
                    } else if ("district".equals(ts)) {
                        // A district is added to its city only when the next district starts, so
                        // the streets read in between attach to it first.
                        if(district == null){
                            district = new City.District();
                        } else {
                            city.addDistrict(district);
                            district = new City.District();
                        }
                        parser.next();
                        district.setDistrictName(parser.getText());
                    }else if("street".equals(ts)){
                        City.District.Street street = new City.District.Street();
                        parser.next();
                        street.setStreetName(parser.getText());
                        // Streets attach directly to the open district, not to the city.
                        district.addStreet(street);
                    }
                }
                // Advances once per loop; together with the next call inside each branch, this
                // steps past a tag and then past its text.
                parser.next();
            }
            LogUtil.log("end___");
            // The loop exits with the last district and city still open, so both are added here
            // before returning.
            city.addDistrict(district);
            quickCity.addCity(city);
            return quickCity;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The asset stream is closed whether the parse ended normally or with a caught
            // exception.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
