/*
 * Lazy-loading tab that lists orders for one status in a pull-to-refresh list and opens
 * OrderInfoActivity for a tapped order. newInstance stores a tab index and a status in the
 * arguments. onCreateView builds the view once, reads these and calls loadData, which starts a
 * LoadDataTask only under its guards. handler (a ListMessageHandler), ListRefreshListener and
 * EmptyViewClickListener2 all get this fragment. They share the package-private fields
 * refreshList, orders, pageIndex, adapter, emptyLayout, loadingDialog and dataLoaded.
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
import com.garbetix.adapter.OrderListAdapter;
import com.garbetix.bean.OrderListBean;
import com.garbetix.personcenter.OrderInfoActivity;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends LazyFragment implements AdapterView.OnItemClickListener {

	private static final String ARG_FRAGMENT_INDEX = "fragment_index";
	PullToRefreshListView refreshList;
	private View rootView;
	private ListView listView;
	/**
	 * Checked by loadData so a load starts only while it is false. It is package-private, so other
	 * classes in this package can set it.
	 */
	boolean dataLoaded;
	private boolean viewCreated;
	private final int typeAll = 0;
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private int fragmentIndex = -1;
	/**
	 * Read from the "status" argument in onCreateView; it stays 0 until then or when there are no
	 * arguments.
	 */
	int status = 0;
	LoadingDialog loadingDialog;
	List<OrderListBean> orders;
	int pageIndex;
	OrderListAdapter adapter;
	LinearLayout emptyLayout;
	/**
	 * Created in the field initializer, so it exists before onCreateView hands it to any
	 * collaborator.
	 */
	Handler handler = new ListMessageHandler(this);
	public static OrderListFragment newInstance(int fragmentIndex, int status) {
		Bundle args = new Bundle();
		args.putInt(ARG_FRAGMENT_INDEX, fragmentIndex);
		args.putInt("status", status);
		OrderListFragment fragment = new OrderListFragment();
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
			rootView = inflater.inflate(R.layout.fragment_order_list, null);
			refreshList = (PullToRefreshListView) rootView.findViewById(R.id.my_list);
			listView = refreshList.getRefreshableView();
			refreshList.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.ly_no);
			loadingDialog = LoadingDialog.create(getActivity());
			orders = new ArrayList<OrderListBean>();
			adapter = new OrderListAdapter(getActivity(), orders, listView);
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

			refreshList.setOnRefreshListener(new ListRefreshListener(this));
			emptyLayout.setOnClickListener(new EmptyViewClickListener2(this));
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
		new LoadDataTask(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderListBean order = new OrderListBean();
		// getItemAtPosition on the parent, not orders.get(position), maps the position through the
		// list's own adapter, including any header rows.
		order = (OrderListBean) parent.getItemAtPosition(position);
		Intent startIntent = new Intent(getActivity(), OrderInfoActivity.class);
		Bundle bundle = new Bundle();
        // The tapped order goes to OrderInfoActivity as a Serializable extra under the key
        // "OrderListBean".
        bundle.putSerializable("OrderListBean", order);
        startIntent.putExtras(bundle);
		startActivity(startIntent);
	}
}
