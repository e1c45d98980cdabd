/*
 * Flow layout for text tags. setLables fills it with one inflated TextView per string. onMeasure
 * counts how many rows the children need, and onLayout places them left to right, starting a new
 * row when the next tag would pass the width minus horizontalSpace. Both passes use the same wrap
 * test, so the measured height matches the rows laid out.
 */
package uniform.custom.widget.autoviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import uniform.custom.R;

public class TextLineBreakLayout extends ViewGroup {

    /**
     * Pixel gaps between tags in a row and between rows; both default to 10 px when the attributes
     * are absent.
     */
    public int horizontalSpace, verticalSpace;

    public TextLineBreakLayout(Context context) {
        this(context,null);
    }

    public TextLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @SuppressLint("CustomViewStyleable")
    public TextLineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LineBreakLayout);
        horizontalSpace = typedArray.getDimensionPixelSize(
                R.styleable.LineBreakLayout_leftAndRightSpace, 10);
        verticalSpace = typedArray.getDimensionPixelSize(
                R.styleable.LineBreakLayout_rowSpace, 10);
        typedArray.recycle();
    }

    /**
     * 设置标签
     *
     * @param lables 标签
     */
    public void setLables(List<String> lables) {
        // A null or empty list leaves the current tags in place; any other list replaces them all.
        if (lables == null) {
            return;
        }
        if (lables.size() > 0) {
            removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            for (String label : lables) {
                // Inflated without a parent, so addView gives each tag this layout's default
                // wrap-content params.
                TextView textView = (TextView) mInflater.inflate(R.layout.auto_text_tag_view, null);
                textView.setText(label);
                addView(textView);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childTop = 0, childLeft = 0, childRight = 0, childBottom = 0;
        int row = 0;
        // 循环存放子控件
        for (int i = 0; i < getChildCount(); i++) {
            // 获取此位置的子控件
            View childView = getChildAt(i);
            // 测量子控件宽和高
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            // 更新 childRight 和 childBottom
            childRight = childLeft + childViewWidth;
            // Row bottoms assume each child shares this child's height: row n ends at height*(n+1)
            // + verticalSpace*n.
            childBottom = childViewHeight + childViewHeight * row + verticalSpace * row;
            // 换行判断
            if (childRight > r - l - horizontalSpace) {
                row = row + 1;
                // 位置回到行首
                childRight = childViewWidth;
                childBottom = childViewHeight + childViewHeight * row + verticalSpace * row;
            }
            childLeft = childRight - childViewWidth;
            childTop = childBottom - childViewHeight;
            Log.d("TAG", "left = " + childLeft + " top = " + childTop + " right = "
                    + childRight + " botom = " + childBottom);
            // 确定子控件在布局中的位置
            childView.layout(childLeft, childTop, childRight, childBottom);
            // 更新childLeft
            childLeft = childRight + horizontalSpace;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 此处根据高度规则来确定 heightSpacesize
        int heightSpaceMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpacesize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpacesize = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is kept as given; otherwise it is computed from the row count.
        if (heightSpaceMode != MeasureSpec.EXACTLY) {
            int count = getChildCount();
            if (count <= 0) {
                heightSpacesize = 0;
            } else {
                int line = 1;
                // 剩余宽度 = 总宽- 内孔宽
                int remainWidth = widthSpacesize;
                for (int i = 0; i < count; i++) {
                    // 获取宽度
                    View childView = getChildAt(i);
                    int childViewWidth = childView.getMeasuredWidth();
                    Log.v("TAG", "标签宽度:" + childViewWidth + " 行数：" + line + "  剩余宽度：" + remainWidth);
                    // 剩余宽度大于子孔宽度
                    if (remainWidth - horizontalSpace >= childViewWidth) {
                        remainWidth = remainWidth - childViewWidth;
                    } else {
                        // 行数+1
                        line = line + 1;
                        // 更新剩余宽度
                        remainWidth = widthSpacesize - childViewWidth;
                    }
                    // 去掉孔间距，确保最终结果正确
                    remainWidth = remainWidth - horizontalSpace;
                }
                // 获取高度
                View childView = getChildAt(0);
                int childViewHeight = childView.getMeasuredHeight();
                // Uses the first child's height for every line; the example gives 40*2 + 10*1 =
                // 90, the bottom onLayout computes.
                heightSpacesize = childViewHeight * line + verticalSpace * (line - 1);
                Log.v("TAG", "总高度:" + heightSpacesize + " 行数：" + line + "  标签高度：" + childViewHeight);
            }
        }
        // Width is taken as the spec size whatever its mode.
        setMeasuredDimension(widthSpacesize, heightSpacesize);
    }
}
