/*
 * Runs the home screen: a toolbar tied to a navigation graph, a side drawer listing Section
 * categories, and a bottom bar that opens the cart, orders and settings screens. onCreate binds
 * the views before initData. initVariables reads navigationBottomView, which initViews assigns, so
 * initViews must run first. The drawer list comes either from addMenuItemInNavMenuDrawer, which
 * also caches it under the "categories" key, or from that cached value parsed with Gson. A
 * RESULT_OK reply to the settings request starts the app again at SplashActivity.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalmenix.ashanak.common.AppConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Section;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.adapters.MenusAdapter;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.utils.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Built in initViews with nav_home as the only top-level destination and the drawer attached.
     * onSupportNavigateUp reuses it, so Up matches the action bar setup.
     */
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Null until initViews assigns it; initVariables calls it directly, so initVariables must not
     * run first.
     */
    private BottomNavigationView navigationBottomView;
    /**
     * Null until initViews runs, which is why onClick checks it before opening.
     */
    private DrawerLayout drawer;

    /**
     * Held as a plain View because only its click is used; this activity is its click listener.
     */
    @BindView(R.id.ivMenu)
    View ivMenu;

    /**
     * Its adapter is replaced each time a non-empty Section list arrives, either from the cache or
     * from addMenuItemInNavMenuDrawer.
     */
    @BindView(R.id.lvMenus)
    ListView lvMenus;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, so the bound ids exist in the inflated
        // layout. Binding comes before initData, so the fields are set for any work it starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * A null or empty list is ignored, which leaves both the current adapter and the cached value
     * as they were. Otherwise it caches the list and builds a new MenusAdapter instead of updating
     * the old one.
     */
    public void addMenuItemInNavMenuDrawer(ArrayList<Section> mSectionsArrayList) {
        if(!Validator.isNullOrEmpty(mSectionsArrayList)) {
            // initVariables parses the value under this same key back into ArrayList<Section>, so
            // the drawer can be filled on a later launch.
            getDataManager().setString("categories", mSectionsArrayList);

            MenusAdapter mAdapter = new MenusAdapter(this, mSectionsArrayList);
            lvMenus.setAdapter(mAdapter);
        }
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationBottomView = findViewById(R.id.navigation);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home)
                .setDrawerLayout(drawer)
                .build();

        // Navigation.findNavController throws if nav_host_fragment is missing from activity_main
        // or holds no NavController.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);

        ivMenu.setOnClickListener(this);

        // Clears the icon that the NavigationUI setup above places on the toolbar; the drawer
        // opens from ivMenu through onClick instead.
        toolbar.setNavigationIcon(null);

        // Without labels for the stored language, the bottom bar keeps the titles defined in its
        // menu resource.
        Labels labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {

            Menu menu = navigationBottomView.getMenu();
            // All four ids must exist in the bottom menu, because findItem returns null for a
            // missing id and setTitle would then throw.
            MenuItem mHomeNav = menu.findItem(R.id.nav_home);
            MenuItem mOrderNav = menu.findItem(R.id.nav_my_order);
            MenuItem mCartNav = menu.findItem(R.id.nav_my_cart);
            MenuItem mSettingNav = menu.findItem(R.id.nav_setting);

            mHomeNav.setTitle(labels.homeStr);
            mCartNav.setTitle(labels.myCartStr);
            mOrderNav.setTitle(labels.myOrdersStr);
            mSettingNav.setTitle(labels.settingStr);
        }
    }

    @Override
    protected void initVariables() {
        navigationBottomView.setOnNavigationItemSelectedListener(
                item -> {
                    // nav_home has no case, so tapping Home does nothing here.
                    switch (item.getItemId()) {
                        case R.id.nav_my_cart:
                            startActivity(CartActivity.newIntent(MainActivity.this));
                            break;
                        case R.id.nav_my_order:
                            startActivity(MyOrderActivity.newIntent(MainActivity.this));
                            break;
                        case R.id.nav_setting:
                            // The request code must match the check in onActivityResult.
                            startActivityForResult(SettingsActivity.newIntent(MainActivity.this)
                                    , AppConstants.Intent.REQUEST_CHANGE_LANG);
                            break;
                    }
                    // Returning false means the tapped item is not marked as selected, so the bar
                    // keeps its highlight while another screen opens on top.
                    return false;
                }
        );

        tvUserName.setText(getDataManager().getUserName());
        // The avatar loads only when a user image string is stored; otherwise the layout's default
        // image stays.
        if (!Validator.isEmptyString(getDataManager().getUserImage()))
            loadImage(getApplicationContext(), ivUserAvatar, getDataManager().getUserImage(), R.drawable.icon_user);

        // Fills the drawer from the cached string without waiting for addMenuItemInNavMenuDrawer
        // to be called.
        if(!Validator.isEmptyString(getDataManager().getString("categories"))){
            Gson gson = new GsonBuilder().create();
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build Section objects rather than untyped maps.
            Type listSection = new TypeToken<ArrayList<Section>>(){}.getType();
            ArrayList<Section> mSectionsArrayList = gson.fromJson(getDataManager().getString("categories"), listSection);

            // fromJson can return null as well as an empty list; in both cases the drawer is left
            // unchanged.
            if(!Validator.isNullOrEmpty(mSectionsArrayList)) {
                MenusAdapter mAdapter = new MenusAdapter(this, mSectionsArrayList);
                lvMenus.setAdapter(mAdapter);
            }
        }
    }

    /**
     * NavigationUI.navigateUp opens the drawer when the current destination is top-level
     * (nav_home) and navigates up in the graph otherwise. Only when it handles nothing does the
     * default Up behaviour run.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        // Only ivMenu is handled; any other view routed here is ignored.
        switch (v.getId()){
            case R.id.ivMenu:
                if(drawer != null)
                    drawer.openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings: restart from the splash screen
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_CHANGE_LANG) {

            // Only the settings launch uses this request code, and any other result is ignored.
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP removes any activities above an existing SplashActivity in this task.
            // finish() also removes this instance, so it is not left in the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
