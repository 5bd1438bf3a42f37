/*
 * List screen that makes sure the bundled database exists, reads item names through MainDbHelper,
 * and shows them in a RecyclerView. A tap opens Detail with the row position as lstpos, while
 * every third tap goes through an interstitial when one is loaded. It repeats MainActivity's
 * native banner setup and favourites menu item, and intercepts Back with a confirmation dialog
 * whose positive choice goes to the home screen.
 */
package com.mellanix.marathikode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.stone.vega.library.VegaLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VitaminList extends AppCompatActivity {
    RecyclerView recyclerView;
    private List<String> items;
    /**
     * Sent as gridpos on the first and second of each three taps.
     */
    int gridPos;
    MainDbHelper dbHelper;
    DatabaseCopier copier;

    MainDbHelper itemsHelper;
    InterstitialAd interstitialAd;
    private NativeAdLayout adContainer;
    private LinearLayout nativeAdView;
    private NativeBannerAd bannerAd;
    /**
     * Sent as gridpos instead of gridPos whenever Detail opens from the third tap, either directly
     * or after the interstitial is dismissed.
     */
    int adGridPos;
    /**
     * Shared by all row holders, so taps on different rows count together; it runs 1, 2, then back
     * to 0 on the third.
     */
    int adCounter;

    /**
     * Same banner build as in MainActivity, aimed at this layout's native_banner_ad_container.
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

    /**
     * Extraction runs only when marathikode.sqlite is missing; an IOException is logged and
     * onCreate carries on to read the names.
     */
    private void prepareDatabase() {
        copier=new DatabaseCopier(this);
        dbHelper=new MainDbHelper(this);
        File dbFile = getApplicationContext().getDatabasePath("marathikode.sqlite");
        if(!dbFile.exists()) {
            dbHelper.getReadableDatabase();
            try {
                if (copier.copyDatabase())
                {   }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Replaces the default Back behaviour with a dialog; the negative button has a null listener,
     * so it only closes the dialog and leaves this activity in place.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("तुम्हाला अँप्लिकेशन बंद करायचे आहे का ?")
                .setTitle("मराठी कोडी ")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("होय", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Brings up the launcher's home screen and then finishes this activity.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("नाही",null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Loaded once here; after that a new load is requested only from the dismiss callback,
        // once a shown ad closes.
        interstitialAd = new InterstitialAd(this,"506296246809628_772011630238087");
        interstitialAd.loadAd();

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
        // load the ad
        bannerAd.loadAd();
        // Must come before getNames so that on a first launch the database has been extracted
        // before the names are read.
        prepareDatabase();
        recyclerView = findViewById(R.id.my);
        itemsHelper=new MainDbHelper(this);
        // Names are read once in onCreate, and the adapter holds this same list.
        items=itemsHelper.getNames();
        recyclerView.setLayoutManager(new VegaLayoutManager());
        recyclerView.setAdapter(new ItemAdapter(this,items));


    }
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
        menu.add("")
                .setIcon(R.drawable.fav)
                .setOnMenuItemClickListener(favouriteClickListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binds each name to a listview2 row; a position maps straight to items.get(position) and to
     * the lstpos extra.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>{
        List<String> items;

        public ItemAdapter(Context context, List<String> items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            holder.title.setText(items.get(position));
        }
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview2,parent,false);
            return new ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView title;

            public ItemViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv);
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                // adCounter counts taps up to the third, where it resets. On that tap a loaded
                // ad is shown, and Detail then opens from the dismiss callback instead of here.
                adCounter++;
                // Trace: from 0, the first tap makes 1 and opens Detail with gridPos, the second
                // makes 2 and does the same, and the third makes 3, resets to 0, and takes the ad
                // path or the adGridPos path.
                if (adCounter==3)
                {
                    adCounter=0;
                    // If no ad is loaded yet, Detail opens at once.
                    if(interstitialAd.isAdLoaded())
                    {
                        interstitialAd.show();
                    }
                    else
                    {
                        int pos= getAdapterPosition();
                        Intent i=new Intent();
                        i.putExtra("lstpos",pos);
                        // This third-tap path sends adGridPos, not gridPos, so Detail may get a
                        // different gridpos than on other taps.
                        i.putExtra("gridpos",adGridPos);

                        i.setClass(VitaminList.this,Detail.class);
                        startActivity(i);
                    }
                    // Set after show() is called and replaced on every third tap, so the callbacks
                    // act for whichever holder last reached the third tap. Only the dismiss
                    // callback does anything.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The position is read when the ad is dismissed rather than when the
                            // row was tapped, so if the list changed in between, Detail gets the
                            // holder's newer position.
                            int pos= getAdapterPosition();
                            Intent i=new Intent();
                            i.putExtra("lstpos",pos);
                            i.putExtra("gridpos",adGridPos);

                            i.setClass(VitaminList.this,Detail.class);
                            startActivity(i);
                            // The next ad is requested only after Detail opens; until it loads,
                            // the next third tap takes the direct path.
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                }
                else
                {
                    int pos= getAdapterPosition();
                    Intent i=new Intent();
                    i.putExtra("lstpos",pos);
                    // Taps that do not reach the count of three use gridPos.
                    i.putExtra("gridpos",gridPos);

                    i.setClass(VitaminList.this,Detail.class);
                    startActivity(i);
                }
            }
        }
    }
}
