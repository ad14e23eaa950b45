package com.garbetix.contacts;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.location_utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 选择联系人：读取手机联系人，按拼音首字母分组，可搜索、多选，发送短信
 */
public class ContactsActivity extends AppBaseActivity {

	Context context;

	private TextView titleText;
	private LinearLayout backLayout;
	EditText searchEditText;
	ImageView clearButton;
	ListView listView;
	private SideBar sideBar;
	private Button sendButton;

	ContactAdapter adapter;
	/* 所有联系人 */
	List<ContactBean> allContacts = new ArrayList<ContactBean>();

	/* 特殊字符分组排在最后，其余按分组字母、排序键排列 */
	Comparator<ContactBean> comparator = new Comparator<ContactBean>() {
		@Override
		public int compare(ContactBean lhs, ContactBean rhs) {
			if (lhs.isSpecialCharsSection != rhs.isSpecialCharsSection) {
				return lhs.isSpecialCharsSection ? 1 : -1;
			}
			int result = lhs.section.compareTo(rhs.section);
			if (result != 0) {
				return result;
			}
			String lKey = lhs.sortKey == null ? "" : lhs.sortKey;
			String rKey = rhs.sortKey == null ? "" : rhs.sortKey;
			return lKey.compareTo(rKey);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_contacts);
		context = this;
		setTitleWithBack(titleText, "选择联系人", backLayout);

		initViews();
		setListeners();

		// 在子线程中读取联系人
		new Thread(new LoadContactsTask(this)).start();
	}

	private void initViews() {
		searchEditText = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.ivClearText);
		listView = (ListView) findViewById(R.id.lv_contacts);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		sendButton = (Button) findViewById(R.id.sendBtn);

		adapter = new ContactAdapter(context, allContacts);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		sideBar.setOnLetterChangedListener(new SideBarListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	/**
	 * 获取分组字母：A-Z，其他字符为#；为空时返回null
	 */
	String getSectionLetter(String key) {
		if (key == null || key.trim().length() == 0) {
			return null;
		}
		String first = key.trim().substring(0, 1);
		if (first.matches("[\\u4e00-\\u9fa5]")) {
			first = PinyinUtils.toUpperPinyin(first);
		}
		first = first.toUpperCase(Locale.CHINESE);
		if (first.matches("[A-Z]")) {
			return first;
		}
		return "#";
	}

	/**
	 * 是否为特殊字符分组（不以字母或汉字开头）
	 */
	boolean isSpecialSection(String key) {
		return "#".equals(getSectionLetter(key));
	}

	/**
	 * 按姓名、号码或姓名拼音搜索联系人
	 */
	List<ContactBean> searchContacts(String str) {
		ArrayList<ContactBean> result = new ArrayList<ContactBean>();
		String lower = str.toLowerCase(Locale.CHINESE);
		for (ContactBean contact : allContacts) {
			String name = contact.name == null ? "" : contact.name;
			String number = contact.number == null ? "" : contact.number.replaceAll("\\-|\\s", "");
			String pinyin = name.length() == 0 ? "" : PinyinUtils.toPinyin(name);
			String initials = PinyinUtils.toUpperPinyin(name).toLowerCase(Locale.CHINESE);
			if (name.contains(str) || number.contains(str) || pinyin.contains(lower)
					|| initials.contains(lower)) {
				result.add(contact);
			}
		}
		return result;
	}
}
