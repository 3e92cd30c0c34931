/*
 * On a tap in the second-level list, swaps in that entry's third-level items and refreshes the
 * third list, passing -1 as Lv1SelectListener does.
 */
package com.callalin.anyi.module.main.publish.view;

import common.base.OnSelectCommonItemListener;

class Lv2SelectListener implements OnSelectCommonItemListener {
    final PublishFragment fragment;

    Lv2SelectListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectCommonItem(int position) {
        // The fragment's lv3Items field is replaced as well as the adapter's data, because
        // Lv3ItemClickListener and PublishFragment.onEvent read the tapped item by position from
        // that field.
        fragment.lv3Items = fragment.lv2Items.get(position).getLv3s();
        fragment.lv3Adapter.selectAndUpdate(-1, fragment.lv3Items);
    }
}
