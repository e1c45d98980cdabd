/*
 * Shows work types in a swipe RecyclerView, one row per item with name, price, tinted background,
 * icon and an on/off status switch. setItems replaces the list and refreshes. onCreateViewHolder
 * inflates a row and hands it the current listener. bind fills the row from its item and wires the
 * switch click back to that listener with the row's position.
 */
package e.i.a.b.n.worktype.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.common.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import com.bumptech.glide.Glide;

public class WorkTypeAdapter extends  BaseInflaterAdapter<WorkTypeAdapter.WorkTypeViewHolder> {

    public SwipeRecyclerView recyclerView;
    /**
     * Set by setItems and held by reference, so clearItems empties the caller's list too. It is
     * null until setItems runs, and getItemCount treats that as empty.
     */
    public List<WorkTypeItemBean> items;

    public final Context context;
    public WorkTypeAdapter.OnCheckedChangeListener checkedListener;

    public WorkTypeAdapter(Context context, SwipeRecyclerView recyclerView) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * setItems must have run first, since items is used here without a null check.
     */
    public void clearItems() {
        if (items.size() > 0) {
            items.clear();
        }
    }

    public void setItems(List<WorkTypeItemBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WorkTypeViewHolder holder, int position) {
        holder.bind(context, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public WorkTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkTypeViewHolder holder = new WorkTypeViewHolder(getInflater().inflate(R.layout.item_refund, parent, false));
        // The listener is copied into each holder when the holder is created.
        // setOnCheckedChangeListener must therefore be called before rows are first created,
        // because holders made earlier keep the old value.
        holder.listener = checkedListener;
        return holder;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, int position);
    }

    /**
     * Looks up the row's views once by id in the inflated layout.
     */
    public static class WorkTypeViewHolder extends  RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView productImage;
        public TextView nameText;
        public TextView priceText;
        public Switch statusSwitch;
        public OnCheckedChangeListener listener;
        public WorkTypeViewHolder(View itemView) {
            super(itemView);
            container =  itemView.findViewById(R.id.ll_background);
            productImage =  itemView.findViewById(R.id.iv_product_image);
            nameText =  itemView.findViewById(R.id.tv_name);
            priceText =  itemView.findViewById(R.id.tv_price);
            statusSwitch =  itemView.findViewById(R.id.checkToggle);
        }
        /**
         * position is the adapter position at bind time, and it is the value a later click
         * reports.
         */
        public void bind(Context context, WorkTypeItemBean item, final int position) {
            if (!TextUtils.isEmpty(item.getName())) {
                nameText.setText(item.getName());
            } else {
                nameText.setText("");
            }
            String priceString = item.getPriceUnit();
            Number priceNumber = item.getDoorPrice();
            // The price shows only when both price and unit are present; for example, 50 with unit
            // h gives 50元/h. Otherwise the view is GONE.
            if (priceNumber != null && !TextUtils.isEmpty(priceString)) {
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(priceNumber + "元/" + priceString);
            } else {
                priceText.setVisibility(View.GONE);
            }

            String productImageBg = item.getBackColor();
            if (!TextUtils.isEmpty(productImageBg)) {
                // the colour may come without its leading '#'
                String fullbg = "#";
                // A colour such as FF8800 becomes #FF8800 for Color.parseColor. A value with '#'
                // anywhere in it is left as it is.
                if (productImageBg.indexOf(fullbg) < 0) {
                    productImageBg = fullbg + productImageBg;
                }
                // mutate() gives this row its own drawable state, so tinting does not change other
                // rows sharing the background. The cast requires the container's background to be
                // a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) container.getBackground().mutate();
                drawable.setColor(Color.parseColor(productImageBg));
            }

            String productImageUrl = item.getProductIcon();
            if (!TextUtils.isEmpty(productImageUrl)) {
                Glide.with(context).load(productImageUrl).into(productImage);
            } else {
                // Clearing the Glide request and the drawable keeps a reused row from showing a
                // previous item's icon.
                Glide.with(context).clear(productImage);
                productImage.setImageDrawable(null);
            }

            Integer status = item.getStatus();
            statusSwitch.setShowText(true);
            statusSwitch.setTextOn("开");
            statusSwitch.setTextOff("关");
            // Status 0 shows the switch on and 1 shows it off, each with its text style. A null or
            // other status leaves the switch as it was.
            if (status != null) {
                LogUtil.i("status============"+status);
                if (status == 0) {
                    statusSwitch.setChecked(true);
                    statusSwitch.setSwitchTextAppearance(context,R.style.switch_on_style);
                } else if (status == 1) {
                    statusSwitch.setChecked(false);
                    statusSwitch.setSwitchTextAppearance(context,R.style.switch_off_style);
                }
            }
            // A click, not a checked-change listener, reports to the holder's listener with the
            // bound position, then records the click with the analytics helper.
            statusSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCheckedChanged(false, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
