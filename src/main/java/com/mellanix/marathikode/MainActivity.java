/*
 * Home screen that starts the ads SDK, requests a native banner and an interstitial, makes sure
 * the bundled database is in place, and lists two categories in a RecyclerView. Tapping a category
 * opens VitaminList with the tapped position and gridPos as extras, and the action-bar icon opens
 * FavouriteList. The banner is drawn only when its load callback fires, into the
 * native_banner_ad_container view of activity_main.
 */
package com.mellanix.marathikode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.stone.vega.library.VegaLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    MainDbHelper dbHelper;
    /**
     * Its length fixes the category count, and a category's index here is the lstpos extra sent to
     * VitaminList.
     */
    String[] categories= {"प्रथमोपचार ","मानसिक आरोग्य"};
    int gridPos;

    InterstitialAd interstitialAd;

    private NativeAdLayout adContainer;
    private LinearLayout nativeAdView;
    private NativeBannerAd bannerAd;

    /**
     * Builds the banner view from the loaded ad's metadata. Only the call-to-action button is
     * registered as clickable, with the icon view passed separately to registerViewForInteraction.
     * Each call adds another inflated layout to the container.
     */
    private void inflateBannerAd(NativeBannerAd nativeBannerAd) {
        // Unregister any previously registered view
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                nativeAdView, nativeAdIconView, clickableViews);}


    DatabaseCopier copier;
    /**
     * Copies and extracts the database only when marathikode.sqlite is absent from the databases
     * folder, so later launches skip the copy. The helper is opened before copyDatabase runs, and
     * an IOException during the copy is only logged while the activity carries on.
     */
    private void prepareDatabase() {
        copier=new DatabaseCopier(this);
        dbHelper=new MainDbHelper(this);
        File dbFile = getApplicationContext().getDatabasePath("marathikode.sqlite");
        if(!dbFile.exists()) {
            dbHelper.getReadableDatabase();
            try {
                if (copier.copyDatabase())

                    return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        // The load is asynchronous; nothing is shown until onAdLoaded calls inflateBannerAd, and
        // onError leaves the container empty.
        bannerAd = new NativeBannerAd(getApplicationContext(), "506296246809628_506311490141437");
        NativeAdListener bannerListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                // Only inflate the ad this listener was set up for
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateBannerAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        bannerAd.setAdListener(bannerListener);
        bannerAd.loadAd();
        // Show the custom action bar layout
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        interstitialAd = new InterstitialAd(this,"506296246809628_772011630238087");
        interstitialAd.loadAd();
        // Runs on the UI thread before the adapter is set, so on a first launch the copy and
        // extraction finish before the list appears.
        prepareDatabase();

        recyclerView = findViewById(R.id.my);
        // VegaLayoutManager lays out the rows; the adapter below supplies one row per entry in
        // categories.
        recyclerView.setLayoutManager(new VegaLayoutManager());
        recyclerView.setAdapter(new CategoryAdapter(this,categories));

    }
    /**
     * Used by the action-bar item added in onCreateOptionsMenu; returning true marks the click as
     * handled.
     */
    MenuItem.OnMenuItemClickListener favouriteClickListener= new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            Intent j=new Intent(getApplication(),FavouriteList.class);
            startActivity(j);
            return true;
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The item has an empty title and shows only the fav icon, in the action bar when space
        // allows and otherwise in the overflow menu.
        menu.add("")
                .setIcon(R.drawable.fav)
                .setOnMenuItemClickListener(favouriteClickListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binds each category string to a listview1 row, whose holder also handles the tap.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{
        String[] items;

        public CategoryAdapter(Context context, String[] items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {

            holder.title.setText(items[position]);
        }
        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview1,parent,false);
            return new CategoryViewHolder(view);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView title;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv);
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current place in the adapter, 0 or 1 for
                // the two categories, and becomes lstpos.
                int pos= getAdapterPosition();
                Intent i=new Intent();
                i.putExtra("lstpos",pos);
                // gridPos is the activity's int field, sent as-is alongside lstpos.
                i.putExtra("gridpos",gridPos);

                i.setClass(MainActivity.this,VitaminList.class);
                startActivity(i);            }
        }
    }
}
