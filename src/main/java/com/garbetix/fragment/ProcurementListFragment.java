/*
 * Shows the current user's procurement entries for one status in a pull-to-refresh list, loading
 * lazily and paging through ApiRequests.getMyProcurementList. onCreateView builds the view once
 * and calls loadData, which starts a ProcurementLoadTask. That task, ProcurementRefreshListener
 * and onResume all pass handler, a ProcurementHandler, with their requests, and ProcurementHandler
 * fills procurements and toggles the empty placeholder. They share the package-private fields
 * pageIndex, status, procurements, adapter, emptyLayout, loadingDialog and dataLoaded. Tapping an
 * item opens MyProcurementInfoListActivity with that entry.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.R;
import com.garbetix.adapter.MyProcurementAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.MyProcurementBean;
import com.garbetix.personcenter.MyProcurementInfoListActivity;
import com.garbetix.personcenter.MyProcurementNewActivity;
import com.garbetix.personcenter.ReleaseActivity;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ProcurementListFragment extends LazyFragment implements AdapterView.OnItemClickListener {

	private static final String ARG_FRAGMENT_INDEX = "fragment_index";
	PullToRefreshListView refreshList;
	private View rootView;
	private ListView listView;
	boolean dataLoaded;
	private boolean viewCreated;
	private final int typeAll = 0;
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private int fragmentIndex = -1;
	int status = 0;
	LoadingDialog loadingDialog;
	List<MyProcurementBean> procurements;
	int pageIndex;
	MyProcurementAdapter adapter;
	LinearLayout emptyLayout;
	Handler handler = new ProcurementHandler(this);

	@Override
	public void onResume() {
		super.onResume();
		// ReleaseActivity.needsRefresh is a static flag. The first fragment to resume while it is
		// 1 switches the static pager to tab 0, reloads page 1 for its own status and sets the
		// flag back to 0, so fragments resumed later skip the reload.
		if(ReleaseActivity.needsRefresh == 1){
			MyProcurementNewActivity.pager.setCurrentItem(0);
			pageIndex = 1;
			// Needs a logged-in user bean. status is sent as text, so status 2 is sent as "2".
			ApiRequests.getMyProcurementList(MyApplication.getInstance().getUserBean().getUser_user(), status+"", pageIndex, handler);
			ReleaseActivity.needsRefresh = 0;
		}
	}
	
	public static ProcurementListFragment newInstance(int fragmentIndex, int status) {
		Bundle args = new Bundle();
		args.putInt(ARG_FRAGMENT_INDEX, fragmentIndex);
		args.putInt("status", status);
		ProcurementListFragment fragment = new ProcurementListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Return the view of fragment *
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view, list and adapter are built only on the first call for this fragment instance.
		// Later calls reuse the cached rootView, so this is the only place onCreateView calls
		// loadData.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_myprocurement, null);
			refreshList = (PullToRefreshListView) rootView.findViewById(R.id.my_list);
			listView = refreshList.getRefreshableView();
			refreshList.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.ly_no);
			// ProcurementLoadTask shows this dialog, and ProcurementHandler dismisses and drops it
			// on the first reply.
			loadingDialog = LoadingDialog.create(getActivity());
			procurements = new ArrayList<MyProcurementBean>();
			adapter = new MyProcurementAdapter(getActivity(), procurements, listView);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			Bundle args = getArguments();
			if (args != null) {
				fragmentIndex = args.getInt(ARG_FRAGMENT_INDEX);
				status = args.getInt("status");
				Log.d("kkkkkkk", "-------------------" + status);
			}
			// Set before loadData, because loadData returns at once while viewCreated is false.
			viewCreated = true;
			loadData();
			refreshList.setOnRefreshListener(new ProcurementRefreshListener(this));
			emptyLayout.setOnClickListener(new EmptyViewClickListener(this));
		}
		// the cached view may still be attached to the previous container
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A view can have only one parent, so returning the cached view without detaching it would
		// fail when the container adds it.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected void loadData() {
		// A task starts only if the view exists, the inherited loaded flag is true and dataLoaded
		// is still false. Any other call is ignored.
		if (!viewCreated || !loaded || dataLoaded) {
			return;
		}
		new ProcurementLoadTask(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyProcurementBean procurement = new MyProcurementBean();
		// getItemAtPosition on the parent maps the position through the list's own adapter,
		// including any header rows, instead of indexing procurements directly.
		procurement = (MyProcurementBean) parent.getItemAtPosition(position);
		Intent startIntent = new Intent(getActivity(), MyProcurementInfoListActivity.class);
		Bundle bundle = new Bundle();
        // The tapped entry goes to MyProcurementInfoListActivity as a Serializable extra under the
        // key "MyProcurementBean".
        bundle.putSerializable("MyProcurementBean", procurement);
        startIntent.putExtras(bundle);
		startActivity(startIntent);
	}
}
