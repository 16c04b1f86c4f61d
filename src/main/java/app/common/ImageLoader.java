/*
 * Thin wrapper over the Universal Image Loader singleton. Every URL is passed through
 * LocaleUtil.fixResourceUrl before it reaches the library. It offers three paths: plain display
 * into a view, display that forwards outcomes to an ImageLoadCallback, and a view-less preload.
 */
package app.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.util.LocaleUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader {
   public static ImageLoader create() {
      return new ImageLoader();
   }

   private String encodeUrl(String url) {
      return LocaleUtil.fixResourceUrl(url);
   }

   /**
    * Does nothing when either the URL or the view is null, so callers get no error.
    */
   public void load(String url, ImageView imageView) {
      if(imageView != null && url != null) {
         com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(this.encodeUrl(url), imageView);
      }

   }

   /**
    * Unlike load, there is no null check here. Completion, failure and cancellation are forwarded
    * to the callback; the start event is ignored.
    */
   public void loadWithCallback(String url, ImageView imageView, final ImageLoader.ImageLoadCallback callback) {
      com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(this.encodeUrl(url), imageView, new ImageLoadingListener() {
         @Override
         public void onLoadingStarted(String imageUri, View view) {
         }

         @Override
         public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            callback.onComplete(imageUri, loadedImage);
         }

         @Override
         public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            callback.onFailed(imageUri);
         }

         @Override
         public void onLoadingCancelled(String imageUri, View view) {
            callback.onCancelled(imageUri);
         }
      });
   }

   /**
    * Loads without a target view. Only success reaches the callback, so a failed or cancelled
    * preload is never reported.
    */
   public void preload(String url, final ImageLoader.ImageLoadCallback callback) {
      com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(this.encodeUrl(url), new ImageLoadingListener() {
         @Override
         public void onLoadingStarted(String imageUri, View view) {
         }

         @Override
         public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            callback.onComplete(imageUri, loadedImage);
         }

         @Override
         public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
         }

         @Override
         public void onLoadingCancelled(String imageUri, View view) {
         }
      });
   }

   public interface ImageLoadCallback {
      void onCancelled(String imageUri);

      void onComplete(String imageUri, Bitmap loadedImage);

      void onFailed(String imageUri);
   }
}
