/*
 * Builds the horizontal amount field from layout attributes in a bare Robolectric activity and
 * checks that its title, its maximum length of 6 and its limit of two decimals all apply to the
 * same input.
 */
package com.teltevex.talentservice.module.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AmountInputTest extends AppTestBase {

    /** The amount field keeps the layout's maximum length and the two-decimals rule together. */
    @Test
    public void maxLengthAndDecimalRuleBothHold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputTitle, "金额")
                .addAttribute(R.attr.inputMaxLength, "6")
                .build();
        AutoAmountEditInputHorizontalView view = new AutoAmountEditInputHorizontalView(activity, attrs);
        assertEquals("金额", view.getInputTitle());

        // Seven digits set in code are cut to the six that the inputMaxLength attribute allows.
        view.setInputValue("1234567");
        assertEquals("123456", view.getInputContent());

        view.setInputValue("12.3");
        // The digits are appended to the Editable directly, as typing would add them: "12.34"
        // stays, but the 5 that would make a third decimal is dropped.
        view.amountEdit.getText().append("4");
        view.amountEdit.getText().append("5");
        assertEquals("12.34", view.getInputContent());
    }
}
