/*
 * A list-row widget whose look is held in a CommonRowAttribute object. loadAttributes copies XML
 * attributes into that object, and refreshViews pushes its values onto the child views that
 * bindViews found. A caller can change or replace the attribute object at any time, but the screen
 * only changes after refreshViews runs again. The row reports item view type 20 and inflates
 * custom_common_section20. It shows an optional header, a left image, four text lines, a tag and a
 * new-plan tag.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import image.loader.ImageLoader;

import uniform.custom.R;

public class CustomCommonRows20 extends BaseRelativeLayout {

    /**
     * Starts with Java defaults: every flag false, texts and image null, colors and sizes 0.
     * refreshViews turns a 0 color or size into a fallback value. Whatever object this field holds
     * when refreshViews runs is the one that gets drawn.
     */
    public CustomCommonRows20.CommonRowAttribute viewAttribute = new CustomCommonRows20.CommonRowAttribute();
    public View headerView, lineBelowHeader;
    public TextView bigTitle, titleMore,tvTag1;
    public ImageView leftImage;
    public TextView tv0;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    //新方案标签
    public TextView newPlanTag;

    /**
     * loadAttributes is not called here, so viewAttribute keeps its zero defaults until the caller
     * fills it and calls refreshViews.
     */
    public CustomCommonRows20(Context paramContext) {
        super(paramContext);

    }

    public CustomCommonRows20(final Context paramContext, final AttributeSet attrs) {
        super(paramContext, attrs);
       loadAttributes(attrs);
    }
    @Override
    public int getItemViewType() {
        return 20;
    }
    /**
     * Uses normal sans-serif and draws each glyph with both fill and stroke, so the stroke width
     * thickens the text. The result looks heavier than normal but not fully bold.
     */
    private void setTextMedium(TextView textView){
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public final void loadAttributes(final AttributeSet attrs) {
        // The TypedArray must be recycled once all values are read, which is done just before
        // refreshViews.
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCommonRows20);
        // When an attribute is missing, the header and its "more" view are hidden, while the line
        // below the header and the progress-bar flag default to true.
        CommonRowAttribute.setShowHeader(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isShowHeader, false));
        CommonRowAttribute.setShowLineBelowHeader(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isShowLineBelowHeader, true));
        CommonRowAttribute.setShowHeaderMore(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isShowHeaderMore, false));
        CommonRowAttribute.setShowProgressBar(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isShowProgressBar, true));

        CommonRowAttribute.setTv0Color(viewAttribute, localTypedArray.getColor(R.styleable.CustomCommonRows20_tv0_textColor, getResources().getColor(R.color.color_333333)));
        // getDimension returns pixels, so a missing tv0_textSize stores 3.0 × 16 = 48 px.
        CommonRowAttribute.setTv0TextSize(viewAttribute, localTypedArray.getDimension(R.styleable.CustomCommonRows20_tv0_textSize, 3.0f*16));//48

        CommonRowAttribute.setTv1Color(viewAttribute, localTypedArray.getColor(R.styleable.CustomCommonRows20_tv1_textColor, getResources().getColor(R.color.color_999999)));
        // A missing tv1_textSize stores 39 px. tv2 and tv3 below store 2.25 × 16 = 36 px, not the
        // 39 px their getters return for a stored 0.
        CommonRowAttribute.setTv1TextSize(viewAttribute, localTypedArray.getDimension(R.styleable.CustomCommonRows20_tv1_textSize, 39));//39

        CommonRowAttribute.setTv2Color(viewAttribute, localTypedArray.getColor(R.styleable.CustomCommonRows20_tv2_textColor, getResources().getColor(R.color.color_666666)));
        CommonRowAttribute.setTv2TextSize(viewAttribute, localTypedArray.getDimension(R.styleable.CustomCommonRows20_tv2_textSize, 2.25f * 16));

        CommonRowAttribute.setTv3Color(viewAttribute, localTypedArray.getColor(R.styleable.CustomCommonRows20_tv3_textColor, getResources().getColor(R.color.color_666666)));
        CommonRowAttribute.setTv3TextSize(viewAttribute, localTypedArray.getDimension(R.styleable.CustomCommonRows20_tv3_textSize, 2.25f * 16));


        // getDrawable gives a Drawable or null. A non-null value makes refreshViews take its
        // Drawable branch, and null takes the Glide placeholder path.
        CommonRowAttribute.setImageSource(viewAttribute, localTypedArray.getDrawable(R.styleable.CustomCommonRows20_imgResId));
        CommonRowAttribute.setProgressNum(viewAttribute, localTypedArray.getInt(R.styleable.CustomCommonRows20_progressNum, 0));
        CommonRowAttribute.setHeaderName(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_headerName));
        CommonRowAttribute.setTv0Text(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_tvStr0));
        CommonRowAttribute.setTv1Text(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_tvStr1));
        CommonRowAttribute.setTv2Text(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_tvStr2));
        CommonRowAttribute.setTv3Text(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_tvStr3));
        CommonRowAttribute.setTvTg1Text(viewAttribute, localTypedArray.getString(R.styleable.CustomCommonRows20_tvtag1));

        CommonRowAttribute.setMediumTv0(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isMediumTv0, false));
        CommonRowAttribute.setMediumTv1(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isMediumTv1, false));
        CommonRowAttribute.setMediumTv2(viewAttribute, localTypedArray.getBoolean(R.styleable.CustomCommonRows20_isMediumTv2, false));

        // Recycling comes before refreshViews because refreshViews reads only viewAttribute, never
        // the TypedArray.
        localTypedArray.recycle();
        // refreshViews touches headerView, tv0 and the other views, so bindViews must already have
        // set those fields. Otherwise this throws NullPointerException.
        refreshViews();
    }

    /**
     * Rewrites every visible property from viewAttribute, so it can be called again after any
     * change. Each branch sets both states, such as VISIBLE and GONE or FILL and FILL_AND_STROKE,
     * which leaves nothing behind from an earlier call.
     */
    public final void refreshViews() {
        if (viewAttribute.isShowHeader()) {
            headerView.setVisibility(VISIBLE);
            // A null header name passed to setText shows an empty title.
            bigTitle.setText(viewAttribute.getHeaderName());
            // titleMore follows showHeaderMore on every refresh.
            if (!viewAttribute.isShowHeaderMore()) {
                titleMore.setVisibility(GONE);
            } else {
                titleMore.setVisibility(VISIBLE);
            }
        } else {
            headerView.setVisibility(GONE);
        }

        // Set separately from showHeader, so the line can show while the header is hidden.
        if (viewAttribute.isShowLineBelowHeader()) {
            lineBelowHeader.setVisibility(VISIBLE);
        } else {
            lineBelowHeader.setVisibility(GONE);
        }

        if (viewAttribute.getImageSource() != null) {
            // An Integer source is loaded as a resource id, a String as a URL and a Drawable (from
            // XML) is shown as is. Any other non-null object goes to the URL loader in its
            // String.valueOf form.
            if (viewAttribute.getImageSource() instanceof String) {
                ImageLoader.getInstance().loadUrlWithResource(getContext(), String.valueOf(viewAttribute.getImageSource()),
                        leftImage, 8);
            } else if (viewAttribute.getImageSource() instanceof Integer) {
                // Turning the Integer into a String and parsing it back gives the same int
                // resource id.
                ImageLoader.getInstance().loadResource(getContext(), Integer.parseInt(String.valueOf(viewAttribute.getImageSource())),
                        leftImage, 8);
            } else if (viewAttribute.getImageSource() instanceof Drawable) {
                leftImage.setImageDrawable((Drawable) viewAttribute.getImageSource());
            } else {
                ImageLoader.getInstance().loadUrlWithResource(getContext(), String.valueOf(viewAttribute.getImageSource()),
                        leftImage, 8);
            }
        } else {
            // A null source is still handed to the Glide chain, together with
            // R.mipmap.icon_home_item_default_bg.
            Glide.with(context)
                    .load(viewAttribute.getImageSource())
                    .placeholder(R.mipmap.icon_home_item_default_bg)
                    .error(R.mipmap.icon_home_item_default_bg)
                    .into(leftImage);

        }

        // Texts are set before the visibility checks, so a tv2 or tv3 that gets hidden still holds
        // its text.
        tv0.setText(viewAttribute.getTv0Text());
        tv1.setText(viewAttribute.getTv1Text());
        tv2.setText(viewAttribute.getTv2Text());
        tv3.setText(viewAttribute.getTv3Text());

        // tv2 is hidden only for null or the exact string "-1". An empty string "" passes both
        // tests and leaves tv2 visible but blank. tv0 and tv1 are never hidden here.
        if (viewAttribute.getTv2Text() != null && !viewAttribute.getTv2Text().equals("-1")){
            tv2.setVisibility(VISIBLE);
        }else{
            tv2.setVisibility(GONE);
        }

        if (viewAttribute.getTv3Text() != null && !viewAttribute.getTv3Text().equals("-1")){
            tv3.setVisibility(VISIBLE);
        }else{
            tv3.setVisibility(GONE);
        }

        // A stored color of 0 is replaced by the resource color. Because 0 is also the int for
        // fully transparent black, that color cannot be chosen through these fields.
        tv0.setTextColor(viewAttribute.getTv0Color() == 0 ? getResources().getColor(R.color.color_333333) : viewAttribute.getTv0Color());
        tv1.setTextColor(viewAttribute.getTv1Color() == 0 ? getResources().getColor(R.color.color_999999) : viewAttribute.getTv1Color());
        tv2.setTextColor(viewAttribute.getTv2Color() == 0 ? getResources().getColor(R.color.color_666666) : viewAttribute.getTv2Color());
        tv3.setTextColor(viewAttribute.getTv3Color() == 0 ? getResources().getColor(R.color.color_666666) : viewAttribute.getTv3Color());

        // Sizes are applied as raw pixels. The getters have already turned a stored 0 into 48 px
        // for tv0 and 39 px for the others.
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTv0TextSize());
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTv1TextSize());
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTv2TextSize());
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewAttribute.getTv3TextSize());

        // The medium style is applied when a flag is set. Clearing a flag and calling
        // refreshViews again removes the stroke.
        if(viewAttribute.isMediumTv0()){
            setTextMedium(tv0);
        }else{
            tv0.getPaint().setStyle(Paint.Style.FILL);
        }
        if(viewAttribute.isMediumTv1()){
            setTextMedium(tv1);
        }else{
            tv1.getPaint().setStyle(Paint.Style.FILL);
        }
        if(viewAttribute.isMediumTv2()){
            setTextMedium(tv2);
        }else{
            tv2.getPaint().setStyle(Paint.Style.FILL);
        }
        if(viewAttribute.isMediumTv3()){
            setTextMedium(tv3);
        }else{
            tv3.getPaint().setStyle(Paint.Style.FILL);
        }

        // The tag is hidden for null or "" and shown with its text otherwise.
        if (TextUtils.isEmpty(viewAttribute.getTvTg1Text())){
            tvTag1.setVisibility(GONE);
        }else{
            tvTag1.setVisibility(VISIBLE);
            tvTag1.setText(viewAttribute.getTvTg1Text());
        }
        
        //是否展示标签
        if(viewAttribute.isShowNewPlanTag()){
            newPlanTag.setVisibility(VISIBLE);
            // An empty tagText keeps whatever text newPlanTag already had, whether from the layout
            // or an earlier refresh.
            if(!TextUtils.isEmpty(viewAttribute.getTagText()))
                newPlanTag.setText(viewAttribute.getTagText());
        }else{
            newPlanTag.setVisibility(GONE);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        headerView = findViewById(R.id.vs_header);
        lineBelowHeader = findViewById(R.id.view_below_header);
        // The title views are searched inside vs_header, so they must be its descendants in the
        // layout.
        bigTitle = (TextView) headerView.findViewById(R.id.tv_big_title);
        titleMore = (TextView) headerView.findViewById(R.id.tv_title_more);
        leftImage = (ImageView) findViewById(R.id.iv_left);

        newPlanTag = (TextView) findViewById(R.id.tv_new_plan_tag);

        tv0 = findViewById(R.id.tv_0);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tvTag1 = (TextView)findViewById(R.id.tv_tg_1);

        ProgressBar pb_study = (ProgressBar) findViewById(R.id.pb_study);
        RelativeLayout layout_top_two_title = (RelativeLayout) findViewById(R.id.layout_top_two_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section20;

    }
    public CommonRowAttribute getViewAttribute() {
        return viewAttribute;
    }

    /**
     * Swaps the object only and does not refresh. Call refreshViews afterwards to show the new
     * values.
     */
    public void setViewAttribute(CommonRowAttribute viewAttribute) {
        this.viewAttribute = viewAttribute;
    }


    /**
     * The listener is attached only while showHeader is true, and it goes on both the "more" view
     * and the whole header. When showHeader is false, the call does nothing, and enabling the
     * header later needs a second call.
     */
    public void setHeaderMoreClickListener(View.OnClickListener onClickListener) {
        if (viewAttribute.isShowHeader()) {
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }
            titleMore.setOnClickListener(onClickListener);
            headerView.setOnClickListener(onClickListener);
        }
    }

    public ImageView getImageView(){
        return this.leftImage;
    }

    /**
     * Holds the row's settings in public fields, with getters and static setters. Each static
     * setter takes the target object and returns the value passed in. Only the text-size getters
     * change what is stored, turning 0 into a default.
     */
    public static class CommonRowAttribute {
        public boolean showHeader;
        public boolean showHeaderMore;
        public boolean showLineBelowHeader;
        public boolean showNewPlanTag;
        public boolean showProgressBar;
        public String headerName;
        /**
         * May hold a String URL, an Integer resource id, a Drawable, or any other object.
         * refreshViews picks how to load it by its runtime type.
         */
        public Object imageSource;
        public int tv0Color,tv1Color,tv2Color,tv3Color;
        public float tv0TextSize,tv1TextSize,tv2TextSize,tv3TextSize;
        public String tv0Text,tv1Text,tv2Text,tv3Text;
        public String tvTg1Text;
        public int progressNum;
        public String tagText;
        public boolean mediumTv0;
        public boolean mediumTv1;
        public boolean mediumTv2;
        public boolean mediumTv3;

        /**
         * 0 means unset and yields 48 px, the same value loadAttributes stores by default for tv0.
         */
        public float getTv0TextSize() {
            if (tv0TextSize == 0)
                return 48;
            else
                return tv0TextSize;
        }

        public int getTv1Color() {
            return tv1Color;
        }

        /**
         * A stored 0 yields 39 px, which matches the XML default for tv1.
         */
        public float getTv1TextSize() {
            if (tv1TextSize == 0)
                return 39;
            else
                return tv1TextSize;
        }

        public int getTv2Color() {
            return tv2Color;
        }

        /**
         * A stored 0 yields 39 px, while loadAttributes stores 36 px when tv2_textSize is missing.
         * An attribute object filled by hand and one loaded from XML can therefore differ by 3 px.
         */
        public float getTv2TextSize() {
            if (tv2TextSize == 0)
                return 39;
            else
                return tv2TextSize;
        }

        public int getTv3Color() {
            return tv3Color;
        }

        /**
         * A stored 0 yields 39 px, as for tv2.
         */
        public float getTv3TextSize() {
            if (tv3TextSize == 0)
                return 39;
            else
                return tv3TextSize;
        }

        public String getTv0Text() {
            return tv0Text;
        }

        public String getTv1Text() {
            return tv1Text;
        }

        public String getTv2Text() {
            return tv2Text;
        }

        public String getTv3Text() {
            return tv3Text;
        }

        public String getTagText() {
            return tagText;
        }

        public String getTvTg1Text() {
            return tvTg1Text;
        }

        public boolean isMediumTv0() {
            return mediumTv0;
        }

        public boolean isMediumTv1() {
            return mediumTv1;
        }

        public boolean isMediumTv2() {
            return mediumTv2;
        }

        public boolean isMediumTv3() {
            return mediumTv3;
        }

        public boolean isShowHeader() {
            return showHeader;
        }

        public boolean isShowHeaderMore() {
            return showHeaderMore;
        }

        public boolean isShowLineBelowHeader() {
            return showLineBelowHeader;
        }

        public boolean isShowNewPlanTag() {
            return showNewPlanTag;
        }

        public String getHeaderName() {
            return headerName;
        }

        public Object getImageSource() {
            return imageSource;
        }

        public int getTv0Color() {
            return tv0Color;
        }

        /**
         * Like every static setter here, it writes the field on the given object and returns the
         * argument unchanged.
         */
        public static boolean setShowHeader(CommonRowAttribute attribute, boolean showHeader) {
            attribute.showHeader = showHeader;
            return showHeader;
        }

        public static int setTv3Color(CommonRowAttribute attribute, int tv3Color) {
            attribute.tv3Color = tv3Color;
            return tv3Color;
        }

        public static boolean setShowLineBelowHeader(CommonRowAttribute attribute, boolean showLineBelowHeader) {
            attribute.showLineBelowHeader = showLineBelowHeader;
            return showLineBelowHeader;
        }

        public static float setTv3TextSize(CommonRowAttribute attribute, float tv3TextSize) {
            attribute.tv3TextSize = tv3TextSize;
            return tv3TextSize;
        }

        public static Object setImageSource(CommonRowAttribute attribute, Object imageSource) {
            attribute.imageSource = imageSource;
            return imageSource;
        }

        public static int setProgressNum(CommonRowAttribute attribute, int progressNum) {
            attribute.progressNum = progressNum;
            return progressNum;
        }

        public static String setHeaderName(CommonRowAttribute attribute, String headerName) {
            attribute.headerName = headerName;
            return headerName;
        }

        public static String setTv0Text(CommonRowAttribute attribute, String tv0Text) {
            attribute.tv0Text = tv0Text;
            return tv0Text;
        }

        public static String setTv1Text(CommonRowAttribute attribute, String tv1Text) {
            attribute.tv1Text = tv1Text;
            return tv1Text;
        }

        public static String setTv2Text(CommonRowAttribute attribute, String tv2Text) {
            attribute.tv2Text = tv2Text;
            return tv2Text;
        }

        public static String setTv3Text(CommonRowAttribute attribute, String tv3Text) {
            attribute.tv3Text = tv3Text;
            return tv3Text;
        }

        public static String setTvTg1Text(CommonRowAttribute attribute, String setTvTg1Text) {
            attribute.tvTg1Text = setTvTg1Text;
            return setTvTg1Text;
        }

        public static boolean setMediumTv0(CommonRowAttribute attribute, boolean mediumTv0) {
            attribute.mediumTv0 = mediumTv0;
            return mediumTv0;
        }
        public static boolean setShowHeaderMore(CommonRowAttribute attribute, boolean showHeaderMore) {
            attribute.showHeaderMore = showHeaderMore;
            return showHeaderMore;
        }

        public static boolean setMediumTv1(CommonRowAttribute attribute, boolean mediumTv1) {
            attribute.mediumTv1 = mediumTv1;
            return mediumTv1;
        }
        public static boolean setMediumTv2(CommonRowAttribute attribute, boolean mediumTv2) {
            attribute.mediumTv2 = mediumTv2;
            return mediumTv2;
        }

        public static boolean setShowProgressBar(CommonRowAttribute viewAttribute, boolean showProgressBar) {
            viewAttribute.showProgressBar = showProgressBar;
            return showProgressBar;
        }

        public static int setTv0Color(CommonRowAttribute attribute, int tv0Color) {
            attribute.tv0Color = tv0Color;
            return tv0Color;
        }

        public static float setTv0TextSize(CommonRowAttribute attribute, float tv0TextSize) {
            attribute.tv0TextSize = tv0TextSize;
            return tv0TextSize;
        }

        public static int setTv1Color(CommonRowAttribute attribute, int tv1Color) {
            attribute.tv1Color = tv1Color;
            return tv1Color;
        }

        public static float setTv1TextSize(CommonRowAttribute attribute, float tv1TextSize) {
            attribute.tv1TextSize = tv1TextSize;
            return tv1TextSize;
        }

        public static int setTv2Color(CommonRowAttribute attribute, int tv2Color) {
            attribute.tv2Color = tv2Color;
            return tv2Color;
        }

        public static float setTv2TextSize(CommonRowAttribute attribute, float tv2TextSize) {
            attribute.tv2TextSize = tv2TextSize;
            return tv2TextSize;
        }

    }

}
