/*
 * Fills TextViews with fallback text when the value is missing, and loads images into ImageViews
 * through Glide from a URL or a resource ID. Image loads can add a circle crop, rounded corners, a
 * placeholder and an error image. Every Glide request is built on
 * DataCenter.getInstance().getContext() rather than on the target view's context, so the image
 * helpers need that singleton to return a usable Context.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

import app.core.StringUtils;

public class ViewTool {

    /**
     * Does nothing when textView is null; otherwise shows none whenever StringUtils.isStringEmpty
     * judges text empty.
     */
    public static void setText(TextView textView, String text, String none) {
        if (textView != null) {
            if (StringUtils.isStringEmpty(text))
                textView.setText(none);
            else
                textView.setText(text);
        }
    }


    /**
     * Only a null text falls back to none. Java picks the String overload for String arguments, so
     * an empty String gets the fallback, but an empty CharSequence of another type shows as blank
     * here.
     */
    public static void setText(TextView textView, CharSequence text, String none) {
        if (textView != null) {
            if (text == null)
                textView.setText(none);
            else
                textView.setText(text);
        }
    }

    /**
     * Circular avatar from a URL, with icon_empy shown while it loads.
     */
    public static void setARCImageViewForUrl(ImageView img, String url) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_empy)
                .into(img);
    }

    /**
     * Resizes only when both width and height are nonzero; 200 by 0 leaves Glide to size from the
     * view. A placeId of 0 makes a failed load show icon_empy.
     */
    public static void setImageViewForUrl(ImageView img, String url, int radius,int placeId, int width, int height) {
        RequestBuilder<Drawable> rbuilder = Glide.with(DataCenter.getInstance().getContext()).load(url).centerCrop();
        if (width != 0 && height != 0) {
            rbuilder.override(width, height);
        }
        if (placeId != 0) {
            rbuilder.placeholder(placeId).error(placeId);
        } else {
            rbuilder.placeholder(placeId).error(R.mipmap.icon_empy);
        }
        // RoundedCorners rejects a radius that is not positive, so 0 must skip rounding. Callers
        // keep the radius at 0 or above. The corners are rounded after the center crop.
        if (radius != 0)
            rbuilder.transform(new CenterCrop(), new RoundedCorners(radius));
        rbuilder.into(img);
    }


    /**
     * Passes 0 for width and height, so no override size is applied.
     */
    public static void setImageViewForUrl(ImageView img, String url, int radius,int placeId) {
        setImageViewForUrl(img, url, radius, placeId, 0, 0);
    }

    public static void setImageViewForId(ImageView img, int Id) {
        Glide.with(DataCenter.getInstance().getContext()).load(Id).into(img);
    }

    /**
     * Circle crop of a resource image, with no placeholder set.
     */
    public static void setImageViewARCForId(ImageView img, int Id) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(Id)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
    }

    /**
     * Unlike the radius overloads, this one fits the image inside with CenterInside and then crops
     * it to a circle, with icon_empy shown while it loads.
     */
    public static void setImageViewForUrl(ImageView img, String url) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(url)
                .transform(new CenterInside(), new CircleCrop())
                .placeholder(R.mipmap.icon_empy)
                .into(img);
    }

    /**
     * Passes radius straight to RoundedCorners with no zero check, so callers give a positive
     * value.
     */
    public static void setImageViewForId(ImageView img, int Id, int radius) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(Id)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .placeholder(R.mipmap.icon_empy)
                .into(img);
    }



}
