/*
 * Hosts four pickers that are each built on first use: a three-column string wheel, a two-column
 * string wheel, a year-month-day date picker and a single-column enum wheel. Every confirmed
 * choice goes to one ValueSelectListener together with callbackId. Each show method stores the
 * caller's id in callbackId, builds its picker if needed, writes the header text into the TextView
 * captured from that picker's custom layout, and shows it. Because callbackId is shared, the
 * reported id is whichever show call ran last. Only the enum picker reloads its data on later
 * calls; the string pickers keep their first lists, and the date picker keeps its first range.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import app.util.DateUtils;
import app.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 时间、枚举、多级选项选择util
 */

public class PickerController {
    private Context context;

    private TimePickerView timePicker;
    private OptionsPickerView twoLevelPicker;
    private OptionsPickerView enumPicker;
    private OptionsPickerView threeLevelPicker;
    private ValueSelectListener listener;

    /**
     * Echoed back with every selection from any of the four pickers, and overwritten by each show
     * call.
     */
    private int callbackId;
    /**
     * Written with the second and third column positions each time the three-level wheel is
     * confirmed.
     */
    private int selectedOption2;
    private int selectedOption3;
    /**
     * Header labels captured from each picker's custom layout while it is built; each stays null
     * until its picker exists.
     */
    private TextView timeText;
    private TextView twoLevelText;
    private TextView enumText;
    private TextView threeLevelText;
    /**
     * The list the enum select callback indexes into; replaced on every showEnumPicker call.
     */
    private List<BasicItemInfoEnumsBean> enumItems;

