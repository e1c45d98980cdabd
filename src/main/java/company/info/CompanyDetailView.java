/*
 * Fills an already inflated company detail layout from one detail record, all inside the
 * constructor. The constructor first looks up every child view by id. If a record is given, it
 * then sets the audit status label and icon, the text rows, a joined address line and the house
 * number row. Last, it appends one inflated row per platform entry to a container. The public
 * fields keep the looked-up views for callers, and setCallback has no effect.
 */
package company.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.DtoListBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

import app.util.DateUtils;

import java.util.List;

public class CompanyDetailView {

    public ImageView statusImage;

    public TextView statusText;

    public LinearLayout dtoContainer;

    public AutoAddCustomerItemView companyNameView;

    public AutoAddCustomerItemView userNameView;

    public AutoAddCustomerItemView phoneView;

    public AutoAddCustomerItemView accountView;

    public AutoAddCustomerItemView addressView;

    public AutoAddCustomerItemView houseNumberView;

    public View rootView;

    public CompanyDetailView(Context context, View rootView, CompanyDetailBean detailBean) {
        this.rootView = rootView;
        statusImage = (ImageView) rootView.findViewById(R.id.audit_status_image);
        statusText = (TextView) this.rootView.findViewById(R.id.tv_status);
        dtoContainer = (LinearLayout) this.rootView.findViewById(R.id.company_platform_layout);
        companyNameView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.company_name);
        companyNameView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.company_name);
        userNameView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.person_name);
        phoneView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.phone);
        accountView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.account);
        addressView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.address);
        houseNumberView = (AutoAddCustomerItemView) this.rootView.findViewById(R.id.house_number);
        // With a null record the views are still looked up but keep their layout defaults; neither
        // the house number row nor the platform container is hidden.
        if (detailBean == null) {
            return;
        }
        // Status 1 shows under review, 2 shows failed, and any other value shows accepted.
        if (detailBean.getStatus() == 1) {
            statusText.setText(R.string.text_state_under_review);
            statusImage.setBackgroundResource(R.drawable.status_pass);
        } else if (detailBean.getStatus() == 2) {
            statusText.setText(R.string.text_state_failed);
            statusImage.setBackgroundResource(R.drawable.status_fail);
        } else {
            statusText.setText(R.string.text_state_accepted);
            statusImage.setBackgroundResource(R.drawable.status_pass2);
        }
        companyNameView.setTvContent(detailBean.getCompanyName());
        userNameView.setTvContent(detailBean.getUserName());
        phoneView.setTvContent(detailBean.getPhone());
        // The account row always gets this fixed literal, never a value from the record.
        accountView.setTvContent("wd123456（登录后可修改）");
        // The address object and its province name must be non-null here, or the equals call below
        // throws NullPointerException.
        CompanyDetailBean.StoreAddressDtoBean address = detailBean.getStoreAddressDto();
        StringBuilder addressContent = new StringBuilder();
        // Parts are joined with no separator, and a city equal to its province is written once:
        // province "A", city "A", area "B" gives "AB", while "P", "C", "A" gives "PCA".
        if (address.getProvinceName().equals(address.getCityName())) {
            addressContent.append(address.getProvinceName());
        } else {
            addressContent.append(address.getProvinceName());
            addressContent.append(address.getCityName());
        }
        addressContent.append(address.getAreaName());
        addressView.setTvContent(addressContent.toString());
        // A null or empty house number hides the row with GONE, so it takes no space, instead of
        // showing an empty value.
        if (!TextUtils.isEmpty(detailBean.getHouseNumber())) {
            houseNumberView.setTvContent(detailBean.getHouseNumber());
        } else {
            houseNumberView.setVisibility(View.GONE);
        }
        // A null or empty list hides the whole platform container; otherwise it is made visible
        // and filled.
        if (detailBean.getDtoList() != null && detailBean.getDtoList().size() > 0) {
            List<DtoListBean> platformBeans = detailBean.getDtoList();
            dtoContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < platformBeans.size(); i++) {
                DtoListBean itemBean = platformBeans.get(i);
                // Inflating with a null parent means the item root's own layout params are not
                // applied; the row gets the container's defaults when addView runs.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.layout_company_platform_item, null);
                TextView stateView = (TextView) layout.findViewById(R.id.tv_state);
                TextView timeView = (TextView) layout.findViewById(R.id.tv_time);
                TextView contentView = (TextView) layout.findViewById(R.id.tv_content);
                // 0 applied (under review), 1 accepted, any other value (2) rejected. Statuses 0
                // and 1 use the status_on colour, and any other value uses status_off.
                if (itemBean.getStatus() == 0) {
                    stateView.setText(R.string.text_state_under_review);
                    stateView.setTextColor(ContextCompat.getColor(context, R.color.status_on));
                } else if (itemBean.getStatus() == 1) {
                    stateView.setText(R.string.text_state_accepted);
                    stateView.setTextColor(ContextCompat.getColor(context, R.color.status_on));
                } else {
                    stateView.setText(R.string.text_state_failed);
                    stateView.setTextColor(ContextCompat.getColor(context, R.color.status_off));
                }
                timeView.setText(DateUtils.formatDateTimeChinese(itemBean.getCreateTime()));
                contentView.setText(itemBean.getMark());
                // Rows are appended after whatever children the container already holds; nothing
                // is cleared first.
                dtoContainer.addView(layout);
            }
        } else {
            dtoContainer.setVisibility(View.GONE);
        }
    }

    // This view has no actions, so the callback is not kept.
    public void setCallback(CompanyEditCallback callback) {
    }

}
