/*
 * Builds each fragment's view as a vertical layout with a hidden header bar above the subclass
 * layout, then drives loading once the activity is created: initData runs, then loadData. When a
 * subclass requires network and none is available, the content is hidden and a reusable error view
 * with a retry button is shown. Otherwise the content is shown, the init hooks run, and
 * onDataLoaded fires if an earlier attempt failed. onResume calls onDataLoaded on every resume
 * that passes the same network check. Subclasses supply getLayoutId and override the empty hooks.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.util.ui.ActivityUtils;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

public abstract class BaseFragment extends Fragment {

    public Context activity;
    public LinearLayout rootLayout;

    public View contentView;
    public CustomNetErrorView netErrorView;
    public CustomHeaderView headerView;
    public ImageView backButton;
    /**
     * Starts true, so loadData fires onDataLoaded only after an attempt that found no network and
     * set this to false.
     */
    public boolean dataLoaded = true;

    public void jumpTo(Class target) {
        Intent intent = new Intent(activity, target);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, getLayoutId());
    }

    /**
     * The header is built first so it sits above the content; it is then hidden, and subclasses
     * can make it visible.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        headerView = new CustomHeaderView(activity);
        backButton = headerView.leftIcon;
        // Passing null installs the default listener that calls the host activity's onBackPressed.
        setBackButtonClickListener(null);
        rootLayout.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // attachToRoot is false because the view is added to rootLayout below, filling the
        // remaining space.
        contentView = inflater.inflate(layoutId, container, false);
        // Binding here sets the subclass's annotated view fields before onActivityCreated calls
        // initData and loadData.
        ButterKnife.bind(this, contentView);
        rootLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        headerView.setVisibility(View.GONE);
        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        loadData();
    }

    public final void loadData() {
        // The check runs only when a subclass returns true from isNetworkRequired; by default the
        // else branch always runs.
        if (isNetworkRequired() && !ActivityUtils.isNetworkAvailable(getContext())) {
            dataLoaded = false;
            contentView.setVisibility(View.GONE);
            // The error view is created and added once, then reused and shown again on later
            // failures.
            if (netErrorView == null) {
                netErrorView = new CustomNetErrorView(getContext());
                if (isNetHeaderVisible()) {
                    netErrorView.setNetHeaderVisibility(View.VISIBLE);
                } else {
                    netErrorView.setNetHeaderVisibility(View.GONE);
                }
                rootLayout.addView(netErrorView);
            }
            netErrorView.setVisibility(View.VISIBLE);
            // Retry re-enters loadData, which either shows the error again or restores the content
            // and, since dataLoaded is false, fires onDataLoaded.
            netErrorView.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
            initData();
            // initArgs and initExtras both receive the same getArguments bundle, which is null
            // when no arguments were set.
            initArgs(getArguments());
            initExtras(getArguments());
            if (!dataLoaded) {
                dataLoaded = true;
                onDataLoaded();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline with network required, the resume skips onDataLoaded; the error view shown
        // by loadData stays as it was.
        if (isNetworkRequired() && !ActivityUtils.isNetworkAvailable(getContext())) {
            return;
        }
        onDataLoaded();

    }

    //第一次进入页面先调用initData，再调用loadData，每次进入页面都调用onResume

    public void onDataLoaded() {

    }

    /**
     * 是否需要网络请求
     */
    public boolean isNetworkRequired() {
        return false;
    }

    public boolean isNetHeaderVisible() {
        return false;
    }

    public void initExtras(Bundle argument) {

    }
    public void initArgs(Bundle argument) {

    }


    public void initData() {

    }

    /**
     * 设置返回按钮事件，如果不设置默认调用onBackPressed
     */
    public void setBackButtonClickListener(View.OnClickListener listener) {
        if (listener != null) {
            backButton.setOnClickListener(listener);
        } else {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Layout resource inflated as contentView below the header.
     */
    public abstract int getLayoutId();

}