    public PickerController(Context context, ValueSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds three independent columns with setNPicker, so they are not linked. It opens on the
     * second-to-last first-column entry and the current month and day. On confirm, the three
     * strings are joined with dashes, so entries "A", "B" and "C" give "A-B-C".
     */
    private void createThreeLevelPicker(final List<String> level1Options, final List<String> level2Options, final List<String> level3Options) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("SelectorPpopWindow", "options1----------" + options1 + "options2---------------" + options2);
                selectedOption2 = options2;
                selectedOption3 = options3;
                String level1OptionString = "";
                // An empty column contributes an empty segment instead of indexing out of range,
                // so an empty second list gives "A--C".
                if (level1Options.size() > 0) {
                    level1OptionString = level1Options.get(options1);
                }
                String level2OptionString = "";
                if (level2Options.size() > 0) {
                    level2OptionString = level2Options.get(options2);
                }
                String level3OptinString = "";
                if (level3Options.size() > 0) {
                    level3OptinString = level3Options.get(options3);
                }
                String text = level1OptionString + "-" + level2OptionString + "-" + level3OptinString;
                // String pickers always report code 0; only the text carries the choice.
                listener.onValueSelected(callbackId, 0, text);
            }
        });

        // 导入自定义布局文件
        pickerBuilder.setLayoutRes(2131427659, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                threeLevelText = (TextView) v.findViewById(R.id.time_text);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Confirm reports the positions through returnData and then closes; cancel
                        // below only closes.
                        threeLevelPicker.returnData();
                        threeLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        threeLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        pickerBuilder.isCenterLabel(false);
        // Outside taps are ignored here, so only the two buttons close the wheel.
        pickerBuilder.setOutSideCancelable(false);

        // 选项变化时校正选中位置
        pickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                Log.i("onOptionsSelectChanged", "options1----------" + options1 + "options2---------------" + options2 + "options3---------------" + options3);
                // When the first column reaches index 51, the wheel is forced to 51, 12, 31.
                // Otherwise, a second-column index of 12 or a third-column index of 31 pulls both
                // lower columns back by one, so (3, 12, 5) becomes (3, 11, 4). Any other position
                // is applied again as it stands.
                if (options1 == 51) {
                    threeLevelPicker.setSelectOptions(51, 12, 31);
                } else if (options2 == 12 || options3 == 31) {
                    threeLevelPicker.setSelectOptions(options1, options2 - 1, options3 - 1);
                } else {
                    threeLevelPicker.setSelectOptions(options1, options2, options3);
                }
            }
        });

        threeLevelPicker = pickerBuilder.build();
        threeLevelPicker.setNPicker(level1Options, level2Options, level3Options);
        // A date string that splits on "-" into three parts gives month and day from parts two and
        // three. For example, parts "x", "03", "07" give month 3 and day 7. For any other shape
        // both stay 0, and a non-numeric part makes parseInt throw.
        String currentDate = DateUtils.getCurrentDate();
        String[] splits = currentDate.split("-");
        int month = 0;
        int day = 0;
        if (splits.length == 3) {
            month = Integer.parseInt(splits[1]);
            day = Integer.parseInt(splits[2]);
        }
        // Selects the second-to-last first-column entry; month - 1 and day - 1 turn the 1-based
        // values into 0-based wheel indices, for example 3 and 7 become 2 and 6, and 0 becomes -1.
        threeLevelPicker.setSelectOptions(level1Options.size() - 2, month - 1, day - 1);
    }


    /**
     * Follows the three-level flow without the position correction; the two columns are
     * independent, and confirm reports text such as "A-B".
     */
    private void createTwoLevelPicker(final List<String> level1Options, final List<String> level2Options) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("SelectorPpopWindow", "options1----------" + options1 + "options2---------------" + options2);
                String level1OptionString = "";
                if (level1Options.size() > 0) {
                    level1OptionString = level1Options.get(options1);
                }
                String level2OptionString = "";
                if (level2Options.size() > 0) {
                    level2OptionString = level2Options.get(options2);
                }
                String text = level1OptionString + "-" + level2OptionString;
                listener.onValueSelected(callbackId, 0, text);
            }
        });

        // 导入自定义布局文件
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time_two, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                twoLevelText = (TextView) v.findViewById(R.id.time_text);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        twoLevelPicker.returnData();
                        twoLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        twoLevelPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideCancelable(false);


        twoLevelPicker = pickerBuilder.build();
        // A null third list leaves the wheel with two columns.
        twoLevelPicker.setNPicker(level1Options, level2Options, null);
    }

    /**
     * Picks the initial date from time and the allowed range from type. An empty string or any
     * length other than 10 selects today. A 10-character string is read by position: characters
     * 0-3 are the year, 5-6 the month and 8-9 the day. The month is stored 0-based, so "07"
     * becomes 6.
     */
    private void createTimePicker(String time, int type) {
        int year = 0;
        int month = 0;
        int day = 0;
        Calendar selectedDate = Calendar.getInstance();
        if (StringUtils.isNullString(time)) {
            year = selectedDate.get(Calendar.YEAR);// 年
            month = selectedDate.get(Calendar.MONTH);// 月
            day = selectedDate.get(Calendar.DAY_OF_MONTH);// 日
            selectedDate.set(year, month, day);
        } else if (time.length() == 10) {
            String yearText = time.substring(0, 4);
            String monthText = time.substring(5, 7);
            String dayText = time.substring(8, 10);
            if (!StringUtils.isNullString(yearText)) {
                year = Integer.parseInt(yearText);
            }
            if (!StringUtils.isNullString(monthText)) {
                month = Integer.parseInt(monthText) - 1;
            }
            if (!StringUtils.isNullString(dayText)) {
                day = Integer.parseInt(dayText);
            }
            // 选中的时间
            selectedDate.set(year, month, day);
        } else {
            year = selectedDate.get(Calendar.YEAR);// 年
            month = selectedDate.get(Calendar.MONTH);// 月
            day = selectedDate.get(Calendar.DAY_OF_MONTH);// 日
            // 选中的时间
            selectedDate.set(year, month, day);
        }

        // 开始时间
        Calendar startDate = Calendar.getInstance();
        // 结束时间
        Calendar endDate = Calendar.getInstance();

        // Ranges are built around the chosen year Y. Type 1 spans Y-100 to the end of Y. Type 2
        // spans the start of Y to Y+50. Type 4 starts the day after the chosen date and runs to
        // Y+50. Type 5 spans Y-50 to Y+50. Any other type leaves both ends at the current moment.
        if (type == 1) {
            startDate.set(year - 100, 0, 1);
            endDate.set(year, 11, 31);
        } else if (type == 2) {
            startDate.set(year, 0, 1);
            endDate.set(year + 50, 11, 31);
        } else if (type == 3) { // 开始时间:选中年份-100年,结束时间:选中年份+50年
            startDate.set(year - 100, 0, 1);
            endDate.set(year + 50, 11, 31);
        } else if (type == 4) {
            // day + 1 relies on Calendar's lenient rollover, so the last day of a month becomes
            // the first day of the next.
            startDate.set(year, month, day + 1);
            endDate.set(year + 50, 11, 31);
        } else if (type == 5) {
            startDate.set(year - 50, 0, 1);
            endDate.set(year + 50, 11, 31);
        }

        // The confirmed date is formatted by DateUtils.formatDate and reported with code 0.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中了时间后的回调
                listener.onValueSelected(callbackId, 0, DateUtils.formatDate(date));
            }
        });

        // The initial date and the allowed range are both fixed here, so later calls that reuse
        // this picker keep them.
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);

        timePickerBuilder
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView submit = (TextView) v.findViewById(R.id.submit);
                        timeText = (TextView) v.findViewById(R.id.time_text);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                timePicker.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
        // Only the year, month and day columns are shown; the hour, minute and second labels and
        // the ±40 offsets on the fourth and sixth columns apply to hidden columns.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2f);
        timePickerBuilder.setTextXOffset(0, 0, 0, 40, 0, -40);
        timePickerBuilder.isCenterLabel(false);


        timePicker = timePickerBuilder.build();
    }

    private void createEnumPicker(List<BasicItemInfoEnumsBean> options) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indexes into enumItems, which showEnumPicker sets to the same list the wheel
                // displays.
                listener.onValueSelected(callbackId, enumItems.get(options1).getCode(), enumItems.get(options1).getName());
            }
        });

        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time_one, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                enumText = (TextView) v.findViewById(R.id.time_text);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        enumPicker.returnData();
                        enumPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        enumPicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideCancelable(false);

        enumPicker = pickerBuilder.build();
        enumPicker.setPicker(options);
    }

    /**
     * The lists are used only when the picker is first built. Later calls keep the first lists and
     * the current wheel positions, and only change the header text and callbackId.
     */
    public void showThreeLevelPicker(int callback, final String selectedText,
                                     final List<String> level1Options, final List<String> level2Options, final List<String> level3Options) {
        callbackId = callback;
        if (threeLevelPicker == null) {
            createThreeLevelPicker(level1Options, level2Options, level3Options);
        }
        threeLevelText.setText(selectedText);
        threeLevelPicker.show();
    }

    public void showTwoLevelPicker(int callback, final String selectedText,
                                   final List<String> level1Options, final List<String> level2Options) {
        callbackId = callback;
        if (twoLevelPicker == null) {
            createTwoLevelPicker(level1Options, level2Options);
        }
        twoLevelText.setText(selectedText);
        twoLevelPicker.show();
    }

    /**
     * enumItems is assigned before the wheel is built or reloaded, so the select callback and the
     * wheel always index the same list.
     */
    public void showEnumPicker(int callback, final String selectedText, final List<BasicItemInfoEnumsBean> options) {
        callbackId = callback;
        enumItems = options;
        if (enumPicker == null) {
            createEnumPicker(options);
        } else {
            enumPicker.setPicker(options);
        }
        enumText.setText(selectedText);
        enumPicker.show();
    }

    /**
     * Always asks for type 1 and today's date, but only if no show method has built the time
     * picker yet; otherwise the existing range is kept.
     */
    public void showTimePicker(int callback, final String selectedText) {
        callbackId = callback;
        if (timePicker == null) {
            createTimePicker("", 1); //值为1，代表可选范围为前100年至当年年底
        }
        timeText.setText(selectedText);
        timePicker.show();
    }

    public void showTimePickerOfType(int callback, final String selectedText, int type) {
        callbackId = callback;
        if (timePicker == null) {
            createTimePicker("", type); //值为type，代表选择类型
        }
        timeText.setText(selectedText);
        timePicker.show();
    }

    /**
     * On the first build, selectedDate also sets the range. Later calls keep that range and only
     * move the selection through setTimePickerDate, after the header text is set.
     */
    public void showTimePickerWithDate(int callback, final String selectedText, final String selectedDate, int type) {
        callbackId = callback;
        if (timePicker == null) {
            createTimePicker(selectedDate, type);
        }
        timeText.setText(selectedText);

        setTimePickerDate(selectedDate);
        timePicker.show();
    }

    /**
     * Only a non-empty 10-character string moves the selection. The month is parsed 1-based here
     * and reduced at set, which gives the same result as createTimePicker.
     */
    private void setTimePickerDate(String selectedDate) {
        if (!StringUtils.isNullString(selectedDate)) {

            int year = 0;
            int month = 0;
            int day = 0;
            Calendar tFuture = Calendar.getInstance();
            if (selectedDate.length() == 10) {
                String yearText = selectedDate.substring(0, 4);
                String monthText = selectedDate.substring(5, 7);
                String dayText = selectedDate.substring(8, 10);
                if (!StringUtils.isNullString(yearText)) {
                    year = Integer.parseInt(yearText);
                }
                if (!StringUtils.isNullString(monthText)) {
                    month = Integer.parseInt(monthText);
                }
                if (!StringUtils.isNullString(dayText)) {
                    day = Integer.parseInt(dayText);
                }
                // 选中的时间
                tFuture.set(year, month - 1, day);
                // Applies to whichever time picker already exists, whatever type it was built
                // with.
                timePicker.setDate(tFuture);
            } else {
                // For any other length, today's date is computed but never passed to the picker,
                // so its current selection stays.
                year = tFuture.get(Calendar.YEAR);// 年
                month = tFuture.get(Calendar.MONTH);// 月
                day = tFuture.get(Calendar.DAY_OF_MONTH);// 日
                // 选中的时间
                tFuture.set(year, month, day);
            }
        }
    }
}
