/*
 * Loads images from files, resources and URLs into ImageViews through Glide, showing a locally
 * drawn image as both placeholder and error image. Each load method first fetches a
 * ShapeBitmapDrawable from the shared static cache through getViewDrawable, getViewDrawableSized
 * or getResourceDrawable. It then builds a bitmap request with requestFile, requestResource or
 * requestUrl and applies a CircleCrop for the same radius. The result goes to a
 * BitmapImageViewTarget that only sets non-null bitmaps. URL strings pass through fixUrl so that
 * ones lacking a scheme get an http prefix.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import service.imageload.R;

public class ImageLoader {

    /**
     * Placeholder drawables keyed by resource id, layout size and radius, shared by all instances
     * and never emptied; a cached drawable is handed to every later load with the same key, and
     * its corner radius and shape are rewritten on each fetch.
     */
    public static Map<String, ShapeBitmapDrawable> cache = new HashMap<>();

    public ImageLoader() {
    }

    /**
     * Holder-class singleton: INSTANCE is created when SingletonHolder is first initialized, which
     * the JVM does once on the first getInstance call.
     */
    public static class SingletonHolder {

        public final static ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader get() {
            return INSTANCE;
        }
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.get();
    }


    /**
     * The placeholder is sized to the view's layout params, and the decoded file gets rounded
     * corners of radius dp from CircleCrop. Any Throwable thrown while building or starting the
     * request is printed and swallowed, leaving the view unchanged.
     */
    public void loadFile(Context context, String filePath, ImageView imageView, int radius) {

        File file = new File(filePath);


        ShapeBitmapDrawable drawable = getViewDrawable(context, imageView, radius);

        try {
            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));

            requestFile(context, file, drawable).apply(options).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    // Null bitmaps are skipped so the placeholder or error image already shown
                    // stays in place.
                    if (view != null && bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载来自R资源的图片
     */
    public void loadResource(Context context, int resourceId, ImageView imageView, int radius) {

        // Unlike loadResourceCached, the placeholder here is the unscaled default image, cached by
        // radius alone regardless of the view's size.
        ShapeBitmapDrawable drawable = getResourceDrawable(context, radius);
        try {

            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));


            requestResource(context, resourceId, drawable).apply(options).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (view != null && bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable e) {

            e.printStackTrace();
        }


    }

    /**
     * 加载来自Url的图片
     */
    public void loadUrl(Context context, String url, ImageView imageView) {

        // Type 1 selects the default_bg resource; no transformation is applied, so the bitmap is
        // shown with its own corners.
        Drawable drawable = getDefaultDrawable(context, 1);

        try {
            // fixUrl runs here and again inside requestUrl; the second pass adds another prefix
            // only if the first result still fails to parse.
            requestUrl(context, fixUrl(url), drawable).into(new BitmapImageViewTarget(imageView) {

                @Override
                public void setResource(Bitmap resource) {
                    if (view != null && resource != null) {
                        ((ImageView) view).setImageBitmap(resource);
                    }
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载来Url自己资源的图片(使用缓存)
     */

    public void loadUrlWithResource(Context context, String url, ImageView imageView, int radius) {


        // Placeholder is the size-independent default drawable, as in loadResource.
        ShapeBitmapDrawable drawable = getResourceDrawable(context, radius);

        try {
            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));

            requestUrl(context, fixUrl(url), drawable).apply(options).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (view != null && bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }


    /**
     * 加载来自R资源的图片(缓存)
     */
    public void loadResourceCached(Context context, int resourceId, ImageView imageView, int radius) {

        ShapeBitmapDrawable drawable = getViewDrawable(context, imageView, radius);
        try {

            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));


            requestResource(context, resourceId, drawable).apply(options).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (view != null && bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable e) {

            e.printStackTrace();
        }


    }

    /**
     * 加载来Url图片(使用缓存)
     * 读取缓存，如果缓存为空，
     * 显示自己的默认图片，
     * 下载网络上的图片缓存，
     * 同时设定自己的默认图片(直接setimageView)
     */

    public void loadUrlWithCache(Context context, String url, ImageView imageView, int radius) {


        // Same request as loadUrlWithResource except that the placeholder is scaled to the view's
        // layout width and height.
        ShapeBitmapDrawable drawable = getViewDrawable(context, imageView, radius);

        try {
            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));

            requestUrl(context, fixUrl(url), drawable)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView) {

                        @Override
                        public void setResource(Bitmap resource) {
                            if (view != null && resource != null) {
                                ((ImageView) view).setImageBitmap(resource);
                            }
                        }

                    });


        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    public void loadUrlSized(Context context, String url, ImageView imageView, int radius, int resourceId) {


        // The placeholder and error image come from resourceId rather than the default resource,
        // scaled to the view's layout size.
        ShapeBitmapDrawable drawable = getViewDrawableSized(context, imageView, radius, resourceId);

        try {
            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop(context, radius));

            requestUrl(context, fixUrl(url), drawable)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView) {

                        @Override
                        public void setResource(Bitmap resource) {
                            if (view != null && resource != null) {
                                ((ImageView) view).setImageBitmap(resource);
                            }
                        }

                    });


        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取ShapeBitmapDrawable对象
     */
    public ShapeBitmapDrawable getViewDrawable(Context context, ImageView imageView, int radius) {

        // Layout params are read, not measured sizes; MATCH_PARENT and WRAP_CONTENT are negative,
        // so such views get the bitmap at its decoded size. For example, width -1, height 120 and
        // radius 8 give a key of the default resource id followed by w=-1h=120r=8.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        ShapeBitmapDrawable drawable = cache.get(getDefaultResId() + "w=" + lp.width + "h=" + lp.height + "r=" + radius);
        if (drawable == null) {

            // A zero width is not negative, so it reaches the four-argument constructor, which
            // treats width 0 as unscaled.
            drawable = (lp.width < 0 || lp.height < 0)
                    ? new ShapeBitmapDrawable(context, getDefaultResId())
                    : new ShapeBitmapDrawable(context, getDefaultResId(), lp.width, lp.height);
            cache.put(getDefaultResId() + "w=" + lp.width + "h=" + lp.height + "r=" + radius, drawable);
        }
        // Radius is taken in dp and converted to pixels inside the drawable each time, so repeated
        // fetches do not compound it; shape 1 draws a rounded rectangle instead of the drawable's
        // default circle.
        drawable.setCornerRadius(radius);
        // 圆角矩形
        drawable.setShape(1);
        return drawable;
    }

    public ShapeBitmapDrawable getViewDrawableSized(Context context, ImageView imageView, int radius, int resourceId) {

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        ShapeBitmapDrawable drawable = cache.get(resourceId + "w=" + lp.width + "h=" + lp.height + "r=" + radius);
        if (drawable == null) {

            drawable = (lp.width < 0 || lp.height < 0)
                    ? new ShapeBitmapDrawable(context, resourceId)
                    : new ShapeBitmapDrawable(context, resourceId, lp.width, lp.height);
            cache.put(resourceId + "w=" + lp.width + "h=" + lp.height + "r=" + radius, drawable);
        }
        drawable.setCornerRadius(radius);
        drawable.setShape(1);
        return drawable;
    }

    /**
     * 获取R资源的ShapeBitmapDrawable
     */
    public ShapeBitmapDrawable getResourceDrawable(Context context, int radius) {

        // Key has no size part, so every view shares one unscaled drawable per radius.
        ShapeBitmapDrawable drawable = cache.get(getDefaultResId() + "r=" + radius);
        if (drawable == null) {
            drawable = new ShapeBitmapDrawable(context, getDefaultResId());
            cache.put(getDefaultResId() + "r=" + radius, drawable);
        }
        drawable.setCornerRadius(radius);
        drawable.setShape(1);
        return drawable;
    }

    /**
     * 获取默认的占位图
     */
    public final int getDefaultResId() {
        return R.drawable.default_bg;
    }


    /**
     * requestResource
     */
    public RequestBuilder<Bitmap> requestResource(Context context, int resourceId, Drawable drawable) {

        // The same drawable serves as placeholder and error image; DiskCacheStrategy.ALL caches
        // both the fetched data and the transformed result.
        return Glide.with(context).asBitmap()
                .load(resourceId)
                .placeholder(drawable)
                .error(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 获取请求
     */
    public RequestBuilder<Bitmap> requestFile(Context context, File file, Drawable drawable) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(file);
        return request
                .placeholder(drawable)
                .error(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 获取请求
     */
    public RequestBuilder<Bitmap> requestUrl(Context context, String url, Drawable drawable) {

        url = fixUrl(url);

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(url);
        return request
                .placeholder(drawable)
                .error(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    /**
     * 获取各种类型的默认图片
     */
    public final Drawable getDefaultDrawable(Context context, int type) {

        // Type 0 returns null, meaning no image; 2 and 3 select the share icons.
        switch (type) {
            case 0:
                return null;
            case 2:
                /**"分享图标"**/
                return context.getResources().getDrawable(R.drawable.icon_share);

            case 3:
                /**"分享图片"**/
                return context.getResources().getDrawable(R.drawable.icon_share_miniprogra);
            // Type 1 and any unlisted value fall back to the default background image.
            case 1:
            default:
                /**默认图片**/
                return context.getResources().getDrawable(R.drawable.default_bg);
        }
    }

    public static String fixUrl(String fixedUrl) {

        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(fixedUrl)) {
            return fixedUrl;
        }

        try {
            // A string that java.net.URL can parse already has a known scheme and is returned
            // as-is.
            URL url = new URL(fixedUrl);
            return fixedUrl;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            String fixed;
            if (fixedUrl.startsWith("//")) {
                fixed = "http:" + fixedUrl;
            } else {
                fixed = "http://" + fixedUrl;
            }
            return fixed;
        }

    }

}
