/*
 * Lists special-price paper offers in a pull-to-refresh list that pulls both ways. onCreate builds
 * the views and adapter, attaches listeners, shows the loading dialog and asks
 * ApiRequests.getActivityList for page 1. Replies are delivered to SpecialPaperHandler. dataList,
 * page and noDataLayout are package-visible, so the handler and listeners that receive this screen
 * can reach them.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.SpecialPaperListAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.SpecialPaperBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SpecialPaperActivity extends AppBaseActivity {

    private LinearLayout titleLeftLayout;
    private TextView titleText;

    Context context;

    PullToRefreshListView listView;
    private ListView innerListView;

    LoadingDialog loadingDialog;

    LinearLayout noDataLayout;

    List<SpecialPaperBean> dataList;
    SpecialPaperListAdapter adapter;

    /**
     * Next page to request; it is reset to 1 right before the first load.
     */
    int page = 1;

    Handler handler = new SpecialPaperHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_paper);
        context = this;

        setTitleWithBack(titleText, "特价纸", titleLeftLayout);

        // initListeners needs listView and noDataLayout, which initViews assigns, and
        // loadingDialog must exist before show.
        initViews();
        initListeners();

        loadingDialog.show();
        page = 1;
        ApiRequests.getActivityList("", "1", page, handler);
    }

    private void initViews(){
        loadingDialog = LoadingDialog.create(context);

        listView = (PullToRefreshListView) findViewById(R.id.my_list);
        innerListView = listView.getRefreshableView();
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        noDataLayout = (LinearLayout) findViewById(R.id.ly_no);

        dataList = new ArrayList<SpecialPaperBean>();
        // The adapter is given the inner list from getRefreshableView, not the pull-to-refresh
        // wrapper.
        adapter = new SpecialPaperListAdapter(context, dataList, innerListView);
        innerListView.setAdapter(adapter);
    }

    private void initListeners(){
        // 上拉加载更多，下拉刷新
        listView.setOnRefreshListener(new SpecialPaperRefreshListener(this));

        noDataLayout.setOnClickListener(new SpecialPaperCloseListener(this));
    }
}
