/*
 * Backs a contacts ListView: each row shows a name, a number and a check box, and the first row of
 * a section also shows that section's heading. Sections are keyed by the first char of
 * ContactBean.section. The heading appears only at the first matching position, so each section's
 * rows must be contiguous in the list for every run to get a heading. Selection is a separate list
 * of beans that setContacts never touches, so checks survive search filtering. Membership is
 * tested with List.contains, that is, with equals.
 */
package com.garbetix.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garbetix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 联系人适配器
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {

	LayoutInflater inflater;

	private Context context;

	/* 选中的List */
	private List<ContactBean> selected;
	/* 所有联系人List */
	private List<ContactBean> contacts;

	/**
	 * A null list is replaced with an empty one so that getCount and the lookups never see null. A
	 * non-null list is kept by reference, not copied.
	 */
	public ContactAdapter(Context ctx, List<ContactBean> list) {
		context = ctx;

		selected = new ArrayList<ContactBean>();

		if (null == list) {
			contacts = new ArrayList<ContactBean>();
		} else {
			contacts = list;
		}
	}

	/**
	 * Swaps the displayed list (null becomes empty) and refreshes the view. The selection list is
	 * left as is, so contacts checked before a search filter stay checked afterwards.
	 */
	public void setContacts(List<ContactBean> list) {
		if (null == list) {
			contacts = new ArrayList<ContactBean>();
		} else {
			contacts = list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		ContactBean contact = contacts.get(position);
		// Rows are recycled. Only when convertView is null is a new row inflated and its child
		// views cached in a ViewHolder tag. Otherwise the cached holder is reused, so every field
		// below must be reset on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_contact, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.number);
			holder.catalogView = (TextView) convertView
					.findViewById(R.id.catalog);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cbChecked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The section is a char code; for example, 'B' gives 66. For sections A, B, B, positions 0
		// and 1 match getPositionForSection and show a heading, while position 2 hides it.
		int section = getSectionForPosition(position);

		// 该分类的第一项显示分类标题
		if (position == getPositionForSection(section)) {

			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(contact.section); // 获取显示的section
		} else {
			// GONE rather than INVISIBLE, so a recycled row that once showed a heading takes no
			// space for it.
			holder.catalogView.setVisibility(View.GONE);
		}

		holder.titleView.setText(contacts.get(position).name);
		holder.numberView.setText(contacts.get(position).number);
		// Set on every bind, because a recycled row would otherwise keep the previous row's
		// checked state.
		holder.checkBox.setChecked(isSelected(contact));

		return convertView;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ASCII值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// Returns the char code of the section's first character; for example, section "C" gives
		// 67. An empty section string makes charAt throw.
		return contacts.get(position).section.charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ASCII值获取其第一次出现该首字母的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top that compares the upper-cased first char of each section to the
		// given code. It returns the first match, or -1 when there is none; for sections A, C, a
		// code of 'B' gives -1.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = contacts.get(i).section
					.toUpperCase(Locale.CHINESE);
			char firstChar = sortStr.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * 判断联系人是否被选中
	 * 
	 * @param contact
	 */
	private boolean isSelected(ContactBean contact) {
		return selected.contains(contact);
	}

	/**
	 * Toggle selection state of a specific item. 反选
	 */
	public void toggleSelection(int position) {
		// Flips the bean at this position in or out of the selection. It does not call
		// notifyDataSetChanged, so a visible check box changes only by its own click or at the
		// next bind.
		if (isSelected(contacts.get(position))) {
			deselectItem(position);
		} else {
			selectItem(position);
		}
	}

	/**
	 * 选中该项
	 * 
	 * @param position
	 */
	private void selectItem(int position) {
		// The contains check keeps the selection free of duplicates.
		if (!selected.contains(contacts.get(position))) {
			selected.add(contacts.get(position));
		}
	}

	/**
	 * 移除该项
	 * 
	 * @param position
	 */
	private void deselectItem(int position) {
		if (selected.contains(contacts.get(position))) {
			selected.remove(contacts.get(position));
		}
	}

	/**
	 * 获取选中的联系人
	 */
	public List<ContactBean> getSelectedContacts() {
		// Returns the live list rather than a copy, so a holder of this list sees later toggles.
		return selected;
	}

	/**
	 * Cached in each row's tag so that getView and ItemClickListener can reach a row's child views
	 * without findViewById.
	 */
	public static class ViewHolder {
		public CheckBox checkBox;
		public TextView titleView;
		public TextView numberView;
		public TextView catalogView;
	}
}
