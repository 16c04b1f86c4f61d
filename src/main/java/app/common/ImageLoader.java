package app.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.util.LocaleUtil;

/**
 * Every request URL first passes through LocaleUtil.fixResourceUrl.
 */
public class ImageLoader {
   public static ImageLoader create() {
      return new ImageLoader();
   }

   private String encodeUrl(String url) {
      return LocaleUtil.fixResourceUrl(url);
   }

   /**
    * A null url or a null view makes this call do nothing.
    */
   public void load(String url, ImageView imageView) {
      if(imageView != null && url != null) {
         c.g.a.b.d_2.b().a(this.encodeUrl(url), imageView);
      }

   }

   public void loadWithCallback(String url, ImageView imageView, final ImageLoader.ImageLoadCallback callback) {
      // The start event is ignored. Completion, failure and cancellation each map to one callback
      // method.
      c.g.a.b.d_2.b().a(this.encodeUrl(url), imageView, new c.g.a.b.o.a_2() {
         @Override
         public void a(String imageUri, View view) {
         }

         @Override
         public void a(String imageUri, View view, Bitmap loadedImage) {
            callback.onComplete(imageUri, loadedImage);
         }

         @Override
         public void a(String imageUri, View view, c.g.a.b.j.b_2 failReason) {
            callback.onFailed(imageUri);
         }

         @Override
         public void b(String imageUri, View view) {
            callback.onCancelled(imageUri);
         }
      });
   }

   public void preload(String url, final ImageLoader.ImageLoadCallback callback) {
      // Only success reaches the callback; on failure or cancellation it is never called.
      c.g.a.b.d_2.b().a(this.encodeUrl(url), new c.g.a.b.o.a_2() {
         @Override
         public void a(String imageUri, View view) {
         }

         @Override
         public void a(String imageUri, View view, Bitmap loadedImage) {
            callback.onComplete(imageUri, loadedImage);
         }

         @Override
         public void a(String imageUri, View view, c.g.a.b.j.b_2 failReason) {
         }

         @Override
         public void b(String imageUri, View view) {
         }
      });
   }

   public interface ImageLoadCallback {
      void onCancelled(String imageUri);

      void onComplete(String imageUri, Bitmap loadedImage);

      void onFailed(String imageUri);
   }
}
