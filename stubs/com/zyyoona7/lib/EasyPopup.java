// Stand-in for EasyPopup 1.0.x (com.zyyoona7.lib.EasyPopup): a PopupWindow set up by builder-style
// setters, which can dim a view behind it through a colour on that view's overlay.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width;
    private int height;
    private int animationStyle;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private PopupWindow.OnDismissListener onDismissListener;
    private View dimmedView;
    private ColorDrawable dimDrawable;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /** Focusable, and a touch outside dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /** Dim strength, 0 (none) to 1 (the dim colour opaque). */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    /** The view to dim; without one the window's root view behind the anchor is dimmed. */
    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public EasyPopup createPopup() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        if (backgroundDimEnable) {
            applyDim(dimView != null ? dimView : parent.getRootView());
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    private void applyDim(View view) {
        clearDim();
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        dimDrawable.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        view.getOverlay().add(dimDrawable);
        dimmedView = view;
    }

    private void clearDim() {
        if (dimmedView != null) {
            dimmedView.getOverlay().remove(dimDrawable);
            dimmedView = null;
            dimDrawable = null;
        }
    }
}
