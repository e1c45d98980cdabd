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
import e.a.a.b.a_2;
import e.a.a.d.e_2;
import e.a.a.f.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads province, city and district data from the address.json asset on a worker thread and shows
 * two- or three-level pickers over it. The lists are index-aligned: cities.get(i) and areas.get(i)
 * belong to provinces.get(i), and areas.get(i).get(j) to city j of that province.
 */
public class AreaPicker {
    public Context context;

    public ArrayList<NativePlaceBean> provinces = new ArrayList<>();
    public List<ArrayList<NativePlaceChildListBean>> cities = new ArrayList<>();
    public List<ArrayList<ArrayList<NativePlaceChildBean>>> areas = new ArrayList<>();
    public b_2 twoLevelPicker;
    public b_2 threeLevelPicker;
    public ExecutorService executor = null;
    public int selectedIndex;
    public float textSize = 2.5f;

    /**
     * Set to true by message 2 once parsing has finished.
     */
    public boolean loaded; // 是否加载过数据

    public TextView twoLevelTitle;
    public TextView threeLevelTitle;

    public AddressHandler handler;
    public AreaSelectListener listener;

    public AreaPicker(Context context, AreaSelectListener listener) {
        this.context = context;
        this.listener = listener;
        handler = new AddressHandler(this);
        // Message 1 starts parsing. The handler is bound to the creating thread's Looper, so the
        // picker must be constructed on a Looper thread.
        handler.sendEmptyMessage(1); // 后台解析地址数据
    }

    public final void buildTwoLevelPicker() {
        a_2 builder = new a_2(context, new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                SelectedAreaBean data = new SelectedAreaBean();
                // These guards cover lists that are still empty because parsing has not finished.
                // Otherwise options1 and options2 must be valid indexes.
                if (provinces.size() > 0) {
                    NativePlaceBean temp = provinces.get(options1);
                    data.setProvinceData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
                }
                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    NativePlaceChildListBean temp = cities.get(options1).get(options2);
                    data.setCityData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
                }
                listener.onAreaSelected(selectedIndex, data);
            }
        });

        builder.c(2131427654, new e.a.a.d.a_2() {
            @SuppressLint("CutPasteId")
            @Override
            public void a(View v) {
                final TextView cancelBtn = (TextView) v.findViewById(R.id.btnCancle);
                final TextView ensureBtn = (TextView) v.findViewById(R.id.btnSubmit);
                twoLevelTitle = (TextView) v.findViewById(R.id.tv_title);
                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        twoLevelPicker.y();
                        twoLevelPicker.f();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        twoLevelPicker.f();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        builder.d(textSize);
        builder.b(false);
        builder.f(true);
        twoLevelPicker = builder.a();
        twoLevelPicker.B(provinces, cities);
    }

    public final void buildThreeLevelPicker(){
        a_2 builder = new a_2(context, (options1, options2, options3, v) -> {
            SelectedAreaBean data = new SelectedAreaBean();
            if(provinces.size() > 0){
                NativePlaceBean temp = provinces.get(options1);
                data.setProvinceData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
            }
            if(cities.size() > 0 && cities.get(options1).size() > 0){
                NativePlaceChildListBean temp = cities.get(options1).get(options2);
                data.setCityData(new NativePlaceChildBean(temp.getId(), temp.getName(), temp.getCode(), temp.getParentId()));
            }
            // Tests cities rather than areas for emptiness. Both are appended in the same loop
            // iteration, so their sizes match.
            if(cities.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0){
                data.setAreaData(areas.get(options1).get(options2).get(options3));
            }
            listener.onAreaSelected(selectedIndex, data);
        });

        builder.c(2131427654, new e.a.a.d.a_2() {
            @SuppressLint("CutPasteId")
            @Override
            public void a(View v) {
                final TextView cancelBtn = (TextView) v.findViewById(R.id.btnCancle);
                final TextView ensureBtn = (TextView) v.findViewById(R.id.btnSubmit);
                threeLevelTitle = (TextView) v.findViewById(R.id.tv_title);
                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        threeLevelPicker.y();
                        threeLevelPicker.f();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        threeLevelPicker.f();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        builder.d(textSize);
        builder.b(false);
        builder.f(true);
        threeLevelPicker = builder.a();
        threeLevelPicker.C(provinces, cities, areas);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the picker
     * reachable.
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
                    // The executor is created on first use and then reused, so parses run one at a
                    // time on a single thread.
                    if (pickerRef.get().executor == null) {
                        pickerRef.get().executor = Executors.newSingleThreadExecutor();
                    }
                    pickerRef.get().executor.execute(() -> loadAddressData(pickerRef.get()));
                    break;
                // Message 2 is sent from the worker thread, so loaded is written on the handler's
                // thread.
                case 2:
                    pickerRef.get().loaded = true;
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
        String jsonData = CommonUtils.readAssetAsString(context, "address.json");
        provinces = parseAddressJson(jsonData);

        for (int i = 0; i < provinces.size(); i++) {
            NativePlaceBean temp = provinces.get(i);
            ArrayList<ArrayList<NativePlaceChildBean>> tempAreas = new ArrayList<>();
            for (int j = 0; j < temp.getChildren().size(); j++) {
                NativePlaceChildListBean child = temp.getChildren().get(j);
                //该城市下所有区县的数据
                ArrayList<NativePlaceChildBean> tempSubAreas = new ArrayList<>();
                // A city without districts still gets an empty list so that areas stays
                // index-aligned with cities; the case is only logged.
                if (child.getChildren() == null || child.getChildren().size() == 0) {
                    Log.e("=====", "===" + child.getName());
                } else {
                    tempSubAreas.addAll(child.getChildren());
                }
                tempAreas.add(tempSubAreas);
            }
            // The cast requires getChildren to return an ArrayList instance.
            cities.add((ArrayList<NativePlaceChildListBean>) temp.getChildren());
            areas.add(tempAreas);
        }
        // Completion goes through the handler so that the flag is set on the handler's thread.
        handler.sendEmptyMessage(2);
    }

    public ArrayList<NativePlaceBean> parseAddressJson(String jsonData){
        ArrayList<NativePlaceBean> result = new ArrayList();
        try {
            JSONArray data = new JSONArray(jsonData);
            e.g.c.e_2 gson = new e.g.c.e_2();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element yields null here. The exception that follows ends the loop
                // in the catch below.
                JSONObject item = data.optJSONObject(i);
                NativePlaceBean entity = gson.i(item.toString(), NativePlaceBean.class);
                result.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    public void showTwoLevelPicker(int selectedIndex, String typeTitle) {
        // Kept for the confirm callback, which reports it as the listener tag. A later show call
        // overwrites it.
        this.selectedIndex = selectedIndex;
        // Built on first show and reused after that; twoLevelTitle is assigned by the layout
        // callback set up in buildTwoLevelPicker.
        if(twoLevelPicker == null){
            buildTwoLevelPicker();
        }
        twoLevelTitle.setText(typeTitle);
        twoLevelPicker.u();
    }

    public void showThreeLevelPicker(int selectedIndex, String typeTitle) {
        this.selectedIndex = selectedIndex;
        // Built on first show and reused after that; threeLevelTitle is assigned by the layout
        // callback set up in buildThreeLevelPicker.
        if(threeLevelPicker == null){
            buildThreeLevelPicker();
        }
        threeLevelTitle.setText(typeTitle);
        threeLevelPicker.u();
    }
}
