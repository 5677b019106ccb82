/*
 * Fills three parallel lists through CitySelectUtils: provinces, the cities of each province and
 * the areas of each city. It then walks them by index, checking one city that has no districts and
 * one that has.
 */
package com.example.paidandemo.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.utils.CitySelectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The area picker's third column: a city's districts, or the city itself when it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySelectUtilsTest {

    @Test
    public void cityWithoutDistrictsIsItsOwnArea() {
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CityData fills the lists passed in, so they are read after the call; areas.get(p).get(c)
        // lines up with cities.get(p).get(c).
        new CitySelectUtils(activity, provinces, cities, areas).CityData();

        int checked = 0;
        for (int p = 0; p < provinces.size(); p++) {
            for (int c = 0; c < cities.get(p).size(); c++) {
                CityBean city = cities.get(p).get(c);
                ArrayList<AreaBean> cityAreas = areas.get(p).get(c);
                if (city.getName().equals("东莞市")) {
                    assertEquals(1, cityAreas.size());
                    // The single area of a district-less city carries the city's own id and name.
                    assertEquals("441900", cityAreas.get(0).getId());
                    assertEquals("东莞市", cityAreas.get(0).getPickerViewText());
                    checked++;
                } else if (city.getName().equals("广州市")) {
                    // For a city with districts, only the first area is checked: the first four
                    // digits of its id must match the city code.
                    assertEquals("4401", cityAreas.get(0).getId().substring(0, 4));
                    checked++;
                }
            }
        }
        // Both named cities must be found, so data missing either one fails here instead of
        // passing without checks.
        assertEquals(2, checked);
    }
}
