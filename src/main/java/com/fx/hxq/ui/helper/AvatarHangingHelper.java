/*
 * Loads a user's avatar into an ImageView as a round image with an optional border, and can lay a
 * second "hanging" image over it. Every overload ends in the six-argument setAvatarHanging, which
 * defaults the placeholder to morentouxiang and the border to 0. That method loads the avatar
 * through Glide and wraps the loaded image, or the placeholder on failure, in an oval
 * RoundedDrawable. A non-empty hanging URL triggers attachHanging, which stacks the padded avatar
 * under the hanging image. Each callback first checks isDestroy so nothing is drawn into a
 * finishing or destroyed Activity.
 */
package com.fx.hxq.ui.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundedDrawable;

public class AvatarHangingHelper {


    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static AvatarHangingHelper instance;
    /**
     * 设置内边距
     */
    private float mPaddingRadio = 0.09677419f;

    private AvatarHangingHelper() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * check inside the lock stops two threads that both saw null from each creating one.
     */
    public static AvatarHangingHelper getInstance() {
        if (instance == null) {
            synchronized (AvatarHangingHelper.class) {
                if (instance == null) {
                    instance = new AvatarHangingHelper();
                }
            }
        }
        return instance;
    }
    public void setAvatarHanging(final ImageView imageView, String avatar, String hanging) {
        setAvatarHanging(imageView, avatar, hanging, R.drawable.morentouxiang);
    }
    /**
     * avatarSzie is applied to the avatar URL through SUtils.changImageSizeInUrl before loading;
     * the hanging URL is left unchanged.
     */
    public void setAvatarHangingWithAvatarSize(final ImageView imageView, String avatar, String hanging, int avatarSzie) {
        setAvatarHanging(imageView, SUtils.changImageSizeInUrl(avatar, avatarSzie), hanging, R.drawable.morentouxiang);
    }
    public void setAvatarHangingWithAvatarSize(final ImageView imageView, String avatar, String hanging, int avatarSzie, int avatarBorderWidth, int avatarBorderColor) {
        setAvatarHanging(imageView, SUtils.changImageSizeInUrl(avatar, avatarSzie), hanging, R.drawable.morentouxiang, avatarBorderWidth, avatarBorderColor);
    }
    /**
     * A border width and colour of 0 are passed on for the variants without a border.
     */
    public void setAvatarHanging(final ImageView imageView, String avatar, final String hanging, final int placeholder) {
        setAvatarHanging(imageView, avatar, hanging, placeholder, 0, 0);
    }

    public void setAvatarHanging(final ImageView imageView, String avatar, final String hanging, int avatarBorderWidth, int avatarBorderColor) {
        setAvatarHanging(imageView, avatar, hanging, R.drawable.morentouxiang, avatarBorderWidth, avatarBorderColor);
    }

    public void setAvatarHanging(final ImageView imageView, String avatar, final String hanging, final int placeholder, final int avatarBorderWidth, final int avatarBorderColor) {
        // The method returns early only when there is neither an avatar URL nor a placeholder; an
        // empty URL with a placeholder still starts a load.
        if (TextUtils.isEmpty(avatar) && placeholder == 0) {
            return;
        }
        // The context is captured once so the callbacks can check whether its Activity has gone
        // away before they touch the view.
        final Context context = imageView.getContext();
        if (isDestroy(context)) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DrawableTypeRequest<String> request = Glide.with(imageView.getContext())
                .load(SUtils.checkUri(avatar));

        // In Glide's RequestListener, returning true means the listener has set the image itself
        // and Glide skips its own handling; returning false lets Glide handle the result as usual.
        request.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                if (isDestroy(context)) {
                    return true;
                }
                // On failure the placeholder is drawn as the same oval avatar, with the hanging
                // image still attached. A bad resource id only leaves drawable null, and then
                // false hands the failure back to Glide.
                if (placeholder != 0) {
                    Drawable drawable = null;
                    try {
                        drawable = ContextCompat.getDrawable(imageView.getContext(), placeholder);
                    } catch (Exception exception) {
                    }
                    if (drawable != null) {
                        RoundedDrawable avatarDrawable = ((RoundedDrawable) RoundedDrawable.fromDrawable(drawable, imageView.getContext()))
                                .setBorderWidth(avatarBorderWidth).setBorderColor(avatarBorderColor).setOval(true);
                        if (TextUtils.isEmpty(hanging)) {
                            imageView.setImageDrawable(avatarDrawable);
                        } else {
                            attachHanging(imageView, avatarDrawable, hanging);
                        }
                        return true;
                    }
                }
                return false;
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                if (isDestroy(context)) {
                    return true;
                }
                Drawable drawable = glideDrawable;
                // A null resource falls back to the placeholder; if neither is available, false
                // leaves the result to Glide.
                if (drawable == null && placeholder != 0) {
                    try {
                        drawable = ContextCompat.getDrawable(imageView.getContext(), placeholder);
                    } catch (Exception exception) {
                    }
                }
                if (drawable == null) {
                    return false;
                }
                // The loaded image is cropped to fill the oval and given the requested border
                // width and colour.
                RoundedDrawable avatarDrawable = ((RoundedDrawable) RoundedDrawable.fromDrawable(drawable, imageView.getContext()))
                        .setScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setBorderWidth(avatarBorderWidth).setBorderColor(avatarBorderColor).setOval(true);
                if (TextUtils.isEmpty(hanging)) {
                    imageView.setImageDrawable(avatarDrawable);
                } else {
                    attachHanging(imageView, avatarDrawable, hanging);
                }
                return true;
            }
        }).into(imageView);
    }

    /**
     * Loads the hanging image into the same ImageView. On success, a LayerDrawable draws the
     * padded avatar below the hanging image. On failure, the plain avatar is shown instead, so a
     * missing hanging image still leaves the avatar visible.
     */
    private void attachHanging(final ImageView imageView, final RoundedDrawable avatarDrawable, String hanging) {
        Glide.with(imageView.getContext())
                .load(SUtils.checkUri(hanging))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        if (isDestroy(imageView.getContext())) {
                            return true;
                        }
                        imageView.setImageDrawable(avatarDrawable);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        if (isDestroy(imageView.getContext())) {
                            return true;
                        }
                        if (glideDrawable != null) {
                            // Padding is the avatar's intrinsic width times mPaddingRadio, so a
                            // 100 px wide avatar gets about 9.7 px.
                            float padding = avatarDrawable.getIntrinsicWidth() * mPaddingRadio;
                            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{avatarDrawable.setPadding(padding), glideDrawable});
                            imageView.setImageDrawable(layerDrawable);
                        } else {
                            return false;
                        }
                        return true;
                    }
                }).into(imageView);

    }

    /**
     * Only an Activity context can count as gone. It returns true if the Activity is finishing,
     * or, on API 17 and above where isDestroyed exists, if it is destroyed; any other context
     * returns false.
     */
    private boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 17) {
                if (((Activity) context).isDestroyed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * borderWidth is passed through SUtils.getDip with the view's context. borderColorRisId is a
     * colour resource id that is resolved to a colour value; 0 is passed on as 0 rather than
     * looked up.
     */
    public static void setAvatarWithHanging(ImageView imageView, String avatar, String hanging, int borderWidth, int borderColorRisId) {
        AvatarHangingHelper helper = AvatarHangingHelper.getInstance();
        helper.setAvatarHanging(imageView, avatar, hanging, R.drawable.morentouxiang, SUtils.getDip(imageView.getContext(), borderWidth),
                borderColorRisId == 0 ? 0 : imageView.getContext().getResources().getColor(borderColorRisId));
    }
}
