/*
 * Builds Universal Image Loader display options and sends URL image loads through the shared
 * ImageLoader singleton. Every option set caches in memory and on disc, decodes as RGB_565 and
 * downsamples by an integer factor, and the rounded sets add a RoundedBitmapDisplayer. All display
 * overloads lead to the five-argument form, which uses radius and margin to pick the plain,
 * rounded or rounded-with-margin options.
 */
package com.example.library.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtil {

	/**
	 * Built on the first getDefaultImageOptions call and then returned by every later call.
	 */
	private static DisplayImageOptions mDefaultOptions;
	
	/**
	 * Builds a new options object on each call; pixels goes straight to the displayer as its
	 * corner radius and must already be in pixels.
	 */
	public static DisplayImageOptions getHeadRoundedImageOptions(int pixels){
		
		DisplayImageOptions options;

		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(pixels)) // 设置成圆角图片
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT )
				.build();
		
		return options;
		
	}
	
	
	public static DisplayImageOptions getHeadRecRoundedImageOptions(int pixels ,int margin){
		
		DisplayImageOptions options;

		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(pixels, margin)) // 设置成圆角图片
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT )
				.build();
		
		return options;
		
	}
	
	public static DisplayImageOptions getDefaultImageOptions(){
		
		if(mDefaultOptions == null){
			mDefaultOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT )
			.build();	
		}
	
		return mDefaultOptions;
		
	}
	
	public static void displayImageByUrl(ImageView view,String url){
		displayImageByUrl(view, url, null);
	}
	
	public static void displayImageByUrl(ImageView view,String url,int radiux,int margin){
		displayImageByUrl(view, url,null,radiux,margin);
	}
	
	public static void displayImageByUrl(ImageView view,String url,int radiux){
		displayImageByUrl(view, url,null,radiux,0);
	}
	
	/**
	 * net img
	 */
	public static void displayImageByUrl(ImageView view,String url,ImageLoadingListener listener){
		displayImageByUrl(view, url,listener,0,0);
	}
	
	public static void displayImageByUrl(ImageView view,String url,ImageLoadingListener listener,int radiux,int margin){
	
		ImageLoader imageLoader = ImageLoader.getInstance();
		
		// A radius of zero means no rounding, so the margin is ignored; for example, radius 0 with
		// margin 5 still gets the default options.
		if(radiux == 0){
			imageLoader.displayImage(url, view,ImageLoaderUtil.getDefaultImageOptions(),listener);
		}else {
			if(margin!=0){
				// Radius is taken in dp and converted to pixels for the displayer, but margin is
				// passed on without conversion.
				imageLoader.displayImage(url, view,ImageLoaderUtil.getHeadRecRoundedImageOptions(DensityUtil.dip2px(view.getContext(), radiux),margin),listener);
			
			}else{
				imageLoader.displayImage(url, view,ImageLoaderUtil.getHeadRoundedImageOptions(DensityUtil.dip2px(view.getContext(), radiux)),listener);
			}
		}
	}
	
}
