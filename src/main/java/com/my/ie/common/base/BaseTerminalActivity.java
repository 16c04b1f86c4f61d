/*
 * Hosts one root fragment inside a layout topped by a toolbar. The fragment class is named in the
 * starting intent or a deep link, and the look of the screen comes from bit flags in an int theme.
 * onCreate reads the theme and fragment name, picks the layout, loads the fragment, then finds the
 * toolbar views and applies the theme. The options menu and the home button defer to whichever
 * fragment is on top, through MenuProvider and the library's back handling.
 */
package com.my.ie.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

import com.my.ie.core.AppBools;
import com.my.ie.core.AppColors;
import com.my.ie.core.AppDrawables;
import com.my.ie.core.AppIds;
import com.my.ie.core.AppLayouts;
import com.my.ie.core.ui.SystemBarUtils;

public class BaseTerminalActivity extends me.yokeyword.fragmentation.SupportActivity {
    protected AppBarLayout appBar;
    protected View contentView;
    protected Fragment currentFragment;
    /**
     * Last menu resource taken from a MenuProvider fragment; it is kept when the top fragment is
     * not a provider, and zero means the default menu handling.
     */
    private int menuRes = 0;
    protected Toolbar toolbar;
    protected RelativeLayout toolbarContent;

    /**
     * The caller's bundle is merged in last, so a bundle holding "fragment" or "theme" keys
     * replaces those values; the new-task flag lets a non-activity context start it.
     */
    public static void start(Context context, Class<? extends BaseTerminalActivity> activityClass, Class<? extends Fragment> fragmentClass, Bundle bundle, Integer theme) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("fragment", fragmentClass.getName());
        if (theme != null) {
            intent.putExtra("theme", theme);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The theme stays at the subclass default unless the intent supplies one; an unparsable
        // link value also keeps the default.
        int theme = getDefaultTheme();
        // The whole extras bundle, including the fragment and theme keys, becomes the fragment's
        // arguments; it is null for a link without extras.
        Bundle extras = intent.getExtras();
        String fragmentName;
        // Deep links carry theme and fragment as query parameters, other starts as extras
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            // A view intent without a URI has nothing to show, so the activity closes at once.
            if (data == null) {
                finish();
                return;
            }
            String queryParameter = data.getQueryParameter("theme");
            if (queryParameter != null) {
                try {
                    theme = Integer.parseInt(queryParameter);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            fragmentName = data.getQueryParameter("fragment");
            // A link may name only a fragment of the app's own package
            if (fragmentName != null && !fragmentName.startsWith(getPackageName() + ".")) {
                fragmentName = null;
            }
        } else {
            theme = intent.getIntExtra("theme", getDefaultTheme());
            fragmentName = intent.getStringExtra("fragment");
        }
        log("theme: " + theme);
        // Bit 65536 of the theme selects the main layout; without it, or with theme 0, the classic
        // layout is used.
        setContentView(hasFlag(65536, theme) ? AppLayouts.activity_terminal : AppLayouts.activity_terminal_classic);
        this.contentView = findViewById(AppIds.terminal_place_holder);
        setupFragment(fragmentName, extras);
        this.toolbarContent = (RelativeLayout) findViewById(AppIds.terminal_toolbar_content);
        this.appBar = (AppBarLayout) findViewById(AppIds.appbar);
        this.toolbar = (Toolbar) findViewById(AppIds.terminal_toolbar);
        setSupportActionBar(this.toolbar);
        // Runs last because it needs contentView, toolbar and appBar, which are all assigned
        // above.
        applyTheme(theme);
    }

    public void collapseAppBar() {
        // Without both views it can only hide the toolbar; with both it shrinks the app bar to
        // zero height and clears the toolbar's scroll flags, so scrolling cannot bring it back.
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout == null || this.toolbar == null) {
            Toolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = 0;
        this.appBar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams toolbarParams = this.toolbar.getLayoutParams();
        if (toolbarParams instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) toolbarParams).setScrollFlags(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        log("item selected");
        // Home acts as back. The top fragment may consume it first; otherwise a root fragment
        // closes the activity, a deeper one pops itself, and with no top fragment the activity
        // pops.
        if (menuItem.getItemId() == android.R.id.home) {
            log("home selected");
            me.yokeyword.fragmentation.SupportFragment topFragment = getTopFragment();
            if (topFragment != null) {
                log("target fragment not null");
                if (topFragment.onBackPressedSupport()) {
                    log("fragment returns true");
                    return true;
                }
            }
            if (isRootFragment()) {
                log("last fragment");
                Fragment lastFragment = getLastFragment();
                if (lastFragment != null && (lastFragment instanceof me.yokeyword.fragmentation.SupportFragment)) {
                    log("last fragment not null");
                    ((me.yokeyword.fragmentation.SupportFragment) lastFragment).onDestroy();
                }
                finish();
            } else if (topFragment != null) {
                log("pop for swipe back");
                topFragment.pop();
            } else {
                log("just pop");
                pop();
            }
        } else {
            // Any other item goes to the top fragment; its result is ignored and the item always
            // counts as handled.
            Fragment topFragment = getTopFragment();
            if (topFragment != null) {
                topFragment.onOptionsItemSelected(menuItem);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from nothing each time, so items from a previous fragment never
        // linger.
        menu.clear();
        Fragment fragment = null;
        // Any exception from the lookup is printed and the stored resource is used instead.
        try {
            fragment = getTopFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment != null && (fragment instanceof MenuProvider)) {
            this.menuRes = ((MenuProvider) fragment).getMenuResId();
        }
        int menuResId = this.menuRes;
        if (menuResId == 0) {
            return super.onPrepareOptionsMenu(menu);
        }
        getMenuInflater().inflate(menuResId, menu);
        // With no top fragment the inflated items are shown as they are; otherwise the fragment
        // may adjust them.
        if (fragment == null) {
            return true;
        }
        fragment.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }

    /**
     * Replaces whatever fills the toolbar content area with a newly inflated title view;
     * toolbarContent is null until onCreate has found it.
     */
    public void setTitleText(String title) {
        this.toolbarContent.removeAllViews();
        TextView textView = (TextView) LayoutInflater.from(this).inflate(AppLayouts.layout_title_bar_title, (ViewGroup) this.toolbarContent, false);
        textView.setText(title);
        this.toolbarContent.addView(textView);
    }

    public void setTitleBarView(View view) {
        this.toolbarContent.removeAllViews();
        this.toolbarContent.addView(view);
    }

    /**
     * True when the top and bottom of the stack are the same fragment; this includes a stack of
     * one and an empty stack, where both are null.
     */
    public boolean isRootFragment() {
        me.yokeyword.fragmentation.SupportFragment topFragment = getTopFragment();
        log("target: " + (topFragment == null ? "null" : topFragment.getClass().getSimpleName()));
        me.yokeyword.fragmentation.SupportFragment bottomFragment = getBottomFragment();
        log("bottom: " + (bottomFragment == null ? "null" : bottomFragment.getClass().getSimpleName()));
        return topFragment == bottomFragment;
    }

    @Override
    protected int getContainerId() {
        return AppIds.terminal_place_holder;
    }

    protected me.yokeyword.fragmentation.SupportFragment getTopFragment() {
        return super.getTopFragment();
    }

    /**
     * Subclasses return false to skip painting the content background in applyTheme.
     */
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Theme used when the intent names none; 0 sets no bits, so hasFlag is false for every flag.
     */
    protected int getDefaultTheme() {
        return 0;
    }

    /**
     * A flag matches only when all its bits are set, and theme 0 never matches; for example, theme
     * 257 matches 256 and 1 but not 16.
     */
    private boolean hasFlag(int flag, int theme) {
        return theme != 0 && (theme & flag) == flag;
    }

    /**
     * Paints the day color on the content, toolbar and app bar, then applies the flag changes in a
     * fixed order. A later flag overrides statusStyle: with theme 257, 256 themes the toolbar and
     * sets style 2, then 1 makes the bar transparent and sets style 1, so the status bar ends
     * black.
     */
    private void applyTheme(int theme) {
        int color = ContextCompat.getColor(this, AppColors.theme_day);
        if (shouldShowToolbar()) {
            this.contentView.setBackgroundColor(color);
        }
        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setBackgroundColor(color);
        }
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(color);
        }
        if (hasFlag(1048576, theme)) {
            hideAppBar();
        }
        boolean hasFlag = hasFlag(256, theme);
        // 0: day, 1: black, 2: theme color, 3: left unchanged
        int statusStyle = 0;
        if (hasFlag) {
            statusStyle = 2;
            setupToolbar();
        }
        if (hasFlag(16, theme)) {
            statusStyle = 3;
            applyFullScreen();
        }
        if (hasFlag(4096, theme)) {
            statusStyle = 1;
            applyLightStatusBar();
        }
        if (hasFlag(1, theme)) {
            applyTransparentBar();
            statusStyle = 1;
        }
        applyStatusBarColor(statusStyle);
    }

    /**
     * applyTheme pairs this with style 3, leaving the status bar color alone unless a later flag
     * overrides it.
     */
    private void applyFullScreen() {
        SystemBarUtils.applyFullScreen(this);
        collapseAppBar();
    }

    private void applyLightStatusBar() {
        SystemBarUtils.applyLightStatusBar(this);
    }

    /**
     * Style 3 changes nothing. Styles 1 (black) and 2 (theme color) apply only from Lollipop on.
     * Style 0 on Marshmallow and later sets the day color with the light status bar flag, and on
     * Lollipop uses the theme color.
     */
    private void applyStatusBarColor(int style) {
        Window window;
        int color;
        if (style != 3) {
            Resources resources = getResources();
            int sdk = Build.VERSION.SDK_INT;
            if (style != 0) {
                if (style == 1) {
                    if (sdk < Build.VERSION_CODES.LOLLIPOP) {
                        return;
                    }
                    window = getWindow();
                    color = resources.getColor(AppColors.black);
                } else if (style != 2 || sdk < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                } else {
                    window = getWindow();
                    color = resources.getColor(AppColors.theme);
                }
                window.setStatusBarColor(color);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window = getWindow();
                // The light status bar flag exists only from Marshmallow on, so earlier versions
                // get the theme color without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = window.getDecorView();
                    window.setStatusBarColor(ContextCompat.getColor(this, AppColors.theme_day));
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    return;
                }
                window.setStatusBarColor(ContextCompat.getColor(this, AppColors.theme));
            }
        }
    }

