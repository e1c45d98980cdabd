/*
 * Inflates a contract header into a given container and shows the customer and housekeeper names
 * and a status badge from a bound contract. Tapping either name opens that person's detail screen.
 * bindDetail must run before any tap, since the click handlers read the stored detail at tap time.
 */
package contract.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.status.StatusBadgeHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;

public class ContractDetailHeader {
    public Context context;
    public LinearLayout container;
    public TextView customerText;
    public TextView belreriaText;
    public TextView statusText;
    public ContractDetailBean detail;

    public ContractDetailHeader(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        initViews(context);
    }

    public void initViews(Context context) {
        this.context=context;
        // Passing the container as root attaches the layout and returns the container, so the
        // lookups below search it. Each call of initViews inflates another copy.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contrac_header, container);
        customerText = view.findViewById(R.id.tv_customer);
        belreriaText = view.findViewById(R.id.tv_jiazhengyuan);
        TextView createText = view.findViewById(R.id.tv_header_create_time);
        TextView numberText = view.findViewById(R.id.tv_contract_number);
        statusText = view.findViewById(R.id.tv_status);
        customerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // The id is turned into a string by concatenating it with an empty string.
                CustomerDetailActivity.start(context,detail.getCustomerId()+"");
            }
        });
        belreriaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                HouseKeeperDetailActivity.launch(context,detail.getBelreriaId()+"");
            }
        });
    }

    public void bindDetail(ContractDetailBean bean){
        this.detail=bean;
        customerText.setText(bean.getCustomerName());
        belreriaText.setText(bean.getBelreriaName());
        // The badge styling for the status value is left to StatusBadgeHelper.
        StatusBadgeHelper.applyStatusBackground(bean.getStatus(), statusText);
    }

}
