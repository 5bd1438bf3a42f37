/*
 * Pages through question texts in a ViewPager, building each page from the detail layout on
 * demand. A page shows texts[position]; tapping its answer button swaps that button's label for
 * answers[position], and a second button opens FavouriteList. Page count comes from texts alone,
 * so answers needs at least as many entries.
 */
package com.mellanix.marathikode;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class DetailPagerAdapter extends PagerAdapter {

    ArrayList<String> texts,answers;
    Context context;
    LayoutInflater inflater;

    public DetailPagerAdapter(Context context, ArrayList<String> texts, ArrayList<String> answers) {
        this.context = context;
        this.texts = texts;
        this.answers=answers;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Relies on the detail layout's root being a RelativeLayout, since instantiateItem returns
        // the inflated page and this cast would otherwise throw.
        return view == ((RelativeLayout) object);
    }
    @Override
    public Object instantiateItem(final View container, final int position) {

        TextView tvv;
        final Button ans;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the container for its layout params but not attached; the page is added
        // to the ViewPager explicitly just before it is returned.
        final View page = inflater.inflate(R.layout.detail, (ViewGroup) container, false);

        ans=page.findViewById(R.id.ans);
        tvv=page.findViewById(R.id.tvv);
        Button bb=page.findViewById(R.id.bb);



        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent star=new Intent(context,FavouriteList.class);
                context.startActivity(star);

            }
        });

        tvv.setText(texts.get(position));

        // Reveal the answer on the button itself
        ans.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // position is captured from instantiateItem, so each page's button shows its own
                // answer; tapping again only sets the same text.
                ans.setText(answers.get(position));

            }
        });

        ((ViewPager) container).addView(page);
    return page;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem returned; the cast again assumes a RelativeLayout
        // root.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return texts.size();
    }
}
