/*
 * Builds a three-level province, city and district picker from a JSON raw resource. The
 * constructor stores the three list containers and creates the picker. CityData then reads the
 * resource through readRawFile and parses it with Gson into provinces. It fills the lists so that
 * index i of the city list and of the area list both belong to province i, and hands them to the
 * picker. showDialo only displays the picker, so CityData must run first or the wheels have no
 * data.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.BaseJson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CitySelectUtils {
    public OptionsPickerView pvOptions;
    private Context context;
    public static String address;
    public static String address_id;
    public static String provinceId;

    public static String cityId;
    public static String areaId;


    /**
     * The outer index is the province; options2Items and options3Items use the same outer index,
     * and options3Items adds a second index for the city within that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();


    /**
     * The lists passed in are kept as references, so whatever CityData adds is visible to the
     * caller who owns them.
     */
    public CitySelectUtils(Context context, ArrayList<ProvinceBean> options1Items,
                           ArrayList<ArrayList<CityBean>> options2Items,
                           ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items) {
        this.context = context;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        pvOptions = new OptionsPickerView(context);
        pvOptions.setCancelable(true);
    }

    public void CityData() {
        // 解析数据
        String cityJson = readRawFile();
        Gson gson = new Gson();
        BaseJson<ArrayList<ProvinceBean>> bean = gson.fromJson(cityJson, new TypeToken<BaseJson<ArrayList<ProvinceBean>>>() {
        }.getType());
        List<ProvinceBean> province = bean.getData();
        // Each call appends to the existing lists, so calling CityData twice lists every province
        // twice.
        for (ProvinceBean provinceBean : province) {
            options1Items.add(new ProvinceBean(provinceBean.getId(), provinceBean.getName()));
            List<CityBean> listCity = provinceBean.getCitylist();
            ArrayList<CityBean> cities = new ArrayList<>();
            // The area lists are kept parallel to the city lists: index i of areasOfCities holds
            // the areas of city i in cities.
            ArrayList<ArrayList<AreaBean>> areasOfCities = new ArrayList<ArrayList<AreaBean>>();
            for (CityBean cityBean : listCity) {
                cities.add(new CityBean(cityBean.getId(), cityBean.getName()));
                List<AreaBean> districts = cityBean.getDistrictlist();
                ArrayList<AreaBean> areas = new ArrayList<>();
                if (districts != null) {
                    for (AreaBean areaBean : districts) {
                        areas.add(new AreaBean(areaBean.getId(), areaBean.getName()));
                    }
                } else {
                    // A city with no district list gets one area that repeats the city's own id
                    // and name, so the third wheel is never empty; a city with id 110100 and no
                    // districts yields the single area 110100 with the city's name.
                    areas.add(new AreaBean(cityBean.getId(), cityBean.getName()));
                }
                areasOfCities.add(areas);
            }
            options2Items.add(cities);
            options3Items.add(areasOfCities);

        }
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        // Cycling is turned off for all three wheels, so scrolling stops at the first and last
        // entries.
        pvOptions.setCyclic(false, false, false);

    }

    public String readRawFile() {
        InputStream inputStream = null;
        String result = "";
        Resources resources = context.getResources();
        try {
            // The whole resource is read into one buffer sized by available() and decoded with the
            // platform default charset; on IOException the method falls through and returns the
            // empty result.
            inputStream = resources.openRawResource(R.raw.citys);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
        } finally {
            // The stream is closed in every outcome, and a failure while closing is ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return result;
    }

    public void showDialo() {
        pvOptions.show();
    }
}
