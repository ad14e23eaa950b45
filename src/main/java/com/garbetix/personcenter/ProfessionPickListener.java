/*
 * Called when the type and brand picker returns a choice: builds a PaperBean from the chosen type
 * and brand and appends it to the activity's papers list, unless an entry with the same type and
 * brand ids is already there, in which case a toast is shown instead.
 */
package com.garbetix.personcenter;

import com.garbetix.bean.PaperBean;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.dialog.TypeBrandPickerDialog;
import com.garbetix.utlis.ToastUtil;

class ProfessionPickListener implements TypeBrandPickerDialog.OnTypeBrandSelectedListener {
    final UpdateMainClickListener owner;

    ProfessionPickListener(UpdateMainClickListener arg1) {
        this.owner = arg1;
    }

    @Override
    public void onTypeBrandSelected(PaperTyprBean type, PaperBrandBean brand, int brandPosition) {
        Boolean isCrape = Boolean.valueOf(true);
        PaperBean paper = new PaperBean();
        paper.setPagetype_id(type.getId());
        paper.setPagetypename(type.getName());
        paper.setBrand_id(brand.getId());
        paper.setBrandname(brand.getName());

        // The loop returns on the first match, so isCrape is still true after it only when no
        // entry shares both ids; an empty list skips the loop and the new entry is added directly.
        for (int j = 0; j < this.owner.activity.papers.size(); ++j) {
            if ((paper.getPagetype_id() == this.owner.activity.papers.get(j).getPagetype_id()) && (paper.getBrand_id() == this.owner.activity.papers.get(j).getBrand_id())) {
                ToastUtil.showToast(this.owner.activity.context, "不可以选择同样的类型~");
                isCrape = Boolean.valueOf(false);
                return;
            }
            isCrape = Boolean.valueOf(true);
        }

        if (isCrape.booleanValue()) {
            this.owner.activity.papers.add(paper);
            this.owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