    /**
     * Hides both bars and removes the placeholder's padding, so the content can take the freed
     * space.
     */
    protected void hideAppBar() {
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.GONE);
        }
        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setVisibility(View.GONE);
        }
        findViewById(AppIds.terminal_place_holder).setPadding(0, 0, 0, 0);
    }

    /**
     * Puts a dim translucent toolbar over a fully transparent app bar, switches the back icon to
     * the white variant (picked by the right-to-left resource), and clears the placeholder
     * padding.
     */
    protected void applyTransparentBar() {
        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setBackgroundColor(ContextCompat.getColor(this, AppColors.dim_transparent));
        }
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(this, AppColors.transparent));
        }
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(getResources().getBoolean(AppBools.is_right_to_left) ? AppDrawables.icon_back_white_rlt : AppDrawables.icon_back_white);
        }
        View placeHolder = findViewById(AppIds.terminal_place_holder);
        if (placeHolder != null) {
            placeHolder.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Colors the toolbar with the theme color and gives it the white back icon picked by the
     * right-to-left resource.
     */
    private void setupToolbar() {
        int color = ContextCompat.getColor(this, AppColors.theme);
        Toolbar toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setBackgroundColor(color);
        }
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(getResources().getBoolean(AppBools.is_right_to_left) ? AppDrawables.icon_back_white_rlt : AppDrawables.icon_back_white);
        }
    }

    /**
     * Looks the class up without initializing it, requires it to extend Fragment, and builds it
     * through its no-argument constructor. It then installs the fragment as root with the intent
     * extras as its arguments. A null name, unknown class, non-fragment class or failed
     * construction is printed, leaving the container empty while the activity stays open.
     */
    private void setupFragment(String fragmentName, Bundle bundle) {
        log("setup: " + fragmentName);
        if (fragmentName != null) {
            try {
                Fragment fragment = Class.forName(fragmentName, false, getClassLoader()).asSubclass(Fragment.class).newInstance();
                fragment.setArguments(bundle);
                loadRootFragment(fragment);
                this.currentFragment = fragment;
                if (fragment instanceof MenuProvider) {
                    this.menuRes = ((MenuProvider) fragment).getMenuResId();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Library fragments go through its own root loading so they join its stack; any other Fragment
     * is added with a plain transaction.
     */
    private void loadRootFragment(Fragment fragment) {
        if (fragment instanceof me.yokeyword.fragmentation.SupportFragment) {
            loadRootFragment(getContainerId(), (me.yokeyword.fragmentation.SupportFragment) fragment);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(getContainerId(), fragment);
        transaction.commit();
    }
}
