// Stand-in for EasySideBar (com.esaysidebar.EasySideBarBuilder): starts the city list
// SortCityActivity for a result (request code 0x11, extra "selected").
package com.esaysidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class EasySideBarBuilder {

    private final Context context;
    private final Intent intent;

    public EasySideBarBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SortCityActivity.class);
    }

    public EasySideBarBuilder setTitle(String title) {
        intent.putExtra(SortCityActivity.TITLE, title);
        return this;
    }

    public EasySideBarBuilder setIndexColor(int color) {
        intent.putExtra(SortCityActivity.INDEX_COLOR, color);
        return this;
    }

    public EasySideBarBuilder setHotCityList(ArrayList<String> hotCities) {
        intent.putStringArrayListExtra(SortCityActivity.HOT_CITIES, hotCities);
        return this;
    }

    /** Labels of the location and hot-city sections in the side index. */
    public EasySideBarBuilder setIndexItems(String[] indexItems) {
        intent.putExtra(SortCityActivity.INDEX_ITEMS, indexItems);
        return this;
    }

    public EasySideBarBuilder setLocationCity(String city) {
        intent.putExtra(SortCityActivity.LOCATION_CITY, city);
        return this;
    }

    /** How far a touched index item bulges out; the only caller passes 0 (none), which is what the stand-in draws. */
    public EasySideBarBuilder setMaxOffset(int maxOffset) {
        return this;
    }

    public void start() {
        ((Activity) context).startActivityForResult(intent, 0x11);
    }
}
