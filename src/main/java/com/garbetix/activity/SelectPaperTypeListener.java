package com.garbetix.activity;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.dialog.PaperTypeDialog;

import java.util.ArrayList;

/**
 * Applies a paper type choice on the select screen. It rebuilds the brand list for that type, with
 * a placeholder first, and resets the brand choice to that placeholder.
 */
class SelectPaperTypeListener implements PaperTypeDialog.PaperTypeListener {
    final SelectPaperClickListener owner;

    SelectPaperTypeListener(final SelectPaperClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(PaperTyprBean bean) {
        // A reference comparison: choosing the same type again keeps the brand list and the
        // current brand.
        if (bean == owner.activity.selectedType) {
            return;
        }
        owner.activity.selectedType = bean;
        owner.activity.brandList = new ArrayList<PaperBrandBean>();
        owner.activity.defaultBrand = new PaperBrandBean();
        // The placeholder uses id -10086 and the same label brandText shows. Being first in the
        // list, it sits ahead of the real brands.
        owner.activity.defaultBrand.setId(-10086);
        owner.activity.defaultBrand.setName("品牌");
        owner.activity.brandList.add(owner.activity.defaultBrand);
        // The repository is queried with the type id as a decimal string; for example, id 3
        // becomes "3".
        owner.activity.brandList.addAll(owner.activity.repository
                .queryBrands(bean.getId() + ""));
        owner.activity.typeText.setText(bean.getName());
        // Resetting the brand makes sure a brand from the old type cannot stay selected under the
        // new one.
        owner.activity.selectedBrand = owner.activity.defaultBrand;
        owner.activity.brandText.setText("品牌");
    }
}
