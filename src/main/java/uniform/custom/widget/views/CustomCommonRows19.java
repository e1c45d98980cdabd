/*
 * Row with a left image, three text lines, a tag, a progress bar and an optional header inflated
 * lazily from a ViewStub. Display state lives in a ViewAttribute. The attrs constructor reads XML
 * attributes into it through loadAttributes and then calls bindData, which pushes every value onto
 * the views. With the single-argument constructor, callers fill viewAttribute or replace it with
 * setViewAttribute, then call bindData themselves. bindViews, run inside the base constructor,
 * must find all children before bindData.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import image.loader.ImageLoader;

import uniform.custom.R;

public class CustomCommonRows19 extends BaseRelativeLayout {
    /**
     * Stay null until bindData first inflates the header.
     */
    public TextView bigTitle, titleMore;
    public ImageView leftImage;
    public TextView text0View, tagView, text2View, text1View, newPlanTag;
    public ProgressBar progressBar;
    public ViewStub headerStub;
    /**
     * Non-null once the stub has been inflated; bindData uses this as its only-once marker, since
     * a ViewStub can be inflated a single time.
     */
    public View headerView;

    public RelativeLayout topTwoTitleLayout;
    /**
     * This initializer runs after super returns, so after bindViews but before loadAttributes,
     * which therefore fills this fresh instance.
     */
    public ViewAttribute viewAttribute = new ViewAttribute();

    public CustomCommonRows19(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section19;
    }

    /**
     * These fields have no initializers, so the references found here survive the subclass
     * initialization that follows the base constructor.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        leftImage = findViewById(R.id.iv_left);
        newPlanTag = findViewById(R.id.tv_new_plan_tag);

        //中部
        text0View = findViewById(R.id.tv_0);
        text1View = findViewById(R.id.tv_1);
        text2View = findViewById(R.id.tv_2);

        tagView = findViewById(R.id.tv_tg_1);

        progressBar = findViewById(R.id.pb_study);
        topTwoTitleLayout = findViewById(R.id.layout_top_two_title);
    }

    /**
     * Reads each styleable into viewAttribute with a default, then binds; it needs the views from
     * bindViews and the context stored by the base class. Absent string attributes come back null
     * and an absent image comes back null.
     */
    public final void loadAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomCommonRows19);
        ViewAttribute.setShowHeader(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isShowHeader, false));
        ViewAttribute.setShowHeaderMore(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isShowHeaderMore, false));
        // Defaults to true, matching the field default in ViewAttribute.
        ViewAttribute.setShowProgressBar(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isShowProgressBar, true));
        ViewAttribute.setTextColor0(viewAttribute, typedArray.getColor(R.styleable.CustomCommonRows19_tv0_textColor, getResources().getColor(R.color.color_333333)));
        // The fallback 48 is already in pixels, and getTextSize0 also maps 0 to 48, so an explicit
        // size of 0 still ends up as 48.
        ViewAttribute.setTextSize0(viewAttribute, typedArray.getDimension(R.styleable.CustomCommonRows19_tv0_textSize, 48));
        ViewAttribute.setTextColor1(viewAttribute, typedArray.getColor(R.styleable.CustomCommonRows19_tv1_textColor, getResources().getColor(R.color.color_999999)));
        ViewAttribute.setTextSize1(viewAttribute, typedArray.getDimension(R.styleable.CustomCommonRows19_tv1_textSize, 39));
        ViewAttribute.setTextColor2(viewAttribute, typedArray.getColor(R.styleable.CustomCommonRows19_tv2_textColor, getResources().getColor(R.color.color_666666)));
        ViewAttribute.setTextSize2(viewAttribute, typedArray.getDimension(R.styleable.CustomCommonRows19_tv2_textSize, 39));
        // getDrawable yields a Drawable or null, so from XML only the Drawable and null branches
        // in bindData are reached.
        ViewAttribute.setImage(viewAttribute, typedArray.getDrawable(R.styleable.CustomCommonRows19_imgResId));
        ViewAttribute.setProgressNum(viewAttribute, typedArray.getInt(R.styleable.CustomCommonRows19_progressNum, 0));
        ViewAttribute.setHeaderName(viewAttribute, typedArray.getString(R.styleable.CustomCommonRows19_headerName));
        ViewAttribute.setText0(viewAttribute, typedArray.getString(R.styleable.CustomCommonRows19_tvStr0));
        ViewAttribute.setText1(viewAttribute, typedArray.getString(R.styleable.CustomCommonRows19_tvStr1));
        ViewAttribute.setText2(viewAttribute, typedArray.getString(R.styleable.CustomCommonRows19_tvStr2));
        ViewAttribute.setTagText(viewAttribute, typedArray.getString(R.styleable.CustomCommonRows19_tvtag1));

        ViewAttribute.setMediumText0(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isMediumTv0, false));
        ViewAttribute.setMediumText1(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isMediumTv1, false));
        ViewAttribute.setMediumText2(viewAttribute, typedArray.getBoolean(R.styleable.CustomCommonRows19_isMediumTv2, false));

        // Recycled before binding because nothing after this point reads the array.
        typedArray.recycle();
        bindData();
    }

    public final void bindData() {
        // First shown call inflates the stub; later shown calls make it visible again; hiding an
        // inflated header sets it GONE; hiding a never-inflated header does nothing.
        if (viewAttribute.isShowHeader() && headerView == null) {
            //等待初始化
            headerStub = findViewById(R.id.vs_header);
            headerView = headerStub.inflate();
            bigTitle = headerView.findViewById(R.id.tv_big_title);
            titleMore = headerView.findViewById(R.id.tv_title_more);
        } else if (viewAttribute.isShowHeader() && headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        } else if (!viewAttribute.isShowHeader() && headerView != null) {
            headerView.setVisibility(View.GONE);
        }

        // When showHeader is true, the branch above has inflated the header, so bigTitle and
        // titleMore are set here.
        if (viewAttribute.isShowHeader()) {
            bigTitle.setText(viewAttribute.getHeaderName());
            //显示更多文本
            if (viewAttribute.isShowHeaderMore()) {
                titleMore.setVisibility(VISIBLE);
            } else {
                titleMore.setVisibility(GONE);
            }
        }

        // A String is loaded as a URL, an Integer as a resource id and a Drawable (from XML) is
        // shown as is. Any other non-null value is passed through String.valueOf. Null goes to
        // Glide with icon_home_item_default_bg.
        Object obj = viewAttribute.getImage();

        if (obj != null) {
            if (obj instanceof String) {
                ImageLoader.getInstance().loadUrlWithResource(getContext(), String.valueOf(viewAttribute.getImage()), leftImage, 8);
            } else if (obj instanceof Integer) {
                // The Integer is turned into a string and parsed back, giving the same resource
                // id.
                ImageLoader.getInstance().loadResource(getContext(), Integer.parseInt(String.valueOf(viewAttribute.getImage())), leftImage, 8);
            } else if (obj instanceof Drawable) {
                leftImage.setImageDrawable((Drawable) obj);
            } else {
                ImageLoader.getInstance().loadUrlWithResource(getContext(), String.valueOf(viewAttribute.getImage()), leftImage, 8);
            }

        } else {
            Glide.with(context).load(viewAttribute.getImage())
                    .placeholder(R.mipmap.icon_home_item_default_bg)
                    .error(R.mipmap.icon_home_item_default_bg)
                    .into(leftImage);
        }
        // A null text clears the TextView, because TextView shows null as empty.
        text0View.setText(viewAttribute.getText0());
        text1View.setText(viewAttribute.getText1());
        text2View.setText(viewAttribute.getText2());

        // A color of 0 is treated as unset and falls back to the resource color; for example
        // textColor0 of 0 gives color_333333, and a fully transparent 0x00000000 is mapped the
        // same way.
        text0View.setTextColor((viewAttribute.getTextColor0() == 0 ? getResources().getColor(R.color.color_333333) : viewAttribute.getTextColor0()));
        text1View.setTextColor((viewAttribute.getTextColor1() == 0 ? getResources().getColor(R.color.color_999999) : viewAttribute.getTextColor1()));
        text2View.setTextColor((viewAttribute.getTextColor2() == 0 ? getResources().getColor(R.color.color_666666) : viewAttribute.getTextColor2()));

        // Sizes are applied as raw pixels; an untouched ViewAttribute gives 48px for tv_0 and 39px
        // for tv_1 and tv_2 through the getters' zero fallbacks.
        text0View.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTextSize0());
        text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTextSize1());
        text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTextSize2());

        // Medium styling is applied when the flag is set, and rebinding with the flag false
        // restores the plain fill style.
        if (viewAttribute.isMediumText0()) {
            setTextMedium(text0View);
        } else {
            text0View.getPaint().setStyle(Paint.Style.FILL);
        }
        if (viewAttribute.isMediumText1()) {
            setTextMedium(text1View);
        } else {
            text1View.getPaint().setStyle(Paint.Style.FILL);
        }
        if (viewAttribute.isMediumText2()) {
            setTextMedium(text2View);
        } else {
            text2View.getPaint().setStyle(Paint.Style.FILL);
        }

        // isEmpty covers both null and "", so either hides the tag.
        if (TextUtils.isEmpty(viewAttribute.getTagText())) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setText(viewAttribute.getTagText());
        }

        // Showing the progress removes CENTER_VERTICAL from the title block so it keeps its layout
        // position; hiding the progress also hides text2View and centers the block vertically.
        if (viewAttribute.isShowProgressBar()) {
            progressBar.setVisibility(VISIBLE);
            text2View.setVisibility(VISIBLE);
            progressBar.setProgress(viewAttribute.getProgressNum());
            // The cast needs topTwoTitleLayout's parent to be a RelativeLayout; setLayoutParams
            // afterwards is what makes the changed rule take effect.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) topTwoTitleLayout.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            topTwoTitleLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) topTwoTitleLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            topTwoTitleLayout.setLayoutParams(layoutParams);
            progressBar.setVisibility(GONE);
            text2View.setVisibility(GONE);
        }

        // showPlanTag and planTagText have no static setter and are not read from XML, so they
        // change only through the public fields; an empty text keeps whatever the layout shows.
        if (viewAttribute.isShowPlanTag()) {
            newPlanTag.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(viewAttribute.getPlanTagText())) {
                newPlanTag.setText(viewAttribute.getPlanTagText());
            }
        } else {
            newPlanTag.setVisibility(GONE);
        }
    }

    /**
     * Uses a regular sans-serif face and strokes the glyph outlines as well as filling them, which
     * thickens the text.
     */
    private void setTextMedium(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    public ImageView getImageView() {
        return leftImage;
    }

    /**
     * Call after a bindData with the header shown: titleMore and headerView are assigned only
     * there. The same listener goes on the "more" text and on the whole header.
     */
    public void setHeaderMoreClickListener(OnClickListener onClickListener) {
        if (viewAttribute.isShowHeader()) {
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }
            titleMore.setOnClickListener(onClickListener);
            headerView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Order matters: super inflates and runs bindViews, field initializers then create
     * viewAttribute, and loadAttributes fills it and binds.
     */
    public CustomCommonRows19(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    @Override
    public int getItemViewType() {
        return 19;
    }

    public ViewAttribute getViewAttribute() {
        return viewAttribute;
    }

    /**
     * Only swaps the object; the views change on the next bindData call.
     */
    public void setViewAttribute(ViewAttribute viewAttribute) {
        this.viewAttribute = viewAttribute;
    }


    /**
     * Plain holder of row state. Each static setter takes the target and returns the value it
     * stored. A new instance has showProgressBar true and every other flag false, numbers 0 and
     * references null. The size getters replace 0 with 48 or 39, while colors come back raw and
     * bindData resolves 0.
     */
    public static class ViewAttribute{
        public boolean showHeader, showHeaderMore, mediumText0, mediumText1,
                mediumText2, showPlanTag;
        //是否需要显示进度条，默认显示
        public boolean showProgressBar = true;
        //当前进度
        public int progressNum, textColor0, textColor1, textColor2;
        public float textSize0, textSize1, textSize2;
        public Object image;
        public String headerName
                , text0, text1, text2
                , tagText, planTagText;

        public static boolean setShowHeader(ViewAttribute attribute, boolean b) {
            attribute.showHeader = b;
            return b;
        }

        public static int setProgressNum(ViewAttribute attribute, int i) {
            attribute.progressNum = i;
            return i;
        }

        public static boolean setShowHeaderMore(ViewAttribute attribute, boolean b) {
            attribute.showHeaderMore = b;
            return b;
        }

        public static String setHeaderName(ViewAttribute attribute, String s) {
            attribute.headerName = s;
            return s;
        }

        public static String setText0(ViewAttribute attribute, String s) {
            attribute.text0 = s;
            return s;
        }

        public static String setText1(ViewAttribute attribute, String s) {
            attribute.text1 = s;
            return s;
        }

        public static String setText2(ViewAttribute attribute, String s) {
            attribute.text2 = s;
            return s;
        }

        public static String setTagText(ViewAttribute attribute, String s) {
            attribute.tagText = s;
            return s;
        }

        public static boolean setMediumText0(ViewAttribute attribute, boolean b) {
            attribute.mediumText0 = b;
            return b;
        }

        public static boolean setMediumText1(ViewAttribute attribute, boolean b) {
            attribute.mediumText1 = b;
            return b;
        }

        public static boolean setMediumText2(ViewAttribute attribute, boolean b) {
            attribute.mediumText2 = b;
            return b;
        }

        public static boolean setShowProgressBar(ViewAttribute attribute, boolean b) {
            attribute.showProgressBar = b;
            return b;
        }

        public static int setTextColor0(ViewAttribute attribute, int i) {
            attribute.textColor0 = i;
            return i;
        }

        public static float setTextSize0(ViewAttribute attribute, float f) {
            attribute.textSize0 = f;
            return f;
        }

        public static int setTextColor1(ViewAttribute attribute, int i) {
            attribute.textColor1 = i;
            return i;
        }

        public static float setTextSize1(ViewAttribute attribute, float f) {
            attribute.textSize1 = f;
            return f;
        }

        public static int setTextColor2(ViewAttribute attribute, int i) {
            attribute.textColor2 = i;
            return i;
        }

        public static float setTextSize2(ViewAttribute attribute, float f) {
            attribute.textSize2 = f;
            return f;
        }

        public static Object setImage(ViewAttribute attribute, Object o) {
            attribute.image = o;
            return o;
        }

        public int getTextColor2() {
            return textColor2;
        }

        public float getTextSize2() {
            // A fresh instance returns 39 here, while an explicit 42 is returned unchanged.
            return textSize2 == 0 ? 39 : textSize2;
        }

        public String getText0() {
            return text0;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getPlanTagText() {
            return planTagText;
        }

        public String getTagText() {
            return tagText;
        }

        public boolean isMediumText0() {
            return mediumText0;
        }

        public boolean isMediumText1() {
            return mediumText1;
        }

        public boolean isMediumText2() {
            return mediumText2;
        }

        public boolean isShowHeader() {
            return showHeader;
        }

        public boolean isShowHeaderMore() {
            return showHeaderMore;
        }

        public boolean isShowPlanTag() {
            return showPlanTag;
        }

        public boolean isShowProgressBar() {
            return showProgressBar;
        }

        public String getHeaderName() {
            return headerName;
        }

        public Object getImage() {
            return image;
        }

        public int getProgressNum() {
            return progressNum;
        }

        public int getTextColor0() {
            return textColor0;
        }

        public float getTextSize0() {
            // 0 means unset and becomes 48 pixels, the same default loadAttributes uses.
            return textSize0 == 0 ? 48 : textSize0;
        }

        public int getTextColor1() {
            return textColor1;
        }

        public float getTextSize1() {
            return textSize1 == 0 ? 39 : textSize1;
        }

    }
}
