package belreria.customer.view;

/**
 * Called when the dialog's confirm button is tapped. The text may be empty.
 */
public interface InputConfirmListener {
    /**
     * 输入完毕确认时
     *
     * @param inputType 输入类型，具体类型由各自页面或控件定义
     * @param text      输入的内容
     */
    void onInputConfirmed(int inputType, String text);
}
