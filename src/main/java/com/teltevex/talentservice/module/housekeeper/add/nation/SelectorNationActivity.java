/*
 * Shows a grouped, scrollable list of nations loaded from the bundled nations.json asset and hands
 * the tapped name back to the activity that started this screen. initData reads the asset and
 * parses it through parseNations. It then builds a grouped adapter in which each NationBean is a
 * section header and each entry of its getNations() list is a child row. Tapping a header only
 * shows that section's name in a toast. Tapping a child returns its name as a result and closes
 * the screen, while the cancel text closes it without setting a result.
 */
package com.teltevex.talentservice.module.housekeeper.add.nation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.NationBean;

import app.util.ui.ActivityUtils;

import app.belreria.nation.NationNameViewHolder;
import app.belreria.nation.NationSectionViewHolder;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;

import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.githang.groundrecycleradapter.OnChildClickListener;
import com.githang.groundrecycleradapter.OnGroupClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uniform.custom.activity.BaseAppCompatActivity;

public class SelectorNationActivity extends BaseAppCompatActivity {

    /**
     * Filled in by SelectorNationActivity_ViewBinding, which throws if cancel_tv is missing from
     * the layout or is not a TextView.
     */
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_selector_nation;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.colorWhitePrimary);

        // The whole asset arrives as one string; if its top level is not a JSON array,
        // parseNations returns an empty list and the screen shows no rows.
        String json = CommonUtils.readAssetAsString(this, "nations.json");
        final List<NationBean> data = parseNations(json);
        // Kept final so the anonymous adapter can inflate section and name rows with it.
        final LayoutInflater inflater = LayoutInflater.from(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declared raw and final: final lets the click listeners below reference it, and being raw
        // is why their getGroup results need a cast to NationBean.
        final GroupRecyclerAdapter adapter =
                new GroupRecyclerAdapter<NationBean, NationSectionViewHolder, NationNameViewHolder>(data) {
            @Override
            public NationSectionViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new NationSectionViewHolder(inflater.inflate(
                        R.layout.adapter_nation_section_item, parent, false));
            }

            @Override
            public NationNameViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new NationNameViewHolder(inflater.inflate(
                        R.layout.adapter_nation_name_item, parent, false));
            }

            @Override
            public void onBindGroupViewHolder(NationSectionViewHolder holder, int groupPosition) {
                NationBean nationName = getGroup(groupPosition);
                holder.bindSection(nationName);
            }

            @Override
            public void onBindChildViewHolder(NationNameViewHolder holder, int groupPosition, int childPosition) {
                NationBean nationName = getGroup(groupPosition);
                // childPosition runs from 0 to getChildCount(group) - 1, so it always indexes the
                // same nations list that getChildCount counts.
                NationBean.NationName name = nationName.getNations().get(childPosition);
                holder.bindName(name);
            }

            // Each section contributes one child row per entry in its nations list, so a section
            // with an empty list adds no child rows.
            @Override
            public int getChildCount(NationBean nationBean) {
                return nationBean.getNations().size();
            }
        };

        recyclerView.setAdapter(adapter);

        adapter.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public void onGroupItemClick(View v, int groupPosition) {
                NationBean nationName = (NationBean) adapter.getGroup(groupPosition);
                ToastUtils.showShortToast(nationName.getSectionName());
            }
        });

        // Returns the chosen nation name to the caller
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View childView, int groupPosition, int childPosition) {
                NationBean nationName = (NationBean) adapter.getGroup(groupPosition);
                Intent intent1 = new Intent();
                // The caller reads the result under the extra key "name"; only the name string is
                // passed, not the NationBean.
                intent1.putExtra("name", nationName.getNations().get(childPosition).getName());
                setResult(RESULT_OK,intent1);
                finish();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // No setResult call here, so the caller gets RESULT_CANCELED with no data; the
                // tracking call after finish still runs because finish only schedules the close.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    // Parses a JSON array of nation sections; on error returns what was parsed so far
    public List<NationBean> parseNations(String json) {
        List<NationBean> nations = new ArrayList<NationBean>();
        try {
            // Any exception from here on jumps to the catch and keeps what was added so far: an
            // array of three sections whose second item is not an object yields a list holding
            // only the first section.
            JSONArray responseJson = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < responseJson.length(); i++) {
                // optJSONObject returns null for a non-object element, and the toString call on
                // the next line then throws, ending the loop.
                JSONObject areaJson = responseJson.optJSONObject(i);
                // Each object is turned back into JSON text and mapped by Gson onto a new
                // NationBean.
                NationBean nationBeanName = gson.fromJson(areaJson.toString(), NationBean.class);
                nations.add(nationBeanName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nations;
    }

}
