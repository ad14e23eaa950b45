/*
 * A bar of up to five text tabs above a sliding indicator image, all inflated from one layout.
 * setTitles or setTotalTitle shows one tab per title and sizes the indicator to the screen width
 * divided by the title count. Tab clicks go through the TitleBarClick listeners to setCurrentPos.
 * That method sets the chosen tab's colour, animates the indicator from the old slot to the new
 * one and tells the OnBarChangedListener. currentPosition and tabWidth are shared by these
 * methods, so titles should be set before a tab is selected, or the indicator moves zero distance.
 */
package com.garbetix.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.utlis.AnimationFactory;
import com.garbetix.utlis.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerTitleBar extends LinearLayout {

    /**
     * Receives whatever index was passed to setCurrentPos, after the tab colours and animation are
     * updated.
     */
    public static interface OnBarChangedListener {
        public abstract void onBarChanged(int position);
    }

    private List<String> titles;
    private Context context;
    /**
     * Index of the slot the indicator was last animated to. The next animation starts from it.
     */
    private int currentPosition = 0;
    private View rootView;
    public TextView tab1, tab2, tab3, tab4, tab5;
    public ImageView indicator;

    /**
     * Set by setTotalTitle. It is zero before that, so every animation has zero length.
     */
    private int tabWidth;
    private AnimationFactory animationHelper;
    private LayoutInflater inflater;
    public OnBarChangedListener listener;

    public void setOnBarChangedListener(OnBarChangedListener listener) {
        this.listener = listener;
    }

    public ViewPagerTitleBar(Context context) {
        super(context);
        this.context = context;
        initViews();
        initListeners();
    }

    public ViewPagerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // In the layout editor nothing is inflated, so the tab and indicator fields stay null.
        if (!isInEditMode()) {
            initViews();
            initListeners();
        }
    }

    public void setTitles(String title1, String title2, String title3){
        titles = new ArrayList<String>();
        titles.add(title1);
        titles.add(title2);
        titles.add(title3);

        setTotalTitle(titles);

        // Only resets the index. No animation or colour change happens, so the colours and
        // indicator stay where the last setCurrentPos left them.
        currentPosition = 0;
    }

    public void setTitles(String title1, String title2, String title3, String title4){
        titles = new ArrayList<String>();
        titles.add(title1);
        titles.add(title2);
        titles.add(title3);
        titles.add(title4);

        setTotalTitle(titles);

        currentPosition = 0;
    }

    public void setTitles(String title1, String title2, String title3, String title4, String title5){
        titles = new ArrayList<String>();
        titles.add(title1);
        titles.add(title2);
        titles.add(title3);
        titles.add(title4);
        titles.add(title5);

        setTotalTitle(titles);

        currentPosition = 0;
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added once the child views are found.
        rootView = inflater.inflate(R.layout.view4pagertitlebar_view, this,
                false);

        tab1 = (TextView) rootView.findViewById(R.id.tv_name1);
        tab2 = (TextView) rootView.findViewById(R.id.tv_name2);
        tab3 = (TextView) rootView.findViewById(R.id.tv_name3);
        tab4 = (TextView) rootView.findViewById(R.id.tv_name4);
        tab5 = (TextView) rootView.findViewById(R.id.tv_name5);
        indicator = (ImageView) rootView.findViewById(R.id.iv_img);

        addView(rootView);

        animationHelper = new AnimationFactory();

        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        indicator.setImageMatrix(matrix);
    }

    /**
     * Tab n selects index n-1.
     */
    private void initListeners() {
        tab1.setOnClickListener(new TitleBarClick0Listener(this));
        tab2.setOnClickListener(new TitleBarClick1Listener(this));
        tab3.setOnClickListener(new TitleBarClick2Listener(this));
        tab4.setOnClickListener(new TitleBarClick3Listener(this));
        tab5.setOnClickListener(new TitleBarClick4Listener(this));
    }

    public void setTotalTitle(List<String> titles) {
        // The list must not be empty: with len 0 the integer division below throws
        // ArithmeticException.
        int len = titles.size();

        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        // Example: a 1080-pixel screen with 4 titles gives 270-pixel slots. Integer division drops
        // any remainder.
        params.width = ScreenUtil.getScreenWidth(context) / len;
        tabWidth = ScreenUtil.getScreenWidth(context) / len;
        indicator.setLayoutParams(params);

        // Everything is hidden first, so a shorter list after a longer one hides the extra tabs.
        // With more than five titles no branch matches and all tabs stay hidden.
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
        tab3.setVisibility(View.GONE);
        tab4.setVisibility(View.GONE);
        tab5.setVisibility(View.GONE);

        if (len == 1) {
            tab1.setVisibility(View.VISIBLE);
            tab1.setText(titles.get(0));
        } else if(len == 2) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
            tab1.setText(titles.get(0));
            tab2.setText(titles.get(1));
        } else if(len == 3) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
            tab3.setVisibility(View.VISIBLE);
            tab1.setText(titles.get(0));
            tab2.setText(titles.get(1));
            tab3.setText(titles.get(2));
        } else if(len == 4) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
            tab3.setVisibility(View.VISIBLE);
            tab4.setVisibility(View.VISIBLE);
            tab1.setText(titles.get(0));
            tab2.setText(titles.get(1));
            tab3.setText(titles.get(2));
            tab4.setText(titles.get(3));
        } else if(len == 5) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
            tab3.setVisibility(View.VISIBLE);
            tab4.setVisibility(View.VISIBLE);
            tab5.setVisibility(View.VISIBLE);
            tab1.setText(titles.get(0));
            tab2.setText(titles.get(1));
            tab3.setText(titles.get(2));
            tab4.setText(titles.get(3));
            tab5.setText(titles.get(4));
        }
    }

    public void setCurrentPos(int pos) {
        // All tabs go back to the normal colour first, so only the chosen one is highlighted
        // afterwards.
        tab1.setTextColor(getResources().getColor(R.color.bartext_nor));
        tab2.setTextColor(getResources().getColor(R.color.bartext_nor));
        tab3.setTextColor(getResources().getColor(R.color.bartext_nor));
        tab4.setTextColor(getResources().getColor(R.color.bartext_nor));
        tab5.setTextColor(getResources().getColor(R.color.bartext_nor));
        Animation animation;
        if (pos == 0) {
            // The animation runs from the old slot's pixel offset to the new one's. With 360-pixel
            // tabs, going from tab 0 to tab 2 passes 0 and 720.
            animation = AnimationFactory.createTranslateAnimation(currentPosition * tabWidth, pos * tabWidth, 0, 0, 200, 0);
            indicator.startAnimation(animation);
            currentPosition = pos;
            tab1.setTextColor(getResources().getColor(R.color.bartext_pre));
        } else if (pos == 1) {
            animation = AnimationFactory.createTranslateAnimation(currentPosition * tabWidth, pos * tabWidth, 0, 0, 200, 0);
            indicator.startAnimation(animation);
            currentPosition = pos;
            tab2.setTextColor(getResources().getColor(R.color.bartext_pre));
        } else if (pos == 2) {
            animation = AnimationFactory.createTranslateAnimation(currentPosition * tabWidth, pos * tabWidth, 0, 0, 200, 0);
            indicator.startAnimation(animation);
            currentPosition = pos;
            tab3.setTextColor(getResources().getColor(R.color.bartext_pre));
        } else if (pos == 3) {
            animation = AnimationFactory.createTranslateAnimation(currentPosition * tabWidth, pos * tabWidth, 0, 0, 200, 0);
            indicator.startAnimation(animation);
            currentPosition = pos;
            tab4.setTextColor(getResources().getColor(R.color.bartext_pre));
        } else if (pos == 4) {
            animation = AnimationFactory.createTranslateAnimation(currentPosition * tabWidth, pos * tabWidth, 0, 0, 200, 0);
            indicator.startAnimation(animation);
            currentPosition = pos;
            tab5.setTextColor(getResources().getColor(R.color.bartext_pre));
        }
        // The listener is told for any pos. If pos is outside 0..4, the tabs stay in the normal
        // colour and the indicator does not move.
        if (listener != null) {
            listener.onBarChanged(pos);
        }
    }
}
