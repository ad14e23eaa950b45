/*
 * When a different paper type is chosen, records it and rebuilds the brand list for that type from
 * the local database. The placeholder brand is put first in that list. Finally it resets the brand
 * selection and its label, so a brand from the old type cannot remain selected.
 */
package com.garbetix.fragment;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.dialog.PaperTypeDialog;

import java.util.ArrayList;

class PaperTypeSelectListener implements PaperTypeDialog.PaperTypeListener {
	final PaperTypeClickListener owner;

	PaperTypeSelectListener(PaperTypeClickListener paperTypeClickListener) {

		owner = paperTypeClickListener;
	}

	@Override
	public void onSelected(PaperTyprBean paperType) {
		if (paperType != owner.owner.selectedPaperType) {
			owner.owner.selectedPaperType = paperType;

			// A new list is built on each change. The placeholder brand leads it so the picker
			// always offers the unfiltered option first.
			owner.owner.brandList = new ArrayList<PaperBrandBean>();
			owner.owner.brandList.add(owner.owner.defaultBrand);
			owner.owner.brandList.addAll(owner.owner.paperDataSource
					.queryBrands(paperType.getId() + ""));

			owner.owner.paperTypeText.setText(paperType.getName());
			// /如果纸种改变就重置品牌筛选为重置未筛选
			owner.owner.selectedBrand = owner.owner.defaultBrand;
			owner.owner.brandText.setText("品牌");
		}

	}

}
