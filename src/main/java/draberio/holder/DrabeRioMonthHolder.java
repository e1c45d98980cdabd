/*
 * Binds a month header row of the history list: the month text and a launch-count caption built
 * from the bean's count string.
 */
package draberio.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.DrabeRioListBean;

public class DrabeRioMonthHolder  extends RecyclerView.ViewHolder  {

    public final TextView monthText;
    public final TextView countText;

    public DrabeRioMonthHolder(View itemView) {
        super(itemView);

        monthText = itemView.findViewById(R.id.tv_month);
        countText = itemView.findViewById(R.id.tv_launched_count);
    }

    /**
     * The count stays a string and is inserted without parsing, so whatever text the bean holds
     * appears between the prefix and the suffix.
     */
    public void bindMonth(DrabeRioListBean bean) {
        monthText.setText(bean.getMonth());

        String count = bean.getCount();
        // When count is null or empty the text is cleared. Otherwise "3" becomes "共发起3次".
        if (!TextUtils.isEmpty(count)) {
            countText.setText("共发起" + count + "次");
        } else {
            countText.setText("");
        }
    }

}
