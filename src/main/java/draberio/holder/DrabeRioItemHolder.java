/*
 * Binds one history entry to a list row: the time text, a content line joined from the creator
 * name and the explanation, and an amount signed and coloured by its sign.
 */
package draberio.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.application.MyApplication;
import com.teltevex.talentservice.bean.DrabeRioListItemBean;

public class DrabeRioItemHolder extends RecyclerView.ViewHolder {

    public final TextView timeText;
    public final TextView contentText;
    public final TextView amountText;

    public DrabeRioItemHolder(View itemView) {
        super(itemView);

        timeText = itemView.findViewById(R.id.tv_time);
        contentText = itemView.findViewById(R.id.tv_content);
        amountText = itemView.findViewById(R.id.tv_amount);
    }

    public void bindItem(DrabeRioListItemBean bean) {
        timeText.setText(bean.getCreateTime());

        String createUserName = bean.getCreateUserName();
        String explain = bean.getExplain();

        // A null or empty name or explanation becomes "", so the joined text never contains
        // "null"; a name with no explanation shows the name alone.
        if (TextUtils.isEmpty(createUserName)) {
            createUserName = "";
        }
        if (TextUtils.isEmpty(explain)) {
            explain = "";
        }

        contentText.setText(createUserName + explain);

        // Positive amounts get an explicit "+" and the increase colour, so 50 shows "+50". Zero
        // and negative amounts use their plain string form and the deficit colour, so 0 shows "0"
        // and -20 shows "-20".
        if (bean.getAmount() > 0) {
            amountText.setText("+" + bean.getAmount());
            // Colours are resolved through the application context, not the item view's context.
            amountText.setTextColor(MyApplication.getContext().getResources()
                    .getColor(R.color.colorIncrease));
        } else {
            amountText.setText(bean.getAmount() + "");
            amountText.setTextColor(MyApplication.getContext().getResources()
                    .getColor(R.color.colorDeficit));
        }
    }

}
