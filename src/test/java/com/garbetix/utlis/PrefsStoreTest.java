package com.garbetix.utlis;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garbetix.ServerSupport;
import com.garbetix.bean.PaperBean;
import com.garbetix.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored session: what login saves is what the next start reads back, and logout's clear. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void savedUserIsReadBackAndProfessionCleared() {
		Context context = RuntimeEnvironment.getApplication();
		UserBean user = new UserBean();
		user.setMid(7);
		user.setUser_user("13800000000");
		user.setUser_psw("encoded");
		user.setScore(120);
		PaperBean paper = new PaperBean();
		paper.setPagetype_id(3);
		paper.setPagetypename("白卡纸");
		user.setUserProfessionList(paper);
		new PrefsStore(context).saveUser(user);
		new PrefsStore(context).setLoggedIn(true);

		PrefsStore store = new PrefsStore(context);
		UserBean read = store.getUser();
		assertEquals(true, store.isLoggedIn());
		assertEquals(7, read.getMid());
		assertEquals("13800000000", read.getUser_user());
		assertEquals("encoded", read.getUser_psw());
		assertEquals(120, read.getScore());
		assertEquals(3, read.getUserProfessionList().getPagetype_id());

		store.clearProfession();
		assertEquals(0, store.getUser().getUserProfessionList().getPagetype_id());
		assertEquals("", store.getUser().getUserProfessionList().getPagetypename());
	}
}
