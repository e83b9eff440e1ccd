/*
 * Fills the local city table from parsed XML on a background thread each time the service is
 * started. The thread parses a QuickCity, stamps it with the app's version name and saves it to
 * preferences. It then gives every parsed City its full pinyin and its pinyin initials and writes
 * it through a PerClassDao with createOrUpdateItem. Nothing can bind to the service, and it never
 * calls stopSelf.
 */
package com.sydalio.nhbbs.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.AppVersions;
import com.sydalio.nhbbs.utils.CityXmlParser;
import com.sydalio.nhbbs.utils.PinyinUtils;

import java.sql.SQLException;

public class CityService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service, so clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Parsing and database writes run off the main thread, because onStartCommand is called on
        // it, and the method returns before the work finishes.
        new Thread(){
                @Override
                public void run() {
                    QuickCity quick = CityXmlParser.parseQuickCity(getApplicationContext());
                    // A null parse result skips both the preference save and all database writes.
                    if (quick != null) {
                        quick.setVerson(AppVersions.getVersionName(getApplicationContext()));
                        AppPrefs.setQuickCity(getApplicationContext(),quick);
                        BaseDao<City, Integer> citydao = new PerClassDao<City, Integer>(getApplicationContext(), "db_CITY_name_bs_6_8",City.class);
                        for (int i= 0; i<quick.getCityList().size(); i++) {
                            City city = quick.getCityList().get(i);
                            String pinyin = PinyinUtils.toPinyin(city.getCityName());
                            String alhpa = PinyinUtils.toPinyinInitials(city.getCityName());
                            city.setFullpinyin(pinyin);
                            city.setAllfirstLetter(alhpa);
                            // A failed write is only logged, so one bad city does not stop the
                            // rest of the list from being saved.
                            try {
                                citydao.createOrUpdateItem(city);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        }.start();
        return startId;
    }
}
