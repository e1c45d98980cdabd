/*
 * Loads the province, city and district tree from the app's address.json asset on a background
 * thread and offers it in two pickers: one with province and city wheels, one that adds a district
 * wheel. The constructor queues message 1 on its handler, which runs the parse on a single-thread
 * executor. The parse hands the new lists back to the handler thread, and then message 2 marks the
 * data loaded and shuts the executor down. Each picker is built on its first show, and a picker
 * built before the parse ends is given the new lists when they arrive. Every selection goes to the
 * listener together with the tag passed to the last show call.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.NativePlaceBean;
import com.teltevex.talentservice.bean.NativePlaceChildBean;
import com.teltevex.talentservice.bean.NativePlaceChildListBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;

import app.util.CommonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;

public class AreaPicker {
    public Context context;

    /**
     * Parallel lists indexed the same way: cities.get(i) holds the cities of provinces.get(i), and
     * areas.get(i).get(j) holds the districts of city j in that province, an empty list when it
     * has none. All three start empty and are replaced together on the handler thread.
     */
    public ArrayList<NativePlaceBean> provinces = new ArrayList<>();
    public List<ArrayList<NativePlaceChildListBean>> cities = new ArrayList<>();
    public List<ArrayList<ArrayList<NativePlaceChildBean>>> areas = new ArrayList<>();
    public OptionsPickerView twoLevelPicker;
    public OptionsPickerView threeLevelPicker;
    /**
     * Non-null only between message 1 and message 2.
     */
    public ExecutorService executor = null;
    /**
     * Tag from the last show call, passed back as the first argument of onAreaSelected so one
     * picker can serve several fields.
     */
    public int selectedIndex;
    /**
     * Passed to the builder as the wheel line spacing multiplier, not as a text size.
     */
    public float textSize = 2.5f;

    /**
     * Set only by message 2, which is queued after the post that publishes the lists, so once this
     * is true the fields hold the parsed data.
     */
    public boolean loaded; // 是否加载过数据

    public TextView twoLevelTitle;
    public TextView threeLevelTitle;

    /**
     * A Handler made with no Looper argument binds to the constructing thread's Looper, so the
     * messages and posts below run on that thread.
     */
    public AddressHandler handler;
    public AreaSelectListener listener;

    public AreaPicker(Context context, AreaSelectListener listener) {
        this.context = context;
        this.listener = listener;
        handler = new AddressHandler(this);
        handler.sendEmptyMessage(1); // 后台解析地址数据
    }

    /**
     * Builds from the lists current at call time; before the parse finishes these are the empty
     * starting lists, and the post in parseAddressData sets the new ones on this picker.
     */
    public final void buildTwoLevelPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SelectedAreaBean data = new SelectedAreaBean();
                // The guards stop a confirm on empty data from throwing; with data, options1 and
                // options2 are wheel positions into provinces and into cities.get(options1).
                if (provinces.size() > 0) {
                    NativePlaceBean temp = provinces.get(options1);
                    data.setProvinceData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
                }
                // A province with no cities leaves the city unset instead of indexing an empty
                // list.
                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    NativePlaceChildListBean temp = cities.get(options1).get(options2);
                    data.setCityData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
                }
                listener.onAreaSelected(selectedIndex, data);
            }
        });

        // The custom layout supplies its own cancel, confirm and title views, and the title view
        // is kept so showTwoLevelPicker can set its text.
        builder.setLayoutRes(2131427654, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                final TextView cancelBtn = (TextView) v.findViewById(R.id.btnCancle);
                final TextView ensureBtn = (TextView) v.findViewById(R.id.btnSubmit);
                twoLevelTitle = (TextView) v.findViewById(R.id.tv_title);
                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // returnData hands the wheels' current positions to the select listener
                        // above; cancel only dismisses, so nothing is reported.
                        twoLevelPicker.returnData();
                        twoLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        twoLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        builder.setLineSpacingMultiplier(textSize);
        builder.isCenterLabel(false);
        builder.setOutSideCancelable(true);
        twoLevelPicker = builder.build();
        twoLevelPicker.setPicker(provinces, cities);
    }

    /**
     * Same flow as buildTwoLevelPicker, with a third wheel fed from areas.
     */
    public final void buildThreeLevelPicker(){
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            SelectedAreaBean data = new SelectedAreaBean();
            if(provinces.size() > 0){
                NativePlaceBean temp = provinces.get(options1);
                data.setProvinceData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
            }
            if(cities.size() > 0 && cities.get(options1).size() > 0){
                NativePlaceChildListBean temp = cities.get(options1).get(options2);
                data.setCityData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
            }
            // Example: options1 2, options2 0 and options3 5 take the sixth district of the first
            // city of the third province; a city with an empty district list sets no area.
            if(cities.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0){
                data.setAreaData(areas.get(options1).get(options2).get(options3));
            }
            listener.onAreaSelected(selectedIndex, data);
        });

        builder.setLayoutRes(2131427654, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                final TextView cancelBtn = (TextView) v.findViewById(R.id.btnCancle);
                final TextView ensureBtn = (TextView) v.findViewById(R.id.btnSubmit);
                threeLevelTitle = (TextView) v.findViewById(R.id.tv_title);
                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        threeLevelPicker.returnData();
                        threeLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        threeLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        builder.setLineSpacingMultiplier(textSize);
        builder.isCenterLabel(false);
        builder.setOutSideCancelable(true);
        threeLevelPicker = builder.build();
        threeLevelPicker.setPicker(provinces, cities, areas);
    }

    /**
     * Static handler that reaches the picker only through a weak reference; message 1 starts a
     * parse and message 2 ends the loading phase.
     */
    public static class AddressHandler extends Handler {
        public final WeakReference<AreaPicker> pickerRef;

        public AddressHandler(AreaPicker picker) {
            pickerRef = new WeakReference<>(picker);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The executor is created on first use and shut down when message 2 arrives;
                    // parses queued before that run one at a time on a single thread.
                    if (pickerRef.get().executor == null) {
                        pickerRef.get().executor = Executors.newSingleThreadExecutor();
                    }
                    // The parse runs on the executor thread and reports back through this same
                    // handler.
                    pickerRef.get().executor.execute(() -> loadAddressData(pickerRef.get()));
                    break;
                case 2:
                    pickerRef.get().loaded = true;
                    if (pickerRef.get().executor != null) {
                        // shutdown lets a running task finish, and message 2 is the last thing the
                        // task sends anyway.
                        pickerRef.get().executor.shutdown();
                        pickerRef.get().executor = null;
                    }
                    break;
            }
        }
    }

    public static void loadAddressData(AreaPicker instance) {
        instance.parseAddressData();
    }

    /**
     * 解析省市区Json数据
     */
    public final void parseAddressData() {
        // Runs on the executor thread and builds new local lists, so the fields the pickers read
        // are not touched until the post below swaps them in.
        String jsonData = CommonUtils.readAssetAsString(context, "address.json");
        final ArrayList<NativePlaceBean> newProvinces = parseAddressJson(jsonData);
        final List<ArrayList<NativePlaceChildListBean>> newCities = new ArrayList<>();
        final List<ArrayList<ArrayList<NativePlaceChildBean>>> newAreas = new ArrayList<>();

        for (int i = 0; i < newProvinces.size(); i++) {
            NativePlaceBean temp = newProvinces.get(i);
            ArrayList<ArrayList<NativePlaceChildBean>> tempAreas = new ArrayList<>();
            for (int j = 0; j < temp.getChildren().size(); j++) {
                NativePlaceChildListBean child = temp.getChildren().get(j);
                //该城市下所有区县的数据
                ArrayList<NativePlaceChildBean> tempSubAreas = new ArrayList<>();
                // A city with no districts still gets an empty list, which keeps district indexes
                // aligned with city indexes.
                if (child.getChildren() == null || child.getChildren().size() == 0) {
                    Log.e("=====", "===" + child.getName());
                } else {
                    tempSubAreas.addAll(child.getChildren());
                }
                tempAreas.add(tempSubAreas);
            }
            // The cast needs each province's children list to be an ArrayList at runtime.
            newCities.add((ArrayList<NativePlaceChildListBean>) temp.getChildren());
            newAreas.add(tempAreas);
        }
        // The parsed lists are published on the handler's thread, and pickers built before they
        // were ready are given the new data.
        handler.post(() -> {
            provinces = newProvinces;
            cities = newCities;
            areas = newAreas;
            if (twoLevelPicker != null) {
                twoLevelPicker.setPicker(provinces, cities);
            }
            if (threeLevelPicker != null) {
                threeLevelPicker.setPicker(provinces, cities, areas);
            }
        });
        // Sent after the post, so the handler runs the swap first and only then sets loaded and
        // stops the executor.
        handler.sendEmptyMessage(2);
    }

    /**
     * Reads each element of the top-level JSON array into a NativePlaceBean with Gson. On any
     * exception it sends message 3 and returns the items parsed before the failure, or an empty
     * list if the text was not a JSON array.
     */
    public ArrayList<NativePlaceBean> parseAddressJson(String jsonData){
        ArrayList<NativePlaceBean> result = new ArrayList();
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                NativePlaceBean entity = gson.fromJson(item.toString(), NativePlaceBean.class);
                result.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    /**
     * Stores the tag, builds the picker on first use, then sets the title and shows it; the title
     * view is the one taken from the custom layout during the build.
     */
    public void showTwoLevelPicker(int selectedIndex, String typeTitle) {
        this.selectedIndex = selectedIndex;
        if(twoLevelPicker == null){
            buildTwoLevelPicker();
        }
        twoLevelTitle.setText(typeTitle);
        twoLevelPicker.show();
    }

    /**
     * Same as showTwoLevelPicker for the three-wheel picker; the two pickers have separate titles
     * but share selectedIndex.
     */
    public void showThreeLevelPicker(int selectedIndex, String typeTitle) {
        this.selectedIndex = selectedIndex;
        if(threeLevelPicker == null){
            buildThreeLevelPicker();
        }
        threeLevelTitle.setText(typeTitle);
        threeLevelPicker.show();
    }
}
