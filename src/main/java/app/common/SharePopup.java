/*
 * Shows a bottom-anchored share popup with a dimmed background and four share buttons. Each tap
 * first reports the platform to the optional listener. It then tries to hand a source-tagged link
 * and the share image to the matching app, or falls back to the system share for the fourth
 * button. The popup closes on success; otherwise a toast is shown and the popup stays open.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.AppIds;
import app.AppLayouts;
import app.AppStrings;
import app.AppStyles;
import app.shared.base.core.util.ShareUtils;

import com.zyyoona7.lib.EasyPopup;

public class SharePopup {
   private Context context;
   private Bitmap shareImage;
   /**
    * The link being shared; each platform gets its own tagged copy via appendSource.
    */
   private String shareUrl;
   /**
    * Optional, and checked for null on every tap.
    */
   private SharePopup.ShareListener listener;

   /**
    * Only http and https links are tagged; other strings pass through unchanged. Example: a link
    * ending "?id=7" with source "whatsapp" becomes one ending "?id=7&source=whatsapp", and one
    * without a query gets "?source=whatsapp".
    */
   private String appendSource(String url, String source) {
      return !url.startsWith("http://") && !url.startsWith("https://")?url:url + (url.contains("?")?"&":"?") + "source=" + source;
   }

   /**
    * One click listener serves all four buttons and chooses its branch by the tapped view's id.
    */
   private void bindShareButtons(final EasyPopup menu, final String url) {
      final View popupView = menu.getContentView();
      View.OnClickListener share = new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Starts false; only the app-specific branches can leave it false.
            boolean shared = false;
            if(view.getId() == AppIds.share_fb) {
               if(listener != null) {
                  listener.onShare("facebook");
               }

               // shareToApp's boolean result decides between dismissing the popup and showing the
               // app_not_installed toast.
               shared = ShareUtils.shareToApp(context, "com.facebook.katana", appendSource(url, "facebook"), shareImage);
            } else if(view.getId() == AppIds.share_whatsapp) {
               if(listener != null) {
                  listener.onShare("whatsapp");
               }

               shared = ShareUtils.shareToApp(context, "com.whatsapp", appendSource(url, "whatsapp"), shareImage);
            } else if(view.getId() == AppIds.share_ins) {
               if(listener != null) {
                  listener.onShare("instagram");
               }

               shared = ShareUtils.shareToApp(context, "com.instagram.android", appendSource(url, "instagram"), shareImage);
            } else {
               if(listener != null) {
                  listener.onShare("others");
               }

               // The system share counts as success unconditionally. With an image, only the image
               // is shared and the tagged link is left out.
               shared = true;
               if(shareImage == null) {
                  ShareUtils.shareText(context, appendSource(url, "others"));
               } else {
                  ShareUtils.shareImage(context, shareImage);
               }
            }

            // Keeping the popup open on failure lets the user pick another target.
            if(shared) {
               menu.dismiss();
            } else {
               Toast.makeText(popupView.getContext(), AppStrings.app_not_installed, Toast.LENGTH_SHORT).show();
            }

         }
      };
      popupView.findViewById(AppIds.share_fb).setOnClickListener(share);
      popupView.findViewById(AppIds.share_whatsapp).setOnClickListener(share);
      popupView.findViewById(AppIds.share_ins).setOnClickListener(share);
      // share_more has no branch of its own and falls into the else branch as "others".
      popupView.findViewById(AppIds.share_more).setOnClickListener(share);
   }

   /**
    * Passes a no-op dismiss listener so showWithListener always receives a non-null one.
    */
   public void show(ViewGroup attachTo, View anchor) {
      this.showWithListener(attachTo, anchor, new PopupWindow.OnDismissListener() {
         @Override
         public void onDismiss() {
         }
      });
   }

   /**
    * The popup is fully configured, with the 0.3 black dim over attachTo, before createPopup.
    * Buttons are bound after createPopup and before showAtLocation.
    */
   public void showWithListener(ViewGroup attachTo, View anchor, PopupWindow.OnDismissListener onDismiss) {
      EasyPopup menu = new EasyPopup(this.context);
      menu.setContentView(AppLayouts.menu_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      menu.setAnimationStyle(AppStyles.MenuWindowAnim);
      menu.setFocusAndOutsideEnable(true);
      menu.setBackgroundDimEnable(true);
      menu.setDimValue(0.3F);
      menu.setDimColor(Color.BLACK);
      menu.setDimView(attachTo);
      menu.setOnDismissListener(onDismiss);
      menu.createPopup();
      this.bindShareButtons(menu, this.shareUrl);
      menu.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
   }

   public SharePopup(Context context, String shareUrl, String shareTitle, String shareContent) {
      this.context = context;
      this.shareUrl = shareUrl;
   }

   public interface ShareListener {
      void onShare(String platform);
   }
}
